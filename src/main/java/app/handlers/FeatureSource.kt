package app.handlers

/** Gives the current value of a remote configuration entry. */
interface FeatureSource {
    fun getConfigValue(): Any?
}
