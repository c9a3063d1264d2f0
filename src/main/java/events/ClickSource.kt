package events

/** Where a media section of the ad detail was opened from, the same as [ad.detail2.OpeningPoint]. */
typealias ClickSource = ad.detail2.OpeningPoint
