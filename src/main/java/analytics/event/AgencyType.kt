package analytics.event

/**
 * Kind of the agency whose detail screen was viewed; the same kinds as the advertiser type.
 */
typealias AgencyType = analytics.events.AdvertiserType
