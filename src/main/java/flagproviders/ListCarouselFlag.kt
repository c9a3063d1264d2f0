package flagproviders

import io.sentry.internal.debugmeta.c_2
import logging.Logger
import remoteconfig.RemoteConfigFlagsProvider

/**
 * True when the results list shows its ads in a carousel ("list_carousel_enabled"): asked of the
 * chained remote config providers in order, the first holding the flag wins; false when none does.
 */
fun c_2.isListCarouselEnabled(): Boolean {
    val key = "list_carousel_enabled"
    for (provider in b as List<*>) {
        provider as RemoteConfigFlagsProvider
        val value = provider.getBoolean(key)
        if (value != null) {
            Logger.d("ChainedRemoteConfigFlagsProvider", "Getting \"$key\" value from provider ${provider.name}")
            return value
        }
        Logger.w("ChainedRemoteConfigFlagsProvider", "\"$key\" not found in provider ${provider.name}")
    }
    Logger.w(
        "ChainedRemoteConfigFlagsProvider",
        "\"$key\" not found on any provider, retrieving value from the default provider",
    )
    return false
}
