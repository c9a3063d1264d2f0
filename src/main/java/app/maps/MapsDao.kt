package app.maps

import androidx.room.RoomDatabase

/**
 * The DAO of the geo database that [it.mivenia.android.database.FensaLio.getProvinceDao] hands out;
 * its queries read the map versions (idCartina, version, type, disabled) from [database].
 */
class MapsDao(@JvmField val database: RoomDatabase)
