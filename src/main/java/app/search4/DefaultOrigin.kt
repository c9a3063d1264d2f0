package app.search4

/**
 * The origin an ad detail gets when no other is known: the search results list ([SearchInfoEvent],
 * "List"). It is parcelled as a marker and read back as the same shared object.
 */
typealias DefaultOrigin = SearchInfoEvent

/** The default origin put into the ad detail intent, the same as [DefaultOrigin]. */
typealias AdOrigin2 = SearchInfoEvent
