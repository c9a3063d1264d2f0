package database

import android.content.Context
import androidx.room.RoomDatabase
import it.mivenia.android.database.FensaLio
import microzones.MicrozoneDao

/**
 * The tables of the geographic database ([app.support.ResultHelper.getFensaLio]) that the search
 * filters read with their own queries: the micro-zones and the metro stations.
 */
class ResultHelper(@JvmField val database: FensaLio) {

    /** The micro-zones, as [ads.MultiDelegate] groups them by macro-zone. */
    fun microZoneDao(): MicrozoneDao = MicrozoneDao(database)

    /** The metro stations, read by the filters on its [MetroStations.database]. */
    fun metroStationDao(): MetroStations = MetroStations(database)

    /** The metro stations of the geographic [database]. */
    class MetroStations(@JvmField val database: RoomDatabase) : dao.MetroStationDao

    companion object {
        /** The tables of [context]'s geographic database, built on first use. */
        @JvmStatic
        fun from(context: Context): ResultHelper = ResultHelper(app.support.ResultHelper.getFensaLio(context))
    }
}
