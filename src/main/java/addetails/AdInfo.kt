package addetails

/** The ad a contact screen was opened from, as the screens pass it in their extras. */
typealias AdInfo = ad.detail2.AdInfo
