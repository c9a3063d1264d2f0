package features

/**
 * The feature switches the search, home and prompt screens read.
 */
interface FeatureFlags {

    /** Whether the area drawn or chosen for a search is shown with it. */
    fun isAreaEnabled(): Boolean

    /** Whether looking up the area of a search is switched off. */
    fun isLookupDisabled(): Boolean

    /** Whether the fourth home section is shown. */
    fun isFourthSectionEnabled(): Boolean

    /** Whether the fifth home section is shown. */
    fun isFifthSectionEnabled(): Boolean

    /** Whether the prompt may be shown. */
    fun isPromptEnabled(): Boolean
}
