package paging

/**
 * The list asks for [page] of its items, from [source]: the list as narrowed by the chosen
 * filters, or the whole list.
 */
data class PageRequest(val source: Source, val page: Int) : PagingEvent {

    /** Where the requested page comes from; the order is read by position. */
    enum class Source {
        /** The list narrowed by the chosen filters. */
        FILTERED,

        /** The whole list. */
        ALL,
    }
}
