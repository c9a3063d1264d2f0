package app.database

/** A Room database of the app (WorkManager's among them), as the data holders name it. */
typealias AppDatabase = androidx.room.RoomDatabase
