package querypool

import androidx.room.RoomSQLiteQuery
import persistence.RoomSqlQuery

object ContextUtils {
    /**
     * Takes a query from the pool with room for [argumentCount] arguments.
     */
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
}
