package saved.ads

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * Room query projection: a collection, its ad count, and whether a given ad is in it.
 */
data class CollectionAdCountContainsAd(
    @Embedded val collectionWithAdsCount: CollectionWithAdsCount,

    @ColumnInfo
    val adInCollection: Boolean
) {
    /** The collection with its ad count, as [collectionWithAdsCount]. */
    val collectionAdCount: CollectionWithAdsCount get() = collectionWithAdsCount

    /** Whether the ad is in the collection, as [adInCollection]. */
    val containsAd: Boolean get() = adInCollection
}
