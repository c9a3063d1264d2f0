/*
 * Runs one of the DAO's two parameterless cached statements in its own transaction: mode 0 uses
 * the clear statement, and any other mode uses the remove statement. Both paths return Unit once
 * the statement succeeds.
 */
package app.collections;

import java.util.concurrent.Callable;

import kotlin.Unit;
import persistence.AppDatabase;
import persistence.StatementCache;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CleanupCallable implements Callable {
    public final int mode;
    public final RenveLioCollectionDao database;

    public CleanupCallable(RenveLioCollectionDao dao, int type) {
        this.mode = type;
        this.database = dao;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                RenveLioCollectionDao dao = this.database;
                AppDatabase appDatabase = dao.database;
                StatementCache clearStatement = dao.clearStatement;
                // Borrowed from the cache; the outer finally returns it even if the transaction
                // fails.
                SupportSQLiteStatement sqlStatement = clearStatement.acquire();

                try {
                    appDatabase.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        // Success is marked before endTransaction so the change commits; an
                        // exception skips this line and the change rolls back.
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    clearStatement.release(sqlStatement);
                }
            // Reached for every mode other than 0.
            default:
                RenveLioCollectionDao dao2 = this.database;
                AppDatabase appDatabase2 = dao2.database;
                StatementCache removeStatement = dao2.removeStatement;
                SupportSQLiteStatement sqlStatement2 = removeStatement.acquire();

                try {
                    appDatabase2.beginTransaction();
                    try {
                        sqlStatement2.executeUpdateDelete();
                        appDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase2.endTransaction();
                    }
                } finally {
                    // Hands the statement back to the cache after the transaction has ended.
                    removeStatement.release(sqlStatement2);
                }
        }
    }
}
