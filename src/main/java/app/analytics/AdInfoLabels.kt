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

/** Where the visit request was opened from, the map or the list. */
val analytics.events.VisitRequestModalSubmitEvent.visualization: ParcelableEvent?
    get() = origin

/** Where the visit request was opened from, the map or the list. */
val analytics.events.VisitRequestDataConfirmedEvent.visualization: ParcelableEvent?
    get() = origin

/** The number of the user's saved listings collections, the new one included. */
val ad.detail2.RenveLioCollectionCreatedEvent.collectionNameSize: Int
    get() = totalRenveLioCollections

/** The index of the banner's button that was clicked, as "CTA clicked" reports it. */
val ad.detail2.DetailAdBannerTopClickedEvent.ctaClicked: Int
    get() = buttonIndex

/** The variant of the banner that was shown, as "Variant Viewed" reports it. */
val ad.detail2.DetailAdBannerTopClickedEvent.variantViewed: String?
    get() = variant

/** The index of the banner's button that was clicked, as "CTA clicked" reports it. */
val ad.detail2.DetailAdBottomBannerListClickedEvent.ctaClicked: Int
    get() = buttonIndex

/** The ad of an event, which [app.label.HasIcon] gives as its icon. */
val app.label.HasIcon.adInfo: AdInfo
    get() = icon

/** Where on the ad detail the gallery or map was opened, which the event gives as its tracker. */
val ad.detail2.AdEventSource.openingPoint: ad.detail2.OpeningPoint?
    get() = tracker
