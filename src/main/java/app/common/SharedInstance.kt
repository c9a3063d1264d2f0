package app.common

import io.sentry.HubAdapter

/** The application's shared Sentry hub, the one every Sentry client sends its envelopes through. */
fun sharedInstance(): HubAdapter = HubAdapter.getInstance()
