package app.maps

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import it.mivenia.android.geo.maps.domain.model.Maps

/**
 * The DAO of the geo database that [it.mivenia.android.database.FensaLio.getProvinceDao] hands out;
 * its queries read the map versions (idCartina, version, type, disabled) from [database].
 */
class MapsDao(@JvmField val database: RoomDatabase) {

    /** The stored map with id [idCartina], or null when there is none. */
    fun loadById(idCartina: Long): Maps? {
        val query = SimpleSQLiteQuery(
            "SELECT idCartina, version, type, disabled FROM ${Maps.TABLE_NAME} WHERE idCartina = ? LIMIT 1",
            arrayOf<Any?>(idCartina)
        )
        database.query(query, null).use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            val map = Maps()
            map.idCartina = cursor.getLong(0)
            map.version = if (cursor.isNull(1)) null else cursor.getString(1)
            map.type = if (cursor.isNull(2)) null else cursor.getString(2)
            map.disabled = if (cursor.isNull(3)) null else cursor.getInt(3) != 0
            return map
        }
    }

    /** Updates the stored row of [map] (matched by idCartina); returns the number of rows changed. */
    fun update(map: Maps): Int =
        database.openHelper.writableDatabase.update(
            Maps.TABLE_NAME,
            SQLiteDatabase.CONFLICT_ABORT,
            valuesOf(map),
            "idCartina = ?",
            arrayOf<Any?>(map.idCartina)
        )

    /** Inserts [map]; returns the new row id, or -1 when the insert failed. */
    fun insert(map: Maps): Long =
        database.openHelper.writableDatabase.insert(Maps.TABLE_NAME, SQLiteDatabase.CONFLICT_ABORT, valuesOf(map))

    private fun valuesOf(map: Maps): ContentValues = ContentValues().apply {
        put("idCartina", map.idCartina)
        put("version", map.version)
        put("type", map.type)
        put("disabled", map.disabled?.let { if (it) 1 else 0 })
    }
}
