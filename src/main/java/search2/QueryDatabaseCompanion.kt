package search2

/**
 * The constants of [QueryDatabase].
 */
object QueryDatabaseCompanion {

    /** The filter data of no search: marked as never loaded, so every filter starts from its default. */
    @JvmField
    val EMPTY_FILTER_DATA: Map<String, Any?> = mapOf("search_loaded" to "0")
}
