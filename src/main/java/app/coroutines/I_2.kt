package app.coroutines

/** The end of a paged list a load or a viewport hint is for: refresh, prepend or append. */
typealias I_2 = androidx.paging.LoadType
