/*
 * Runs a two-parameter cached update in a transaction for one of two owners, chosen by the
 * constructor. The collection DAO form binds a long time and a string and returns Unit. The search
 * DAO form binds a date converted to milliseconds, or NULL, plus the long, and returns the number
 * of rows changed. Because owner and value are typed Object and cast per mode, each constructor
 * fixes the mode together with their types.
 */
package app.collections;

import java.util.Date;
import java.util.concurrent.Callable;

import app.util.CommonHelpers;
import kotlin.Unit;
import persistence.AppDatabase;
import persistence.StatementCache;
import app.db.SearchDao;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimestampUpdateCallable implements Callable {
    public final int mode;
    /**
     * A RenveLioCollectionDao in mode 0, or a SearchDao in mode 1.
     */
    public final Object owner;
    public final long time;
    /**
     * A String in mode 0, or a Date in mode 1.
     */
    public final Object value;

    public TimestampUpdateCallable(RenveLioCollectionDao renveLioCollectionDao, long time, String str) {
        this.mode = 0;
        this.owner = renveLioCollectionDao;
        this.time = time;
        this.value = str;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                RenveLioCollectionDao renveLioCollectionDao = (RenveLioCollectionDao) this.owner;
                AppDatabase roomDatabase = renveLioCollectionDao.database;
                StatementCache statementCache = renveLioCollectionDao.updateStatement;
                SupportSQLiteStatement sqliteStatement2 = statementCache.acquire();
                // Binds before the transaction begins: parameter 1 is the time and parameter 2 is
                // the string.
                sqliteStatement2.bindLong(1, this.time);
                sqliteStatement2.bindString(2, (String) this.value);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        sqliteStatement2.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statementCache.release(sqliteStatement2);
                }
            default:
                SearchDao searchDao = (SearchDao) this.owner;
                StatementCache statementCache2 = searchDao.statementCache;
                AppDatabase roomDatabase2 = searchDao.database;
                SupportSQLiteStatement sqliteStatement = statementCache2.acquire();
                // A null result binds SQL NULL to parameter 1 instead of a number.
                Long millis = CommonHelpers.dateToMillis((Date) this.value);
                if (millis == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindLong(1, millis);
                }
                // Here the time is parameter 2, the reverse of mode 0's binding order.
                sqliteStatement.bindLong(2, this.time);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        int executeUpdateDelete = sqliteStatement.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        // The number of rows the update changed, boxed; 0 means no row matched the
                        // time.
                        return Integer.valueOf(executeUpdateDelete);
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    statementCache2.release(sqliteStatement);
                }
        }
    }

    public TimestampUpdateCallable(SearchDao searchDao, Date date, long time) {
        this.mode = 1;
        this.owner = searchDao;
        this.value = date;
        this.time = time;
    }
}
