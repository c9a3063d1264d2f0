package Bi

/** Crashlytics' settings provider, under the name the uncaught exception handling takes it by. */
typealias l = com.google.firebase.crashlytics.internal.settings.SettingsProvider
