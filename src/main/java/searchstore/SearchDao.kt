package searchstore

import androidx.room.RoomDatabase

/**
 * The regions DAO of the geo database ([it.mivenia.android.database.FensaLio.getRegionDao]); its
 * queries run on [database].
 */
class SearchDao(@JvmField val database: RoomDatabase)
