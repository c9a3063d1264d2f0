package filters

/** The filter of the place a search looks in. */
interface LocalityFilterModel {

    /** The places picked in this filter for the [category] searched. */
    fun valueFor(category: String?): LocalityFilterValue
}
