package origin

/**
 * Where an ad detail was opened from (the search results list or map), as the detail page hands it
 * to the analytics.
 */
typealias AdOrigin = app.search4.ParcelableEvent

/** The search results map as the origin of an opened ad. */
typealias AdOriginMap = app.search4.AdOrigin.Map

/** The search results list as the origin of an opened ad. */
typealias AdOriginList = app.search4.SearchInfoEvent
