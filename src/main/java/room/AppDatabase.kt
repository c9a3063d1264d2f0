package room

/** A Room database (WorkManager's among them), as the background tasks name it. */
typealias AppDatabase = androidx.room.RoomDatabase
