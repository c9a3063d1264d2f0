package room

/** A Room database (WorkManager's among them), as the work queries name it. */
typealias RoomDb = androidx.room.RoomDatabase
