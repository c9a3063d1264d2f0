/*
 * Runs one of two database updates or logs an event, chosen by kind, using the timestamp fixed at
 * construction. Kinds 0 and 1 take a cached statement from the owner, bind the timestamp as its
 * first parameter, run it inside a transaction and return the affected row count; they differ only
 * in whether the owner is an AdDetailDao or a QueryOwner. Any other kind treats the owner as an
 * ErrorLogger, logs a bundle marked fatal with the timestamp, and returns null. The owner's
 * runtime type has to match the kind, or the cast throws ClassCastException.
 */
package app.ad.datasource;

import android.os.Bundle;

import java.util.concurrent.Callable;

import storage.QueryOwner;

import persistence.AppDatabase;
import persistence.StatementCache;

import logging.ErrorLogger;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class QueryCallable implements Callable {
    public final int kind;

    /**
     * Its type depends on kind: AdDetailDao for 0, QueryOwner for 1, ErrorLogger for any other
     * value.
     */
    public final Object owner;

    public final long timestamp;

    public QueryCallable(Object owner, int kind, long timestamp) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                Bundle bundle = new Bundle();
                // fatal is stored as the int 1, not as a boolean.
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((ErrorLogger) this.owner).eventLogger.logEvent(bundle);
                return null;
            }
            case 1: {
                QueryOwner queryOwner = (QueryOwner) this.owner;
                StatementCache statementCache = queryOwner.clearStatement;
                AppDatabase appDatabase = queryOwner.database;
                // Acquired before the try, so release runs only for a statement that was actually
                // obtained.
                SupportSQLiteStatement sqlStatement = statementCache.acquire();
                sqlStatement.bindLong(1, this.timestamp);
                try {
                    // setTransactionSuccessful is reached only if the update returns normally; if
                    // the update throws, endTransaction runs without it and the transaction is not
                    // committed.
                    appDatabase.beginTransaction();
                    try {
                        int i = sqlStatement.executeUpdateDelete();
                        Integer n = Integer.valueOf(i);
                        appDatabase.setTransactionSuccessful();
                        // Returning from inside the nested try still runs endTransaction first and
                        // then statementCache.release.
                        return n;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    // The statement goes back to the cache whether the transaction committed or
                    // not.
                    statementCache.release(sqlStatement);
                }
            }
            case 0: {
                AdDetailDao adDetailDao = (AdDetailDao) this.owner;
                StatementCache statementCache = adDetailDao.clearStatement;
                AppDatabase appDatabase = adDetailDao.database;
                SupportSQLiteStatement sqlStatement = statementCache.acquire();
                sqlStatement.bindLong(1, this.timestamp);
                try {
                    appDatabase.beginTransaction();
                    try {
                        int i = sqlStatement.executeUpdateDelete();
                        Integer n = Integer.valueOf(i);
                        appDatabase.setTransactionSuccessful();
                        return n;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    statementCache.release(sqlStatement);
                }
            }
        }
    }
}
