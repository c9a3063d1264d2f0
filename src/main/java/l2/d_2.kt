package l2

/** The items of a paging stream as a lazy list shows them, loading pages as rows are read. */
typealias d_2<T> = androidx.paging.compose.LazyPagingItems<T>
