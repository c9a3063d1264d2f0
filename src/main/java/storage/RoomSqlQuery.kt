package storage

import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A pooled query with its bound arguments, as the storage-side DAOs take it; [release] gives it
 * back to the pool after use. [persistence.RoomSqlQuery] is one.
 */
interface RoomSqlQuery : SupportSQLiteQuery {

    /** Gives the query back to the pool; it must not be used after. */
    fun release()
}
