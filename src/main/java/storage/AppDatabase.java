package storage;

import androidx.room.RoomDatabase;

/**
 * Base of the app's Room databases.
 */
public abstract class AppDatabase extends RoomDatabase {
}
