package features

import com.facebook.internal.FeatureManager

/**
 * Told by the Facebook SDK's [FeatureManager] whether a feature is enabled. Implementations
 * override [onEnabledChanged] or [onResult]; the SDK's call reaches whichever one is overridden.
 */
interface FeatureCallback : FeatureManager.Callback {
    /** Whether the feature asked about is enabled. */
    fun onEnabledChanged(enabled: Boolean) {}

    /** Same as [onEnabledChanged], under the name some listeners use. */
    fun onResult(enabled: Boolean) {
        onEnabledChanged(enabled)
    }

    override fun onCompleted(enabled: Boolean) {
        onResult(enabled)
    }
}
