package lazylayout

/** The scroll state of a lazy list: which items are laid out and where the list is scrolled to. */
typealias LazyState = androidx.compose.foundation.lazy.LazyListState
