package search2

/**
 * Maps the search_loaded event name to the string "0".
 */
object SearchEvents {
    @JvmField
    val events = mapOf("search_loaded" to "0")
}
