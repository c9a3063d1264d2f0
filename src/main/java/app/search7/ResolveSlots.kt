package app.search7

import app.config.AppConfig
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.flags.ActiveSearchRemoteConfig
import remoteconfig.RemoteConfigFlagsProvider

/*
 * The two slots of the availability checker (an AppMapAdapter built from the app config and the
 * chained remote config flags) as ResolveLambda reads them.
 */

/**
 * Whether the app offers active searches at all: the primary slot holds the app config. Without
 * them every search stays idle.
 */
internal val Any?.isMultiAccount: Boolean
    get() = (this as AppConfig).isActiveSearchAvailable()

/**
 * The active search limits (searches, results, area) from the chained remote config flags in the
 * secondary slot: the first provider holding them wins; the defaults when none does or their JSON
 * cannot be read.
 */
internal fun Any?.getActiveSearchConfig(): ActiveSearchRemoteConfig {
    val flags = this as c_2
    for (flagsProvider in flags.b as List<*>) {
        flagsProvider as RemoteConfigFlagsProvider
        val json = flagsProvider.getString("active_search_config") ?: continue
        val config = runCatching {
            com.google.gson.Gson().fromJson(json, ActiveSearchRemoteConfig::class.java)
        }.getOrNull()
        if (config != null) {
            return config
        }
    }
    return ActiveSearchRemoteConfig()
}
