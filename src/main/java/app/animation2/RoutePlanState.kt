package app.animation2

/** What a lazy list shows right now: its visible items and its viewport. */
typealias RoutePlanState = androidx.compose.foundation.lazy.LazyListLayoutInfo
