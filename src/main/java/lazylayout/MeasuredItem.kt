package lazylayout

/** One item of a lazy list as it was last measured and placed: its index, offset and size. */
typealias MeasuredItem = androidx.compose.foundation.lazy.LazyListItemInfo
