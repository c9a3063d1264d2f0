package snapshot

/** A Compose state that holds an Int, read without boxing. */
typealias IntState = androidx.compose.runtime.IntState
