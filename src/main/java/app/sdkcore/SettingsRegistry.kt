package app.sdkcore

/** The Facebook app settings fetched for each application id. */
typealias SettingsRegistry = com.facebook.internal.FetchedAppSettingsManager
