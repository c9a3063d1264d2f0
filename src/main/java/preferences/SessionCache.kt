package preferences

import features.FeatureFlags

/**
 * The feature switches of the current session, kept in memory only: all off until a switch is
 * set, and lost when the process ends.
 */
class SessionCache : FeatureFlags {

    private val switches = HashMap<String, Boolean>()

    /** Turns the switch [name] (one of the [FeatureFlags] names, as "area") on or off for this session. */
    fun set(name: String, enabled: Boolean) {
        switches[name] = enabled
    }

    private fun isOn(name: String): Boolean = switches[name] == true

    override fun isAreaEnabled(): Boolean = isOn("area")

    override fun isLookupDisabled(): Boolean = isOn("lookupDisabled")

    override fun isFourthSectionEnabled(): Boolean = isOn("fourthSection")

    override fun isFifthSectionEnabled(): Boolean = isOn("fifthSection")

    override fun isPromptEnabled(): Boolean = isOn("prompt")
}
