package H

/*
 * Compose's lazy-list classes under the names the app's composer-level code uses.
 */

typealias B_2 = androidx.compose.foundation.lazy.LazyListState
