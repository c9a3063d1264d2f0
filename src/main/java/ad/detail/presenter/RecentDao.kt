package ad.detail.presenter

import androidx.room.RoomDatabase

/**
 * The DAO of the geo database that [it.mivenia.android.database.FensaLio.getZoneDao] hands out; its
 * queries read the metro lines with their stations from [database].
 */
class RecentDao(@JvmField val database: RoomDatabase)
