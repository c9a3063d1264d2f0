package app.savesearch

import androidx.lifecycle.SavedStateHandle
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.flags.AlertsRemoteConfig

/*
 * What the alerts toggles of the save search sheet ([EditSearchAlertsCallback]) read: the values
 * kept in the saved state and the alert limits of the remote config.
 */

/** The value kept under [key], null when none is. */
fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)

/** The alert limits (searches and results per alert kind) of the remote config flags. */
val c_2.alertsRemoteConfig: AlertsRemoteConfig
    get() = alertsConfig()

/** The most searches that can have immediate alerts; same as [AlertsRemoteConfig.RealTime.maxSearches]. */
val AlertsRemoteConfig.RealTime.searchesLimit: Int
    get() = maxSearches

/** The most results a search can have for immediate alerts; same as [AlertsRemoteConfig.RealTime.maxResults]. */
val AlertsRemoteConfig.RealTime.resultsLimit: Int
    get() = maxResults

/** The most results a search can have for daily alerts; same as [AlertsRemoteConfig.Daily.maxResults]. */
val AlertsRemoteConfig.Daily.resultsLimit: Int
    get() = maxResults
