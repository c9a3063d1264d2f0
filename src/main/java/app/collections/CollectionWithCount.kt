package app.collections

/** A collection together with the number of ads saved in it. */
typealias CollectionWithCount = saved.ads.CollectionWithAdsCount
