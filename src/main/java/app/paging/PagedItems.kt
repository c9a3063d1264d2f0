package app.paging

/** The items of a paged list as a Compose list reads them: paging-compose's LazyPagingItems. */
typealias PagedItems = androidx.paging.compose.LazyPagingItems<Any>
