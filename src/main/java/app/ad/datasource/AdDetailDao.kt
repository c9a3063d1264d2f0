package app.ad.datasource

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import app.util.CommonHelpers
import it.mivenia.android.model.entity.AdDetail
import kotlinx.coroutines.flow.Flow
import android.database.Cursor
import persistence.AppDatabase
import persistence.StatementCache
import app.ad.datasource.readAdDetail as readRow

@Dao
abstract class AdDetailDao {

    /** The type converters the ad detail rows are written with (dates as epoch milliseconds). */
    val converters: CommonHelpers = CommonHelpers(10)

    /** The database the queries run on; the implementation ([AdDetailDao_Impl]) sets it. */
    lateinit var database: AppDatabase

    /** The shared statement that deletes the rows last viewed before a timestamp (one bound argument). */
    lateinit var clearStatement: StatementCache

    /** The AdDetail of the cursor's current row (column by column, see AdDetailRows). */
    fun readAdDetail(cursor: Cursor): AdDetail = readRow(cursor)

    /**
     * Returns the number of rows changed, which is 0 when no row has this primary key.
     */
    @Update
    abstract fun update(adDetail: AdDetail): Int

    /** The stored rows of the ad [id]: its one row, or none when it is not stored. */
    suspend fun loadAds(id: String): List<AdDetail> = listOfNotNull(findByAdId(id))

    @Query("SELECT * FROM AdDetail WHERE ad_id = :id")
    abstract suspend fun findByAdId(id: String): AdDetail?

    @Query("SELECT * FROM AdDetail WHERE user_id = :userId")
    abstract fun getAdDetailsByUser(userId: Long): List<AdDetail>

    /**
     * EXISTS returns each ad once, even when several Greylist rows point to it.
     */
    @Query(
        """
            SELECT * FROM AdDetail 
            WHERE EXISTS (SELECT * FROM Greylist g WHERE g.ad_db_id = AdDetail._id)
        """
    )
    abstract suspend fun getAdsInGreylist(): List<AdDetail>

    /**
     * Estrazione delle ads applicando il filtro di status tramite
     * una maschera di bit con 1 <<
     */
    @Query("SELECT * FROM AdDetail WHERE (status & :statusMask) > 0 AND user_id = :userId ORDER BY is_remote_disabled ASC, lastview_timestamp DESC LIMIT :max")
    abstract fun observeByStatusAndUser(statusMask: Int, max: Int, userId: Long): Flow<List<AdDetail>>

    /**
     * The ads of [userId] whose status shares a bit with [statusMask], at most [max] of them (-1
     * for no limit), followed as the table changes: the same query as [observeByStatusAndUser].
     */
    fun queryAdsByStatus(statusMask: Int, max: Int, userId: Long): Flow<List<AdDetail>> =
        observeByStatusAndUser(statusMask, max, userId)
    /**
     * A row counts if its status shares any bit with the mask. For example, mask (1 << 1) | (1 <<
     * 2) = 6 matches statuses 2, 4 and 6.
     */
    @Query("SELECT COUNT(*) FROM AdDetail WHERE (status & :statusMask) > 0 AND user_id = :userId")
    abstract fun countByStatusMask(statusMask: Int, userId: Long): Int

    @androidx.room.Transaction
    @Query(
        """ DELETE FROM AdDetail WHERE status = 1 AND user_id = :userId
            """
    )
    /**
     * Deletes only rows whose status is exactly 1 for this user, and returns how many were
     * removed.
     */
    abstract suspend fun removeNeverViewed(userId: Long): Int

    /**
     * Compares status for exact equality, unlike the mask queries, so a combined status value
     * never matches a single flag.
     */
    @Query("SELECT COUNT(*) FROM AdDetail WHERE status = :status AND user_id = :userId")
    abstract fun countByStatus(status: Int, userId: Long): Int
}
