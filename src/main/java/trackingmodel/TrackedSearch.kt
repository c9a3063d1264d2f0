package trackingmodel

import analytics.ScreenSource

/**
 * A search as the analytics events describe it: its [filters], whether it is saved ([remoteId] set)
 * and the [screen] it is shown on.
 */
data class TrackedSearch(
    val remoteId: String?,
    val filters: Map<*, *>?,
    val screen: ScreenSource,
)
