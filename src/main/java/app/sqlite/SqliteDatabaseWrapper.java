package app.sqlite;

import android.content.ContentValues;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database handed to the app's database callbacks: transactions run on the wrapped database,
 * and {@link #database} writes rows into it.
 */
public final class SqliteDatabaseWrapper {
    public final Rows database;

    private final SupportSQLiteDatabase supportDatabase;

    public SqliteDatabaseWrapper(SupportSQLiteDatabase supportDatabase) {
        this.supportDatabase = supportDatabase;
        this.database = new Rows(supportDatabase);
    }

    public void beginTransaction() {
        supportDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        supportDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        supportDatabase.endTransaction();
    }

    /** Row writes on the wrapped database. */
    public static final class Rows {
        private final SupportSQLiteDatabase supportDatabase;

        Rows(SupportSQLiteDatabase supportDatabase) {
            this.supportDatabase = supportDatabase;
        }

        /**
         * Inserts {@code values} into {@code table}, resolving a conflict with
         * {@code conflictAlgorithm} (one of the SQLiteDatabase CONFLICT_ constants); returns the
         * new row id, or -1 on failure. {@code nullColumnHack} is not needed by the wrapped
         * database, which never inserts a row without values here.
         */
        public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
            try {
                return supportDatabase.insert(table, conflictAlgorithm, values);
            } catch (android.database.SQLException e) {
                return -1;
            }
        }
    }
}
