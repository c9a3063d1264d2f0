package app.search.alerts

import it.mivenia.android.flags.AlertsRemoteConfig

/*
 * The alert limits of the remote config, under the names the push notification decider reads
 * them with: the daily alerts are the real-time notification limits (searches and results), the
 * immediate alerts the daily notification results limit.
 */

/** The real-time notification limits, read by the decider as its daily alerts. */
fun AlertsRemoteConfig.dailyAlerts(): AlertsRemoteConfig.RealTime = realTime

/** The daily notification limit, read by the decider as its immediate alerts. */
fun AlertsRemoteConfig.immediateAlerts(): AlertsRemoteConfig.Daily = daily

/** The most searches that may have real-time notifications on. */
fun AlertsRemoteConfig.RealTime.maxSearches(): Int = maxSearches

/** The most results a search with real-time notifications may have. */
fun AlertsRemoteConfig.RealTime.maxResults(): Int = maxResults

/** The most results a search with daily notifications may have. */
fun AlertsRemoteConfig.Daily.maxResults(): Int = maxResults

/** The immediate (real-time) notification limits, as the alert switches read them. */
val AlertsRemoteConfig.immediate: AlertsRemoteConfig.RealTime
    get() = realTime

/** The most results a search with immediate notifications may have, as the alert switches read it. */
val AlertsRemoteConfig.RealTime.maxAlerts: Int
    get() = maxResults

/** The most results a search with daily notifications may have, as the alert switches read it. */
val AlertsRemoteConfig.Daily.maxAlerts: Int
    get() = maxResults
