/*
 * Runs a prepared query against the work database as a Callable and turns the cursor into a
 * result, with the kind code choosing one of two shapes. Kind 0 reads whole work rows inside a
 * transaction. It gathers the ids from column 0, has the DAO fetch tag and progress lists for
 * those ids in bulk, then rewinds the cursor and builds one ListElement per row with its lists
 * attached. Any other kind reads a single boolean from the first row, and finalize releases the
 * query once the object is collected.
 */
package app.core;

import work.AgencyDetailLoadingState;
import work.CollectionUtils;
import work.DefaultSource;
import work.SyncStatus;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

import storage.AppDatabase;
import storage.RoomSqlQuery;

public final class WorkSpecQuery implements Callable {
    public final int kind;
    /**
     * Provides the database for both kinds and, for kind 0, the bulk tag and progress fetches.
     */
    public final WorkSpecDao owner;
    public final RoomSqlQuery request;

    public WorkSpecQuery(WorkSpecDao dao, RoomSqlQuery query, int i) {
        this.kind = i;
        this.owner = dao;
        this.request = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WorkSpecDao owner = this.owner;
                WorkDatabase_Impl database = owner.database;
                // Keeps the main rows and the follow-up tag and progress reads in one transaction.
                // endTransaction in the outer finally commits only if setTransactionSuccessful was
                // reached.
                database.beginTransaction();
                try {
                    Cursor cursorQueryCopyingWindowedCursor = AppUtils.queryCopyingWindowedCursor(database, this.request, true);
                    try {
                        HashMap map = new HashMap();
                        HashMap map2 = new HashMap();
                        // First pass collects the keys whose related rows are fetched in bulk.
                        while (cursorQueryCopyingWindowedCursor.moveToNext()) {
                            String string = cursorQueryCopyingWindowedCursor.getString(0);
                            // Duplicate ids collapse to one key, so all rows sharing an id receive
                            // the same list object.
                            if (!map.containsKey(string)) {
                                map.put(string, new ArrayList());
                            }
                            String string2 = cursorQueryCopyingWindowedCursor.getString(0);
                            if (!map2.containsKey(string2)) {
                                map2.put(string2, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the second loop sees every row again.
                        // Without this, moveToNext would return false at once and the result would
                        // be empty.
                        cursorQueryCopyingWindowedCursor.moveToPosition(-1);
                        // Both fetches must run before any element is built, because each element
                        // takes whatever list its map holds for that id at that point.
                        owner.fetchTags(map);
                        owner.fetchProgress(map2);
                        // Sized to the row count up front, since exactly one element is added per
                        // row.
                        ArrayList arrayList = new ArrayList(cursorQueryCopyingWindowedCursor.getCount());
                        while (cursorQueryCopyingWindowedCursor.moveToNext()) {
                            ArrayList arrayList2 = (ArrayList) map.get(cursorQueryCopyingWindowedCursor.getString(0));
                            ArrayList arrayList3 = (ArrayList) map2.get(cursorQueryCopyingWindowedCursor.getString(0));
                            String string3 = cursorQueryCopyingWindowedCursor.getString(0);
                            SyncStatus disk_state = CollectionUtils.toSyncStatus(cursorQueryCopyingWindowedCursor.getInt(1));
                            AgencyDetailLoadingState agencyDetailLoadingState = AgencyDetailLoadingState.fromByteArray(cursorQueryCopyingWindowedCursor.getBlob(2));
                            int i = cursorQueryCopyingWindowedCursor.getInt(3);
                            int i2 = cursorQueryCopyingWindowedCursor.getInt(4);
                            // Columns are read in constructor order rather than column order. 14
                            // to 16 follow the blob, then 5 to 13 build the DefaultSource (6 comes
                            // before 5 because the request blob is its first argument), then i, 17
                            // to 20, i2, 21 and 22. Columns 7 to 10 become booleans by comparing
                            // with zero, so any nonzero value counts as true.
                            ListElement finalType = new ListElement(string3, disk_state, agencyDetailLoadingState, cursorQueryCopyingWindowedCursor.getLong(14), cursorQueryCopyingWindowedCursor.getLong(15), cursorQueryCopyingWindowedCursor.getLong(16), new DefaultSource(CollectionUtils.toNetworkRequest(cursorQueryCopyingWindowedCursor.getBlob(6)), CollectionUtils.toNetworkType(cursorQueryCopyingWindowedCursor.getInt(5)), cursorQueryCopyingWindowedCursor.getInt(7) != 0, cursorQueryCopyingWindowedCursor.getInt(8) != 0, cursorQueryCopyingWindowedCursor.getInt(9) != 0, cursorQueryCopyingWindowedCursor.getInt(10) != 0, cursorQueryCopyingWindowedCursor.getLong(11), cursorQueryCopyingWindowedCursor.getLong(12), CollectionUtils.toTriggerSet(cursorQueryCopyingWindowedCursor.getBlob(13))), i, CollectionUtils.toBackoffPolicy(cursorQueryCopyingWindowedCursor.getInt(17)), cursorQueryCopyingWindowedCursor.getLong(18), cursorQueryCopyingWindowedCursor.getLong(19), cursorQueryCopyingWindowedCursor.getInt(20), i2, cursorQueryCopyingWindowedCursor.getLong(21), cursorQueryCopyingWindowedCursor.getInt(22), arrayList2, arrayList3);
                            arrayList.add(finalType);
                        }
                        // Marked successful only after every row has been converted, so an
                        // exception while building leaves the transaction unmarked.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // This finally is nested inside the transaction's finally, so the cursor
                        // is always closed before endTransaction runs.
                        cursorQueryCopyingWindowedCursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            // Case 0 always returns or throws, so control never falls through into this branch.
            default:
                WorkDatabase_Impl workDatabase_Impl = this.owner.database;
                RoomSqlQuery roomSqlQuery = this.request;
                Cursor cursorQueryCopyingWindowedCursor2 = AppUtils.queryCopyingWindowedCursor(workDatabase_Impl, roomSqlQuery, false);
                try {
                    // An empty result gives false rather than null, and any nonzero value in the
                    // first column counts as true.
                    return cursorQueryCopyingWindowedCursor2.moveToFirst() ? Boolean.valueOf(cursorQueryCopyingWindowedCursor2.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursorQueryCopyingWindowedCursor2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the query the same way, so the kind makes no difference here.
        // Because this depends on garbage collection, the release may happen late.
        switch (this.kind) {
            case 0:
                this.request.release();
                break;
            default:
                this.request.release();
                break;
        }
    }
}
