package advertiser

/** Who published the ad, an agency or a private advertiser: [analytics.events.AdvertiserType]. */
typealias AdvertiserType = analytics.events.AdvertiserType
