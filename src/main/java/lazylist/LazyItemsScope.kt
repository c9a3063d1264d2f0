package lazylist

/** The scope the items of a lazy list are declared in: Compose's LazyListScope. */
typealias LazyItemsScope = androidx.compose.foundation.lazy.LazyListScope
