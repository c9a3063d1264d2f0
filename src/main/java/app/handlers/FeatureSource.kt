package app.handlers

/** Gives the current value of a remote configuration entry. */
interface FeatureSource {
    fun getConfigValue(): Any? = getFlagValue()

    /** The same value under the name flag readers use; an implementer gives one of the two. */
    fun getFlagValue(): Any? = getConfigValue()
}
