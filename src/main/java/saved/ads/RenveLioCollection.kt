/*
 * Room entity for the collections table: names compare case-insensitively through NOCASE
 * collation, and the two timestamps are stored in the created_at and updated_at columns.
 */
package saved.ads

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "collections")
data class RenveLioCollection(
    @PrimaryKey val id: String,

    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val name: String,

    @ColumnInfo(name = "created_at")
    val createdAt: Date,

    @ColumnInfo(name = "updated_at")
    val updatedAt: Date
)
