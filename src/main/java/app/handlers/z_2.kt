package app.handlers

/** Crashlytics' clock, under the name the settings reader uses: gives the current time in milliseconds. */
typealias z_2 = com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
