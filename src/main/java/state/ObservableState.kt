package state

/** A snapshot state whose reads are observed by Compose. */
typealias ObservableState = androidx.compose.runtime.MutableState<Any?>
