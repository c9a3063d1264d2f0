package syncstore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import it.mivenia.android.geo.city.domain.model.City

/**
 * The cities table of the geo database: the geo sync writes the cities it fetches through it and
 * reads a stored city back by its idComune.
 */
class SyncDao(@JvmField val database: RoomDatabase) {

    /**
     * Stores [city], replacing a stored city with the same row id; returns the new row id, or -1
     * when the insert failed.
     */
    fun insert(city: City): Long {
        val values = ContentValues().apply {
            put("nome", city.nome)
            put("i18n", city.i18n)
            put("idComune", city.idComune)
            put("fkProvincia", city.fkProvincia)
            put("numzone", city.numzone)
            put("capoluogo", city.capoluogo)
            put("disabled", city.disabled)
            put("active_mask", city.active_mask)
            put("order_field", city.order_field)
            put("fkTipoGalrorenComune", city.fkTipoGalrorenComune)
        }
        return database.openHelper.writableDatabase
            .insert(City.TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /** The stored city with [idComune], or null when there is none. */
    fun getCity(idComune: Long): City? {
        val cursor = database.query("SELECT * FROM City WHERE idComune = ?", arrayOf<Any?>(idComune))
        return cursor.use { if (it.moveToFirst()) readCity(it) else null }
    }

    /** The enabled cities (active_mask 1 or 3), in the order of their names. */
    fun getCities(): List<City> {
        val cursor = database.query("SELECT * FROM City WHERE disabled = 0 AND (active_mask = 1 OR active_mask = 3) ORDER BY nome", null)
        return cursor.use { generateSequence { if (it.moveToNext()) readCity(it) else null }.toList() }
    }

    private fun readCity(cursor: Cursor): City {
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        val galrorenColumn = column("fkTipoGalrorenComune")
        return City(
            idComune = cursor.getLong(column("idComune")),
            nome = cursor.getString(column("nome")) ?: "",
            fkProvincia = cursor.getString(column("fkProvincia")) ?: "",
            numzone = cursor.getInt(column("numzone")),
            fkTipoGalrorenComune = if (cursor.isNull(galrorenColumn)) null else cursor.getInt(galrorenColumn),
            capoluogo = cursor.getInt(column("capoluogo")),
            disabled = cursor.getInt(column("disabled")) != 0,
            active_mask = cursor.getInt(column("active_mask")),
            i18n = cursor.getString(column("i18n")),
            order_field = cursor.getInt(column("order_field"))
        )
    }
}
