package markerstore

import androidx.room.RoomDatabase

/**
 * The locations DAO of the geo database ([it.mivenia.android.database.FensaLio.getLocationDao]);
 * its queries run on [database].
 */
class MarkerDao(@JvmField val database: RoomDatabase)
