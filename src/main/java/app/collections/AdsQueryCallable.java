/*
 * Runs one database operation, chosen by mode, against the collection DAO when called. Mode 3
 * binds two keys into the DAO's shared delete statement, runs it in a transaction and returns
 * Unit. Mode 0 returns the first integer of a query, or 0 if there is none. All other modes map
 * query rows to collection cross-reference objects. Mode 1 releases its query right after reading,
 * while finalize releases it for modes 0 and 2.
 */
package app.collections;

import android.database.Cursor;

import saved.ads.RenveLioCollectionAdDetailCrossRef;
import app.util3.AppUtils;
import db.CursorUtils;
import persistence.RoomSqlQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AdsQueryCallable implements Callable {
    /**
     * 0 reads a count, 1 and 2 list cross references, and 3 deletes one link; any other value
     * behaves like 2 in call.
     */
    public final int mode;
    public final RenveLioCollectionDao database;
    public final RoomSqlQuery statement;
    public final long collectionId;
    public final String adId;

    /**
     * Query constructor for modes 0 to 2: the key fields stay at 0 and null, and only the query is
     * used.
     */
    public AdsQueryCallable(RenveLioCollectionDao dao, RoomSqlQuery roomSqlQuery, int type) {
        this.mode = type;
        this.database = dao;
        this.statement = roomSqlQuery;
        this.collectionId = 0L;
        this.adId = null;
    }

    /**
     * Mode 3: deletes the link of one ad, through the DAO's shared delete statement; collectionId
     * is bound to user_id and adId to adId.
     */
    public AdsQueryCallable(RenveLioCollectionDao dao, long collectionId, String adId) {
        this.mode = 3;
        this.database = dao;
        this.statement = null;
        this.collectionId = collectionId;
        this.adId = adId;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 3:
                AdsSqlStatement shared = database.adapter;
                // Borrowed from the shared cache; the outer finally returns it even if the delete
                // throws.
                androidx.sqlite.db.SupportSQLiteStatement delete = shared.acquire();
                delete.bindLong(1, collectionId);
                delete.bindString(2, adId);
                try {
                    // Success is marked before endTransaction so the delete commits; if
                    // executeUpdateDelete throws, endTransaction rolls it back.
                    database.database.beginTransaction();
                    try {
                        delete.executeUpdateDelete();
                        database.database.setTransactionSuccessful();
                    } finally {
                        database.database.endTransaction();
                    }
                } finally {
                    shared.release(delete);
                }
                return kotlin.Unit.INSTANCE;
            case 0:
                int defaultValue = 0;
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(database.database, statement, false);

                try {
                    // An empty result falls through to return 0, and the cursor is closed in both
                    // cases.
                    if (cursor.moveToFirst()) {
                        // Column 0 of the first row, boxed as an Integer.
                        return cursor.getInt(0);
                    }
                } finally {
                    cursor.close();
                }
                return defaultValue;
            case 1:
                Cursor queryResult = AppUtils.queryCopyingWindowedCursor(database.database, statement, false);

                ArrayList result;
                try {
                    // Columns are looked up by name, so the query may select them in any order.
                    int userIdIndex = CursorUtils.getColumnIndex(queryResult, "user_id");
                    int adIdIndex = CursorUtils.getColumnIndex(queryResult, "adId");
                    int collectionIdIndex = CursorUtils.getColumnIndex(queryResult, "collectionId");
                    // The list is presized to the cursor's row count.
                    result = new ArrayList(queryResult.getCount());

                    while (queryResult.moveToNext()) {
                        long userId = queryResult.getLong(userIdIndex);
                        String adId = queryResult.getString(adIdIndex);
                        String collectionId = queryResult.getString(collectionIdIndex);
                        result.add(new RenveLioCollectionAdDetailCrossRef(userId, adId, collectionId));
                    }
                } finally {
                    queryResult.close();
                    // Mode 1 releases the query here, once reading ends; modes 0 and 2 leave the
                    // release to finalize.
                    statement.release();
                }

                return result;
            default:
                Cursor tempCursor;
                tempCursor = AppUtils.queryCopyingWindowedCursor(this.database.database, this.statement, false);

                ArrayList collectionResult;
                try {
                    int userIdIdx = CursorUtils.getColumnIndex(tempCursor, "user_id");
                    int adIdIdx = CursorUtils.getColumnIndex(tempCursor, "adId");
                    int collectionIdIdx = CursorUtils.getColumnIndex(tempCursor, "collectionId");
                    collectionResult = new ArrayList(tempCursor.getCount());

                    while (tempCursor.moveToNext()) {
                        long userId = tempCursor.getLong(userIdIdx);
                        String adId = tempCursor.getString(adIdIdx);
                        String collectionId = tempCursor.getString(collectionIdIdx);
                        collectionResult.add(new RenveLioCollectionAdDetailCrossRef(userId, adId, collectionId));
                    }
                } finally {
                    tempCursor.close();
                }

                return collectionResult;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the query for modes 0 and 2; every other mode defers to Object.finalize.
        switch (mode) {
            case 0:
                statement.release();
                return;
            case 2:
                statement.release();
                return;
            default:
                super.finalize();
        }
    }
}
