package dbtasks

import androidx.room.util.query as runQuery
import it.mivenia.android.geo.city.domain.model.City
import persistence.RoomSqlQuery
import syncstore.SyncDao
import java.util.concurrent.Callable

/**
 * A read of a hand-written DAO, chosen by [kind]. Kind 3 reads the first row of [query] on the
 * cities DAO [dao] as a [City], or null when there is no row. The query is released once read, so
 * a callable runs once.
 */
class DaoCallable(
    private val kind: Int,
    private val dao: Any,
    private val query: RoomSqlQuery,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        KIND_CITY -> readCity(dao as SyncDao)
        else -> throw IllegalArgumentException("Unknown DAO read kind $kind")
    }

    private fun readCity(cities: SyncDao): City? {
        val cursor = runQuery(cities.database, query, false)
        try {
            if (!cursor.moveToFirst()) return null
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
                order_field = cursor.getInt(column("order_field")),
            )
        } finally {
            cursor.close()
            query.release()
        }
    }

    private companion object {
        const val KIND_CITY = 3
    }
}
