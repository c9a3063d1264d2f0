package app.ad.datasource

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.dao.DaoHolder
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.ad.greylist.data.GreylistNotFoundException
import it.mivenia.android.model.entity.Greylist

/*
 * The Greylist rows (ads disabled remotely, by their AdDetail row id) on the database of the
 * held DAO.
 */

private const val GREYLIST = "Greylist"

/** The row id of the greylist entry: [Greylist._id]. */
val Greylist.id: Long?
    get() = _id

/** A copy of the entry with the row id [id]. */
fun Greylist.copy(id: Long?): Greylist = copy(_id = id)

private fun Greylist.toValues(): ContentValues = ContentValues().apply {
    put("ad_db_id", ad_db_id)
    put("status", status)
}

/** The greylist entry of the AdDetail row [adDbId], or an error when it has none. */
fun DaoHolder.getAdByAdId(adDbId: Long): Result2<Greylist> =
    dao.database.openHelper.readableDatabase
        .query("SELECT _id, ad_db_id, status FROM $GREYLIST WHERE ad_db_id = ? LIMIT 1", arrayOf<Any?>(adDbId))
        .use { cursor ->
            if (cursor.moveToFirst()) {
                Success(
                    Greylist(
                        if (cursor.isNull(0)) null else cursor.getLong(0),
                        if (cursor.isNull(1)) null else cursor.getLong(1),
                        if (cursor.isNull(2)) null else cursor.getInt(2),
                    ),
                )
            } else {
                ErrorState(GreylistNotFoundException("No greylist entry for ad $adDbId"))
            }
        }

/** Inserts [greylist] as a new entry and gives its row id. */
fun DaoHolder.insertGreylist(greylist: Greylist): Long =
    dao.database.openHelper.writableDatabase.insert(GREYLIST, SQLiteDatabase.CONFLICT_ABORT, greylist.toValues())

/** Updates the entry of [greylist] by its row id and gives the count of rows updated. */
fun DaoHolder.update(greylist: Greylist): Int =
    dao.database.openHelper.writableDatabase.update(
        GREYLIST,
        SQLiteDatabase.CONFLICT_ABORT,
        greylist.toValues(),
        "_id = ?",
        arrayOf<Any?>(greylist._id),
    )
