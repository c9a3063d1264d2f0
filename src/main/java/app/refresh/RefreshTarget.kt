package app.refresh

/** The message list that a thread screen's one-off events refresh. */
typealias RefreshTarget = androidx.compose.foundation.lazy.LazyListState
