package successcallbacks

import logging.Logger

/**
 * Called by a feature flag service when its flags are loaded.
 */
class FlagsLoadedCallback(@JvmField val variant: Int) : () -> Unit {

    override fun invoke() {
        Logger.debug("FeatureFlags", "Feature flags loaded")
    }
}
