package ads.list

/**
 * How an ad adapter takes a new page of ads: reloading the whole list, appending to it, or as a
 * page of search results.
 */
enum class AdLoadMode {
    RELOAD,
    APPEND,
    SEARCH_RESULTS,
}
