package ads.list

/**
 * The sheet that picks one of the user's saved-ads collections, opened with
 * "actual_ads_collection_args" and "entry_point_args": the same sheet as [AdsCollectionDialog].
 */
typealias SelectAdsCollectionFragment = AdsCollectionDialog
