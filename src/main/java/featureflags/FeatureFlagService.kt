package featureflags

import ad.flags.FlagStore

/**
 * A remote feature flag service: a flag store whose flags are fetched at start.
 */
interface FeatureFlagService : FlagStore {

    /** Fetches the flags, then calls [onLoaded], or [onError] when they could not be loaded. */
    fun fetch(onLoaded: () -> Unit, onError: (Throwable) -> Unit)
}
