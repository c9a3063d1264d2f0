package microzones

import androidx.room.RoomDatabase

/**
 * The microzones DAO of the geo database: the Microzone table is read on [db] (the microzones of
 * each macrozona are grouped by the MultiDelegate built on this DAO).
 */
class MicrozoneDao(@JvmField val db: RoomDatabase)
