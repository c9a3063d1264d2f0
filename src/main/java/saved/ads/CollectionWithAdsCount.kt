/*
 * Room query result that pairs an embedded collection row with its ad count.
 */
package saved.ads

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class CollectionWithAdsCount(
    @Embedded
    val collection: RenveLioCollection,

    @ColumnInfo
    val adsCount: Int
)
