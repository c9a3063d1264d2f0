package app.background

/** The Facebook SDK's cache and loader of the app settings set on the Facebook dashboard. */
typealias SettingsFetcher = com.facebook.internal.FetchedAppSettingsManager
