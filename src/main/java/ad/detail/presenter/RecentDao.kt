package ad.detail.presenter

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import it.mivenia.android.geo.zone.domain.model.Zone

/**
 * The DAO of the geo database that [it.mivenia.android.database.FensaLio.getZoneDao] hands out; its
 * queries read the metro lines with their stations from [database].
 */
class RecentDao(@JvmField val database: RoomDatabase) {

    /** The stored zone with id [idMacrozona], or null when there is none. */
    fun getZone(idMacrozona: Long): Zone? {
        val query = SimpleSQLiteQuery(
            "SELECT _id, idMacrozona, nome, fkComune, disabled, i18n, activeMask, numZona FROM ${Zone.TABLE_NAME} WHERE idMacrozona = ? LIMIT 1",
            arrayOf<Any?>(idMacrozona)
        )
        database.query(query, null).use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            return Zone(
                _id = if (cursor.isNull(0)) null else cursor.getLong(0),
                idMacrozona = cursor.getLong(1),
                nome = cursor.getString(2) ?: "",
                fkComune = cursor.getLong(3),
                disabled = cursor.getInt(4) != 0,
                i18n = if (cursor.isNull(5)) null else cursor.getString(5),
                activeMask = cursor.getInt(6),
                numZona = cursor.getInt(7),
            )
        }
    }

    /** Updates the stored row of [zone] (matched by idMacrozona); returns the number of rows changed. */
    fun update(zone: Zone): Int =
        database.openHelper.writableDatabase.update(
            Zone.TABLE_NAME,
            SQLiteDatabase.CONFLICT_ABORT,
            valuesOf(zone),
            "idMacrozona = ?",
            arrayOf<Any?>(zone.idMacrozona)
        )

    /** Inserts [zone]; returns the new row id, or -1 when the insert failed. */
    fun insert(zone: Zone): Long =
        database.openHelper.writableDatabase.insert(Zone.TABLE_NAME, SQLiteDatabase.CONFLICT_ABORT, valuesOf(zone))

    private fun valuesOf(zone: Zone): ContentValues = ContentValues().apply {
        put("idMacrozona", zone.idMacrozona)
        put("nome", zone.nome)
        put("fkComune", zone.fkComune)
        put("disabled", if (zone.disabled) 1 else 0)
        put("i18n", zone.i18n)
        put("activeMask", zone.activeMask)
        put("numZona", zone.numZona)
    }
}
