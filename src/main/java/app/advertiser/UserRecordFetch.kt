package app.advertiser

import io.sentry.clientreport.a_2

/**
 * Reads the current user through the user disk data source the contact form holds: a Success
 * with the user, or a Failure (already logged) when no current user with an id is stored.
 */
internal suspend fun a_2.fetchUser(): Any = m()
