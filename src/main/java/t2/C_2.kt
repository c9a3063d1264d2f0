package t2

/** The Room database under its renamed name. */
typealias C_2 = androidx.room.RoomDatabase
