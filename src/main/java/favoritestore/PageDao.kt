package favoritestore

import androidx.room.RoomDatabase

/**
 * The location links DAO of the geo database
 * ([it.mivenia.android.database.FensaLio.getLocationLinkDao]); its queries run on [database].
 */
class PageDao(@JvmField val database: RoomDatabase)
