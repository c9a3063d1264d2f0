package paging

/** The paged items of a lazy list, as the compose screens read them: Paging's LazyPagingItems. */
typealias LazyItems = androidx.paging.compose.LazyPagingItems<*>
