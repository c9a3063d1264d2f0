package search.repository

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.room.InvalidationTracker
import app.login2.UserManager
import app.usecase.AppServiceLocator
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import com.google.gson.Gson
import it.mivenia.android.search.data.entity.Search
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import search.SearchDao

/**
 * The searches stored in the Search table of the app database. Every write tells the content
 * resolver that the searches changed, so screens reading them through the content provider reload.
 * Dates are stored as epoch milliseconds and the filters as JSON text.
 */
class RoomSearchDataSource(
    val searchDao: SearchDao,
    private val userManager: UserManager,
    private val contentResolver: ContentResolver,
    private val gson: Gson,
) {

    private val database
        get() = searchDao.database

    /**
     * The number of searches of [userId] with [status], emitted again whenever the Search table
     * changes.
     */
    fun countSearches(status: Int, userId: Long): Flow<Int> = callbackFlow {
        val observer = object : InvalidationTracker.Observer(TABLE) {
            override fun onInvalidated(tables: Set<String>) {
                trySend(Unit)
            }
        }
        database.invalidationTracker.addObserver(observer)
        // The first count is read at once, without waiting for a change.
        trySend(Unit)
        awaitClose { database.invalidationTracker.removeObserver(observer) }
    }
        .conflate()
        .map {
            query(
                "SELECT COUNT(*) FROM $TABLE WHERE status = ? AND user_id = ?",
                arrayOf<Any?>(status, userId)
            ) { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        }
        .flowOn(Dispatchers.IO)

    /** The search stored under the row id [id], or null. */
    fun getById(id: Long): Search? =
        query("SELECT * FROM $TABLE WHERE _id = ?", arrayOf<Any?>(id)) { cursor ->
            if (cursor.moveToFirst()) readSearch(cursor) else null
        }

    /** The search of the user [userId] with the remote id [remoteId], or null. */
    fun getByUserAndRemoteId(userId: Long, remoteId: String): Search? =
        query(
            "SELECT * FROM $TABLE WHERE user_id = ? AND remote_id = ? LIMIT 1",
            arrayOf<Any?>(userId, remoteId)
        ) { cursor -> if (cursor.moveToFirst()) readSearch(cursor) else null }

    /**
     * Writes [search] as a new row, flagged with [hasLocalChanges], and gives it the new row id.
     * A search without an owner gets the current user's id.
     */
    fun saveSearch(search: Search, hasLocalChanges: Boolean): Long {
        search.has_local_changes = hasLocalChanges
        if (search.user_id == null) {
            search.user_id = userManager.cachedUser?.id
        }
        val rowId = database.openHelper.writableDatabase
            .insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(search))
        if (rowId != -1L) {
            search._id = rowId
        }
        notifySearchesChanged()
        return rowId
    }

    /** Writes every column of [search] to its row; returns the number of rows changed. */
    fun updateSearch(search: Search): Int {
        val id = search._id ?: return 0
        val updated = database.openHelper.writableDatabase.update(
            TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(search), "_id = ?", arrayOf<Any?>(id)
        )
        notifySearchesChanged()
        return updated
    }

    /** Deletes the search stored under the row id [searchId]; returns the rows deleted. */
    fun deleteSearchesByUser(searchId: Long): Int {
        val deleted = database.openHelper.writableDatabase.delete(TABLE, "_id = ?", arrayOf<Any?>(searchId))
        notifySearchesChanged()
        return deleted
    }

    /**
     * Sets the last view time of the search [searchId] to [date]; gives the number of rows
     * changed, or the failure.
     */
    fun deleteSearchesOlderThan(searchId: Long, date: Date?): Result2<Int> {
        val statement = searchDao.statementCache.acquire()
        return try {
            val millis = date?.time
            if (millis == null) statement.bindNull(1) else statement.bindLong(1, millis)
            statement.bindLong(2, searchId)
            database.beginTransaction()
            try {
                val updated = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                Success(updated)
            } finally {
                database.endTransaction()
            }
        } catch (e: Exception) {
            ErrorState(e)
        } finally {
            searchDao.statementCache.release(statement)
        }
    }

    /**
     * Removes the search [searchId]: a soft delete only marks it deleted (status 3) with local
     * changes, so the removal can still be sent to the server; otherwise the row is deleted.
     * Returns the number of rows changed.
     */
    fun updateStatusAndNotify(searchId: Long, softDelete: Boolean): Int {
        val changed = if (softDelete) {
            val values = ContentValues().apply {
                put("status", STATUS_DELETED)
                put("has_local_changes", true)
            }
            database.openHelper.writableDatabase.update(
                TABLE, SQLiteDatabase.CONFLICT_REPLACE, values, "_id = ?", arrayOf<Any?>(searchId)
            )
        } else {
            database.openHelper.writableDatabase.delete(TABLE, "_id = ?", arrayOf<Any?>(searchId))
        }
        notifySearchesChanged()
        return changed
    }

    /**
     * Moves every stored search to the unknown status (0), which no search list shows; returns
     * the number of rows changed.
     */
    fun markAllUnknown(): Int {
        val values = ContentValues().apply { put("status", STATUS_UNKNOWN) }
        val changed = database.openHelper.writableDatabase
            .update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values, null, null)
        notifySearchesChanged()
        return changed
    }

    /**
     * Deletes the searches of the user [userId] still of the unknown status once a sync wrote the
     * searches the server has; gives the number of rows deleted, or the failure.
     */
    fun deleteUnknownSearches(userId: Long): Result2<Int> = try {
        val deleted = database.openHelper.writableDatabase.delete(
            TABLE, "user_id = ? AND status = ?", arrayOf<Any?>(userId, STATUS_UNKNOWN)
        )
        notifySearchesChanged()
        Success(deleted)
    } catch (e: Exception) {
        ErrorState(e)
    }

    /** The number of saved searches of the user [userId] with the active search switched on. */
    fun searchCount(userId: Long): Int = searchDao.countActiveSearches(userId)

    /** The number of saved searches of the user [userId] with immediate push switched on. */
    fun searchCountFallback(userId: Long): Int = searchDao.countActiveSearchesImmediatePush(userId)

    /**
     * The searches of [userId] with [status], [limit] of them from row [offset], last changed
     * first; with [onlyActive] true only the active searches, with [onlyAlert] true only those with
     * immediate alerts (null leaves either unfiltered). Emitted again whenever the Search table
     * changes.
     */
    fun userSearchFlow(userId: Long, status: Int, limit: Int, offset: Int, onlyActive: Boolean?, onlyAlert: Boolean?): Flow<List<Search>> = callbackFlow {
        val observer = object : InvalidationTracker.Observer(TABLE) {
            override fun onInvalidated(tables: Set<String>) {
                trySend(Unit)
            }
        }
        database.invalidationTracker.addObserver(observer)
        trySend(Unit)
        awaitClose { database.invalidationTracker.removeObserver(observer) }
    }
        .conflate()
        .map {
            val sql = StringBuilder("SELECT * FROM $TABLE WHERE user_id = ? AND status = ?")
            if (onlyActive == true) sql.append(" AND isActiveSearchEnabled = 1")
            if (onlyAlert == true) sql.append(" AND isImmediatePushEnabled = 1")
            sql.append(" ORDER BY lastmodification_timestamp DESC LIMIT ? OFFSET ?")
            query(sql.toString(), arrayOf<Any?>(userId, status, limit, offset)) { cursor ->
                buildList { while (cursor.moveToNext()) add(readSearch(cursor)) }
            }
        }
        .flowOn(Dispatchers.IO)

    private fun <T> query(sql: String, args: Array<Any?>, read: (Cursor) -> T): T =
        database.query(sql, args).use(read)

    private fun notifySearchesChanged() {
        // The writes run outside Room's transactions, whose end tells Room's observers (the searches lists) of the change.
        database.invalidationTracker.refreshVersionsAsync()
        val authority = AppServiceLocator.config.contentAuthority()
        contentResolver.notifyChange(Uri.parse("content://$authority/search"), null)
    }

    private fun toValues(search: Search) = ContentValues().apply {
        search._id?.let { put("_id", it) }
        put("name", search.name)
        put("filters_hash_code", search.filters_hash_code)
        put("creation_timestamp", search.creation_timestamp?.time)
        put("has_local_changes", search.has_local_changes)
        put("lastmodification_timestamp", search.lastmodification_timestamp)
        put("lastview_timestamp", search.lastview_timestamp?.time)
        put("numviews", search.numviews)
        put("remote_id", search.remote_id)
        put("status", search.status)
        put("version", search.version)
        put("user_id", search.user_id)
        put("filters", search.filters?.let { gson.toJson(it) })
        put("lastReceivedPushTimestamp", search.lastReceivedPushTimestamp)
        put("lastInteractionPushTimestamp", search.lastInteractionPushTimestamp)
        put("isPushEnabled", search.isPushEnabled)
        put("isEmailEnabled", search.isEmailEnabled)
        put("isImmediatePushEnabled", search.isImmediatePushEnabled)
        put("isDailyPushEnabled", search.isDailyPushEnabled)
        put("totNewAds", search.totNewAds)
        put("notificationTimestamps", search.notificationTimestamps)
        put("pushIds", search.pushIds)
        put("isActiveSearchEnabled", search.isActiveSearchEnabled)
    }

    private fun readSearch(cursor: Cursor): Search = Search().apply {
        _id = cursor.longOrNull("_id")
        name = cursor.stringOrNull("name")
        filters_hash_code = cursor.stringOrNull("filters_hash_code")
        creation_timestamp = cursor.longOrNull("creation_timestamp")?.let { Date(it) }
        has_local_changes = cursor.longOrNull("has_local_changes")?.let { it != 0L }
        lastmodification_timestamp = cursor.longOrNull("lastmodification_timestamp")?.toInt()
        lastview_timestamp = cursor.longOrNull("lastview_timestamp")?.let { Date(it) }
        numviews = cursor.longOrNull("numviews")?.toInt()
        remote_id = cursor.stringOrNull("remote_id")
        status = cursor.longOrNull("status")?.toInt()
        version = cursor.stringOrNull("version")
        user_id = cursor.longOrNull("user_id")
        filters = cursor.stringOrNull("filters")?.let { gson.fromJson(it, Map::class.java) }
        lastReceivedPushTimestamp = cursor.longOrNull("lastReceivedPushTimestamp")
        lastInteractionPushTimestamp = cursor.longOrNull("lastInteractionPushTimestamp")
        isPushEnabled = cursor.longOrNull("isPushEnabled")?.let { it != 0L } ?: true
        isEmailEnabled = cursor.longOrNull("isEmailEnabled")?.let { it != 0L } ?: true
        isImmediatePushEnabled = cursor.longOrNull("isImmediatePushEnabled")?.let { it != 0L } ?: false
        isDailyPushEnabled = cursor.longOrNull("isDailyPushEnabled")?.let { it != 0L } ?: false
        totNewAds = cursor.longOrNull("totNewAds")?.toInt() ?: 0
        notificationTimestamps = cursor.stringOrNull("notificationTimestamps")
        pushIds = cursor.stringOrNull("pushIds")
        isActiveSearchEnabled = cursor.longOrNull("isActiveSearchEnabled")?.let { it != 0L }
    }

    // A column missing from the row reads as null, like a NULL value.
    private fun Cursor.longOrNull(column: String): Long? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getLong(index)
    }

    private fun Cursor.stringOrNull(column: String): String? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getString(index)
    }

    private companion object {
        const val TABLE = "Search"

        // The status of a search deleted on the device but not yet on the server.
        const val STATUS_DELETED = 3

        // The status of a search that belongs to no list.
        const val STATUS_UNKNOWN = 0
    }
}
