/*
 * Room join table that links a collection to an ad detail for one user, with at most one row for
 * each collection, user and ad.
 */
package saved.ads

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting or re-keying a parent AdDetail or collection cascades to these rows; the composite
 * key's index leads with collection_id, so lookups by user_id alone use the separate index.
 */
@Entity(
    tableName = "collection_ad",
    primaryKeys = ["collection_id", "user_id", "ad_id"],
    foreignKeys = [
        ForeignKey(
            entity = AdDetail::class,
            parentColumns = ["ad_id", "user_id"],
            childColumns = ["ad_id", "user_id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = RenveLioCollection::class,
            parentColumns = ["id"],
            childColumns = ["collection_id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),
    ],
    indices = [
        Index("user_id")
    ]
)
data class RenveLioCollectionAdDetailCrossRef(
    @ColumnInfo(name = "user_id")
    val userId: Long,
    @ColumnInfo(name = "ad_id")
    val adId: String,
    @ColumnInfo(name = "collection_id")
    val collectionId: String
)
