package placestore

import androidx.room.RoomDatabase

/**
 * The countries DAO of the geo database ([it.mivenia.android.database.FensaLio.getCountryDao]); its
 * queries run on [database].
 */
class PlaceDao(@JvmField val database: RoomDatabase)
