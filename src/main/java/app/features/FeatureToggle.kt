package app.features

/** A feature that can be switched off. */
interface FeatureToggle {

    /** Whether the feature is switched off. */
    fun isDisabled(): Boolean
}
