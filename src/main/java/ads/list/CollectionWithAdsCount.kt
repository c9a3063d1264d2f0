package ads.list

/**
 * Same as the saved collection with its ads count.
 */
typealias CollectionWithAdsCount = saved.ads.CollectionWithAdsCount
