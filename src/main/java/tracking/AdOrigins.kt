package tracking

import app.search4.ParcelableEvent
import app.search4.SearchInfoEvent

/**
 * Where an ad was opened from, as the detail page reports it to the analytics.
 */
object AdOrigin {

    /** The search results list. */
    @JvmField
    val SearchResultsView: ParcelableEvent = SearchInfoEvent

    /** The search results map. */
    @JvmField
    val SearchResultsMap: ParcelableEvent = app.search4.AdOrigin.Map
}

/** The search results map as the origin of an opened ad. */
typealias MapOrigin = app.search4.AdOrigin.Map

/**
 * Where the user saved or hid an ad from: a card of the results list, or the card shown over the
 * results map.
 */
enum class AdActionOrigin {
    LIST,
    MAP,
}
