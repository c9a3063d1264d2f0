package storage;

import androidx.room.SharedSQLiteStatement;

/**
 * A compiled SQL statement of an app database, reused across calls; subclasses give the SQL.
 */
public abstract class StatementCache extends SharedSQLiteStatement {

    public StatementCache(AppDatabase database) {
        super(database);
    }
}
