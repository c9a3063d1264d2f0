/*
 * When the database is first created, inserts one user row flagged as both current and anonymous
 * inside a transaction, and logs rather than throws if the insert reports failure.
 */
package app.database.migrations;

import android.content.ContentValues;

import app.logging2.Logger3;

import app.room.DatabaseCallback;

import app.sqlite.SqliteDatabaseWrapper;

import kotlin.Unit;

public final class AnonymousUserCallback extends DatabaseCallback {
    @Override
    public final void onCreate(SqliteDatabaseWrapper baseDatabase) {
        ContentValues contentValues = new ContentValues();
        // The row id is set explicitly to 1 rather than left to the database.
        contentValues.put("_id", "1");
        contentValues.put("username", "Anonymous");
        contentValues.put("email", "anonymous@anonymous.com");
        Boolean bool = Boolean.TRUE;
        contentValues.put("is_current", bool);
        contentValues.put("is_anonymous", bool);
        contentValues.put("country", "");
        baseDatabase.beginTransaction();
        try {
            // A -1 result means the row was not written; it is only logged, and the transaction is
            // still marked successful below.
            if (baseDatabase.database.insertWithOnConflict("User", null, contentValues, 5) == -1) {
                Logger3.error("ImmoDatabaseCallback", "Error occurred when inserting anonymous user", (Throwable) null);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // If anything throws, the transaction is ended without setTransactionSuccessful and
            // the same throwable propagates to the caller.
            try {
                throw th;
            } finally {
                baseDatabase.endTransaction();
            }
        }
        baseDatabase.setTransactionSuccessful();
        baseDatabase.endTransaction();
    }
}
