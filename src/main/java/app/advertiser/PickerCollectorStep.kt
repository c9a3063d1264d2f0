package app.advertiser

/** The ad the price proposal (TelreTro) is asked for, with its place in the list: [PagedAd]. */
typealias PickerCollectorStep = PagedAd
