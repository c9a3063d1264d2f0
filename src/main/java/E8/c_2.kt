package E8

/** Crashlytics' settings (session limits, feature flags, expiry), under the name the settings reader uses. */
typealias c_2 = com.google.firebase.crashlytics.internal.settings.Settings
