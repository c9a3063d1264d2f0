package ads

/**
 * The network source of the ads (search, details, batches); the component builds it with the same
 * arguments, one for one, as [ad2.AdRepository3], and the ad repository takes it in that place.
 */
typealias AdSearchRepository = ad2.AdRepository3
