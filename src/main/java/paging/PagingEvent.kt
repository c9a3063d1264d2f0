package paging

/** An event of a paged list, such as the request for one more page ([PageRequest]). */
interface PagingEvent
