package scroll

/** Scrolls a scrollable by a delta while a scroll is in progress. */
typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
