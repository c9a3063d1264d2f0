package app.sql

import androidx.room.RoomSQLiteQuery
import persistence.RoomSqlQuery

/** Hands out pooled Room queries; each is released back to the pool after use. */
object QueryPool {

    /** A pooled query for [sql] with room for [argumentCount] bound arguments. */
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSqlQuery =
        RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))

    /** A pooled query for [sql] with room for [argumentCount] bound arguments, as Room's own query. */
    @JvmStatic
    fun acquireQuery(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
