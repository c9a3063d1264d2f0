package ads.list

import app.count.AdsCollectionInfo

/**
 * The collection of this row as the collection pickers hand it on: id, name, date and ad count.
 */
fun CollectionWithAdsCount.toAdsCollectionInfo(): AdsCollectionInfo =
    AdsCollectionInfo(collection.id, collection.name, collection.createdAt, adsCount)
