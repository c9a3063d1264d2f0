package adapters

import androidx.room.RoomDatabase

/**
 * The insertion adapter the geo database's DAO factory builds beside a DAO, for the geo table of
 * [kind], on [database]. The geo DAOs write through their own statements, so the adapter keeps
 * only what it was built for.
 */
class GeoInsertAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
