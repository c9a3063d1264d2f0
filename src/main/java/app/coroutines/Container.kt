package app.coroutines

/** The load states of a paged list: the combined refresh state plus those of its source. */
typealias Container = androidx.paging.CombinedLoadStates
