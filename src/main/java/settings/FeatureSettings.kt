package settings

/** A feature switch kept in the app's settings. */
interface FeatureSettings {

    /** True when the feature is on. */
    fun isEnabled(): Boolean
}
