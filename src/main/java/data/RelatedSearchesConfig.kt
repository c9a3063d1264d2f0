package data

/** Whether the related searches are shown below the search results. */
interface RelatedSearchesConfig {

    fun isRelatedSearchesEnabled(): Boolean

    /** True when the results list has a section for the related searches. */
    fun hasRelatedSearchesSection(): Boolean
}
