package search.dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import search.SearchDao

/**
 * Reads one number from the searches table: the first column of the first row of [query] (such
 * as a COUNT or SUM), or null when there is no row or the value is NULL. The query is run against
 * [searchDao]'s database each time the callable is called, so a flow observing the table re-reads
 * it on every change; [columnCount] is the number of columns the query selects.
 */
class SearchDaoCallable(
    private val searchDao: SearchDao,
    private val query: RoomSQLiteQuery,
    private val columnCount: Int,
) : Callable<Int?> {

    override fun call(): Int? =
        searchDao.database.query(query).use { cursor ->
            if (cursor.moveToFirst() && cursor.columnCount >= columnCount && !cursor.isNull(0)) {
                cursor.getInt(0)
            } else {
                null
            }
        }

    /** Hands the query back to Room's pool; the callable is not called again after this. */
    fun release() {
        query.release()
    }
}
