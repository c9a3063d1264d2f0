package ads.list

/**
 * The sheet that creates a new ads collection, shown under the tag "CreateAdsCollectionFragment".
 */
typealias CreateAdsCollectionFragment = CollectionsFragment
