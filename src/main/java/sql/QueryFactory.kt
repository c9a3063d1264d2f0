package sql

import app.sql.QueryPool
import persistence.RoomSqlQuery

/** Hands out pooled Room queries for the hand-written DAOs; the same pool as [QueryPool]. */
object QueryFactory {

    /** A pooled query for [sql] with room for [argumentCount] bound arguments. */
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSqlQuery = QueryPool.acquire(argumentCount, sql)
}
