package app.lists

/** The scope the rows of a lazy list are declared in: Compose's LazyListScope. */
typealias ItemListScope = androidx.compose.foundation.lazy.LazyListScope
