package app.search.alerts

import io.sentry.clientreport.a_2
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.first

/**
 * The signed-in user as stored now, read once from the user flow of the alerts manager; null while
 * no user is signed in. The alert counters take the user id from it.
 */
internal suspend fun a_2.currentUser(): User? = user.first()
