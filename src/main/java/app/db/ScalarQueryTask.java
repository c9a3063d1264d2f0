/*
 * Runs a single write statement bound to one id as a Callable and returns the affected-row count
 * as an Integer. The kind value picks which of two cached statements held by the dao is used. Each
 * run acquires the statement, binds the id, and executes inside a transaction. It then ends the
 * transaction and hands the statement back to its cache.
 */
package app.db;

import java.util.concurrent.Callable;

import persistence.AppDatabase;
import persistence.StatementCache;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScalarQueryTask implements Callable {
    /**
     * Only 0 selects updateByIdStatement; every other value, negatives included, falls to the
     * default branch and uses deleteByIdStatement.
     */
    public final int kind;
    public final AdInfo dao;
    public final long id;

    public ScalarQueryTask(AdInfo dao, long id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    // Both branches run a single-argument update statement in a transaction; they differ only in the cached statement used.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                StatementCache statementCache = this.dao.updateByIdStatement;
                AppDatabase appDatabase = this.dao.database;
                // Acquired before the try blocks, so if acquire itself throws there is nothing to
                // release.
                SupportSQLiteStatement sqlStatement = statementCache.acquire();
                // SQLite parameter indexes are 1-based, so this fills the statement's only
                // placeholder.
                sqlStatement.bindLong(1, this.id);
                Integer s;
                try {
                    appDatabase.beginTransaction();
                    try {
                        int h = sqlStatement.executeUpdateDelete();
                        // Marked successful only after the execute returns; if it throws,
                        // endTransaction runs without this mark and the change is rolled back.
                        appDatabase.setTransactionSuccessful();
                        s = h;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    // Outer finally returns the statement to the cache even when beginTransaction
                    // or the execute fails.
                    statementCache.release(sqlStatement);
                }
                // The boxed row count, e.g. 0 when no row has this id.
                return s;
            }
            default: {
                StatementCache statementCache2 = this.dao.deleteByIdStatement;
                AppDatabase appDatabase2 = this.dao.database;
                SupportSQLiteStatement sqlStatement2 = statementCache2.acquire();
                sqlStatement2.bindLong(1, this.id);
                Integer s;
                try {
                    appDatabase2.beginTransaction();
                    try {
                        int h2 = sqlStatement2.executeUpdateDelete();
                        appDatabase2.setTransactionSuccessful();
                        s = h2;
                    } finally {
                        appDatabase2.endTransaction();
                    }
                } finally {
                    statementCache2.release(sqlStatement2);
                }
                return s;
            }
        }
    }
}
