package features

/** A feature switched on or off by a flag read once, when the toggle is made. */
class FeatureToggle(private val enabled: Boolean) : app.features.FeatureToggle {

    fun isEnabled(): Boolean = enabled

    override fun isDisabled(): Boolean = !enabled
}
