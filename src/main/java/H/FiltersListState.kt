package H

/** The scroll state of the filter lists. */
typealias FiltersListState = androidx.compose.foundation.lazy.LazyListState
