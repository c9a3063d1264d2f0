package android.support.v4.media.session

import saved.ads.CollectionWithAdsCount
import saved.ads.RenveLioCollection

/**
 * The collection and its ad count as the saved ads screens take them; the owner's user id is not
 * carried over.
 */
fun app.renvelio.CollectionWithAdsCount.toCollectionWithAdsCount(): CollectionWithAdsCount =
    CollectionWithAdsCount(
        RenveLioCollection(collection.collectionId, collection.name, collection.createdAt, collection.updatedAt),
        adsCount
    )
