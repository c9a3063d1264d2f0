package favoritestore

import androidx.room.RoomDatabase

/**
 * The streets DAO of the geo database ([it.mivenia.android.database.FensaLio.getStreetDao]); its
 * queries run on [database].
 */
class FavoriteDao(@JvmField val database: RoomDatabase)
