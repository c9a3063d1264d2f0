package app.animation2

/** One visible item of a lazy list: its index, start offset and size. */
typealias RouteStep = androidx.compose.foundation.lazy.LazyListItemInfo
