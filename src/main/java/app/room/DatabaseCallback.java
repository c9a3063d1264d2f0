package app.room;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.sqlite.SqliteDatabaseWrapper;

/**
 * Room callback of the app database: the created database is handed to
 * {@link #onCreate(SqliteDatabaseWrapper)} wrapped for the app's own row writes.
 */
public abstract class DatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        onCreate(new SqliteDatabaseWrapper(db));
    }

    /** Called once when the database is created, after its tables are. */
    public void onCreate(SqliteDatabaseWrapper baseDatabase) {
    }
}
