package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.renvelio.RenveLioCollection

/**
 * Reads and writes the user's saved-ads collections (table RenveLioCollection).
 */
@Dao
interface SavedAdsCollectionDao {

    /**
     * Stores [collection], replacing a stored one with the same key; returns its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(collection: RenveLioCollection): Long

    /**
     * How many collections the user [userId] has.
     */
    @Query("SELECT COUNT(name) FROM RenveLioCollection WHERE user_id = :userId")
    suspend fun countByUser(userId: Long): Int

    /**
     * Deletes the collection whose id is [name] (the collections repository's call once the server
     * deleted it); its links go with it. The number of rows deleted.
     */
    @Query("DELETE FROM RenveLioCollection WHERE collectionId = :name")
    suspend fun existsByName(name: String): Int

    /**
     * The collections of the user [userId].
     */
    @Query("SELECT * FROM RenveLioCollection WHERE user_id = :userId")
    suspend fun getCollectionsByUser(userId: Long): List<RenveLioCollection>
}
