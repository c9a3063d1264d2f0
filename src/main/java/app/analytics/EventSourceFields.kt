package app.analytics

import ad.detail2.AdEventSource
import ad.detail2.OpeningPoint

/** Where the media of the event's ad was opened from: the event's [AdEventSource.getTracker]. */
internal val AdEventSource.openingPoint: OpeningPoint
    get() = tracker

/** The ad of a detail-state event (hidden, restored and the like): the event's [ad.detail2.AdDetailEventSet.getIcon]. */
internal val ad.detail2.AdDetailEventSet.adInfo: ad.detail2.AdInfo
    get() = icon

/** How many saved-listings collections the user has, the new one included. */
internal val ad.detail2.RenveLioCollectionCreatedEvent.collectionNameSize: Int
    get() = totalRenveLioCollections

/** Which call to action of the top banner was clicked: its button index. */
internal val ad.detail2.DetailAdBannerTopClickedEvent.ctaClicked: Int
    get() = buttonIndex

/** The variant of the top banner that was shown, if any. */
internal val ad.detail2.DetailAdBannerTopClickedEvent.variantViewed: String?
    get() = variant

/** Which call to action of the bottom banner was clicked: its button index. */
internal val ad.detail2.DetailAdBottomBannerListClickedEvent.ctaClicked: Int
    get() = buttonIndex
