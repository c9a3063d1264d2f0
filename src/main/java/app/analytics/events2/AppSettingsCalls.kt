package app.analytics.events2

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

/*
 * The Facebook app settings calls under the names the event filter uses for them.
 */

/**
 * The settings of the app [appId], loaded from the cache or, when [forceRequery] is set or nothing
 * is cached yet, from the server; null while they are not available.
 */
internal fun FetchedAppSettingsManager.fetchSettings(appId: String, forceRequery: Boolean): FetchedAppSettings? =
    FetchedAppSettingsManager.queryAppSettings(appId, forceRequery)

/** The restrictive data setting: JSON naming the deprecated events and event parameters. */
internal val FetchedAppSettings.rawJson: String?
    get() = restrictiveDataSetting
