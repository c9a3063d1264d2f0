package ad.detail.presenter

import androidx.room.RoomDatabase

/**
 * The neighbourhoods DAO of the geo database
 * ([it.mivenia.android.database.FensaLio.getNeighborhoodDao]); its queries run on [database].
 */
class HistoryDao(@JvmField val database: RoomDatabase)
