/*
 * Emits a user's stored ad details to a ResultSink, choosing the query by type. Both branches call
 * begin, read every matching row into a list on the calling thread, close the cursor, then report
 * each item in row order and call end. Type 0 binds the user id into a pooled Room statement and
 * maps each column by name. Any other type puts the id into the query text and lets the dao map
 * each row.
 */
package ad2

import ads.Emitter
import ads.ResultSink
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.model.entity.User
import local.LocalAdDataSource

/*
* Type 0 emits the user's ads with local changes, any other type emits the user's ads
* whose status has one of the flags in 30 set.
* */
class AdDetailListLoader(
    private val repository: AdRepository2,
    private val user: User,
    private val type: Int
) : Emitter {

    /**
     * resultSink must be a ResultSink; any other object fails the cast with ClassCastException
     * before begin is called.
     */
    override fun emit(resultSink: Any) {
        when (type) {
            0 -> {
                val sink = resultSink as ResultSink
                sink.begin()
                val localDataSource = repository.dataSource as LocalAdDataSource
                // A user without an id throws here, after begin has already been sent to the sink.
                val userId: Long = user.id!!
                val dao = localDataSource.dao
                val converters = dao.converters
                // The pooled statement is acquired with one bind argument and must be released in
                // the finally below so it can return to the pool.
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM AdDetail WHERE has_local_changes = 1 AND user_id = ?", 1
                )
                statement.bindLong(1, userId)
                val database = dao.database
                // Room throws if this blocking read runs inside a suspending transaction on the
                // current thread.
                database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(database, statement, false, null)
                val adList = try {
                    // Column positions are looked up once by name, so the mapping does not depend
                    // on the table's column order; a missing column throws, and the finally still
                    // closes the cursor and releases the statement.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                    val adIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_id")
                    val hasLocalChangesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_local_changes")
                    val isRemoteDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_remote_disabled")
                    val lastViewTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastview_timestamp")
                    val noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note")
                    val noteTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_timestamp")
                    val numViewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numviews")
                    val remoteTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_timestamp")
                    val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                    val propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties")
                    val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id")
                    val priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price")
                    val surfaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surface")
                    val roomsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rooms")
                    val creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date")
                    val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
                    val remoteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_id")
                    // The list is sized to the number of rows the cursor holds.
                    val list = ArrayList<AdDetail>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        val adId = if (cursor.isNull(adIdIndex)) null else cursor.getString(adIdIndex)
                        val hasLocalChangesValue =
                            if (cursor.isNull(hasLocalChangesIndex)) null else cursor.getInt(hasLocalChangesIndex)
                        // Stored integers become booleans: 0 gives false, any other value such as
                        // 1 gives true, and NULL stays null.
                        val hasLocalChanges = if (hasLocalChangesValue != null) hasLocalChangesValue != 0 else null
                        val isRemoteDisabledValue =
                            if (cursor.isNull(isRemoteDisabledIndex)) null else cursor.getInt(isRemoteDisabledIndex)
                        val isRemoteDisabled = if (isRemoteDisabledValue != null) isRemoteDisabledValue != 0 else null
                        // Stored epoch values go through the dao's converters, with NULL passed on
                        // as null.
                        val lastViewTimestamp = converters.toDate(
                            if (cursor.isNull(lastViewTimestampIndex)) null else cursor.getLong(lastViewTimestampIndex)
                        )
                        val note = if (cursor.isNull(noteIndex)) null else cursor.getString(noteIndex)
                        val noteTimestamp = converters.toDate(
                            if (cursor.isNull(noteTimestampIndex)) null else cursor.getLong(noteTimestampIndex)
                        )
                        val numViews = if (cursor.isNull(numViewsIndex)) null else cursor.getInt(numViewsIndex)
                        val remoteTimestamp =
                            if (cursor.isNull(remoteTimestampIndex)) null else cursor.getInt(remoteTimestampIndex)
                        val status = if (cursor.isNull(statusIndex)) null else cursor.getInt(statusIndex)
                        val properties = if (cursor.isNull(propertiesIndex)) null else cursor.getString(propertiesIndex)
                        val rowUserId = if (cursor.isNull(userIdIndex)) null else cursor.getLong(userIdIndex)
                        val price = if (cursor.isNull(priceIndex)) null else cursor.getLong(priceIndex)
                        val surface = if (cursor.isNull(surfaceIndex)) null else cursor.getInt(surfaceIndex)
                        val rooms = if (cursor.isNull(roomsIndex)) null else cursor.getInt(roomsIndex)
                        val creationDate = converters.toDate(
                            if (cursor.isNull(creationDateIndex)) null else cursor.getLong(creationDateIndex)
                        )
                        val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                        val remoteId = cursor.getString(remoteIdIndex)
                        // Arguments are positional and follow the AdDetail constructor order, so a
                        // change to that constructor has to be mirrored here.
                        list.add(
                            AdDetail(
                                id, adId, hasLocalChanges, isRemoteDisabled, lastViewTimestamp, note, noteTimestamp,
                                numViews, remoteTimestamp, status, properties, rowUserId, price, surface, rooms,
                                creationDate, uuid, remoteId
                            )
                        )
                    }
                    list
                } finally {
                    // Cleanup runs whether mapping succeeds or throws; on a throw nothing is
                    // reported and end is not called.
                    cursor.close()
                    statement.release()
                }

                // Rows are reported only after the cursor is closed, in the order the query
                // returned them; an empty result gives just begin and end.
                for (adDetail: AdDetail in adList) {
                    sink.report(adDetail)
                }

                sink.end()
            }
            else -> {
                val sink = resultSink as ResultSink
                sink.begin()
                val localDataSource = repository.dataSource as LocalAdDataSource
                // The bitwise test keeps rows whose status shares a set bit with 30: status 2
                // gives 2 & 30 = 2 and is kept, status 1 gives 0 and is dropped.
                val query = SimpleSQLiteQuery("SELECT * FROM AdDetail WHERE (status & 30) > 0 AND user_id = ${user.id}")
                val dao = localDataSource.dao
                val database = dao.database
                database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(database, query, false, null)
                val adList = try {
                    val list = ArrayList<AdDetail>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Row mapping is left to the dao here, instead of the by-name reads done
                        // in the type 0 branch.
                        list.add(dao.readAdDetail(cursor))
                    }
                    list
                } finally {
                    // Only the cursor is closed, because a SimpleSQLiteQuery is not taken from a
                    // pool.
                    cursor.close()
                }

                for (adDetail: AdDetail in adList) {
                    sink.report(adDetail)
                }

                sink.end()
            }
        }
    }

}
