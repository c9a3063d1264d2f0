package app.analytics

import ad.detail2.AdInfo
import app.search4.ParcelableEvent

/** The promotion type of the listing, as the "Promoted Type Listing" property reports it. */
val AdInfo.promotedType: String?
    get() = promotionType

/** Where the listing was opened from, the map or the list, as "Map or List Visualization" reports it. */
val AdInfo.visualization: ParcelableEvent?
    get() = origin

/** The name of the origin, such as "Map" or "List". */
val ParcelableEvent.value: String?
    get() = query

/** Whether the search of the shown results is a saved one. */
val app.search4.SearchResults.isAlreadySaved: Boolean
    get() = isSaved

/** The number of results of the whole search. */
val app.search4.SearchResults.resultNumber: Int
    get() = numberOfResults
