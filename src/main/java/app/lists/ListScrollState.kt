package app.lists

/** The scroll position of a lazy list, which filter option lists scroll to an index: Compose's LazyListState. */
typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
