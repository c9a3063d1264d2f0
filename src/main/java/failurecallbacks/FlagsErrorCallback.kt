package failurecallbacks

import logging.Logger

/**
 * Called by a feature flag service when its flags could not be loaded; the defaults stay in use.
 */
class FlagsErrorCallback(@JvmField val variant: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("FeatureFlags", "Feature flags not loaded", error)
    }
}
