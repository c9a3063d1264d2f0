package app.filter

import app.search7.getActiveSearchConfig
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.flags.ActiveSearchRemoteConfig
import it.mivenia.android.flags.AlertsRemoteConfig

/*
 * The saved search limits as the searches list reads them from the chained remote config flags:
 * the cap of active searches and the cap of searches with an immediate (real-time) alert.
 */

/** The active search limits of the chained remote config flags; the defaults when none holds them. */
fun c_2.getFlags(): ActiveSearchRemoteConfig = getActiveSearchConfig()

/** How many searches may be active at once. */
fun ActiveSearchRemoteConfig.getMaxActiveSearches(): Int = maxSearches

/** The alert limits of the chained remote config flags; the defaults when none holds them. */
fun c_2.getAlertConfig(): AlertsRemoteConfig = j()

/** The limits of the immediate (real-time) alerts, the ones the searches list caps. */
fun AlertsRemoteConfig.getSettings(): AlertsRemoteConfig.RealTime = realTime

/** How many searches may have an immediate alert. */
fun AlertsRemoteConfig.RealTime.getLimit(): Int = maxSearches
