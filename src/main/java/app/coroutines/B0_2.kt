package app.coroutines

/** A stream of pages of items, under the name the listing collectors use. */
typealias B0_2<T> = androidx.paging.PagingData<T>
