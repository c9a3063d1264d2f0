package app.ad.datasource

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.withTransaction
import converters.DateConverters
import it.mivenia.android.model.entity.AdDetail

/*
 * The AdDetail rows of the ad detail DAO, written and read column by column on its database:
 * dates are stored as milliseconds and booleans as 0 or 1.
 */

private const val TABLE = "AdDetail"

/** The columns of [adDetail], all but the row id. */
fun AdDetail.toValues(): ContentValues = ContentValues().apply {
    put("ad_id", adId)
    put("has_local_changes", hasLocalChanges?.let { if (it) 1 else 0 })
    put("is_remote_disabled", isRemoteDisabled?.let { if (it) 1 else 0 })
    put("lastview_timestamp", DateConverters.dateToMillis(lastviewTimestamp))
    put("note", note)
    put("note_timestamp", DateConverters.dateToMillis(noteTimestamp))
    put("numviews", numViews)
    put("remote_timestamp", remoteTimestamp)
    put("status", status)
    put("properties", properties)
    put("user_id", userId)
    put("price", price)
    put("surface", surface)
    put("rooms", rooms)
    put("creation_date", DateConverters.dateToMillis(creationDate))
    put("uuid", uuid)
    put("remote_id", remoteId)
}

/**
 * Inserts [adDetail] as a new row and gives the row id the database assigned to it; in a transaction, as [update]
 * writes, so that the queries followed on the table (the lists' and the results' saved states) are run again.
 */
internal fun AdDetailDao.insert(adDetail: AdDetail): Long = database.runInTransaction<Long> {
    database.openHelper.writableDatabase.insert(TABLE, SQLiteDatabase.CONFLICT_ABORT, adDetail.toValues())
}

/** Updates the row of [adDetail] (by its id), off the caller's coroutine context; the count of rows updated. */
internal suspend fun AdDetailDao.updateSuspend(adDetail: AdDetail): Int = database.withTransaction { update(adDetail) }

/** Deletes the row with id [rowId] in one transaction and gives the count of rows deleted. */
internal fun AdDetailDao.runInTransaction(rowId: Long): Int {
    val db = database
    return db.runInTransaction<Int> {
        db.openHelper.writableDatabase.delete(TABLE, "_id = ?", arrayOf<Any?>(rowId))
    }
}

/** The AdDetail of the cursor's current row; a column the query did not select reads as null. */
fun AdDetailDao.readAdDetail(cursor: Cursor): AdDetail {
    fun index(name: String) = cursor.getColumnIndex(name)
    fun string(name: String) = index(name).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getString(it) }
    fun long(name: String) = index(name).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getLong(it) }
    fun int(name: String) = index(name).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getInt(it) }
    return AdDetail(
        id = long("_id"),
        adId = string("ad_id"),
        hasLocalChanges = int("has_local_changes")?.let { it != 0 },
        isRemoteDisabled = int("is_remote_disabled")?.let { it != 0 },
        lastviewTimestamp = DateConverters.millisToDate(long("lastview_timestamp")),
        note = string("note"),
        noteTimestamp = DateConverters.millisToDate(long("note_timestamp")),
        numViews = int("numviews"),
        remoteTimestamp = int("remote_timestamp"),
        status = int("status"),
        properties = string("properties"),
        userId = long("user_id"),
        price = long("price"),
        surface = int("surface"),
        rooms = int("rooms"),
        creationDate = DateConverters.millisToDate(long("creation_date")),
        uuid = string("uuid"),
        remoteId = string("remote_id"),
    )
}
