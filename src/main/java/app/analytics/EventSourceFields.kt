package app.analytics

import ad.detail2.AdEventSource
import ad.detail2.OpeningPoint

/** Where the media of the event's ad was opened from: the event's [AdEventSource.getTracker]. */
internal val AdEventSource.openingPoint: OpeningPoint
    get() = tracker

/** The ad of a detail-state event (hidden, restored and the like): the event's [ad.detail2.AdDetailEventSet.getIcon]. */
internal val ad.detail2.AdDetailEventSet.adInfo: ad.detail2.AdInfo
    get() = icon
