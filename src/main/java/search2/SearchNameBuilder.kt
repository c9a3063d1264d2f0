package search2

/**
 * Names the saved searches synced from the web service, for the filters runtime [environment]
 * they are read into.
 */
class SearchNameBuilder(private val environment: KotlinFiltersRuntimeEnvironment) {

    /**
     * The name the user gave the search, trimmed; a search without one is named after
     * [fallback] (the time it was last changed).
     */
    fun build(name: String?, fallback: String): String =
        name?.trim()?.takeIf { it.isNotEmpty() } ?: fallback
}
