/*
 * Runs one prepared database read on demand and returns either a list of AdDetail rows or a single
 * Integer, depending on the kind code fixed at construction. call() picks the path: kinds 0 and 1,
 * and any value outside 0 to 4, map every cursor row to an AdDetail and release the query when
 * done. Kind 2 does the same mapping but only closes the cursor. Kinds 3 and 4 read the first
 * column of the first row as an int. Every path takes the database from the dao's database field
 * and runs the same stored query.
 */
package app.ad.datasource;

import android.database.Cursor;

import it.mivenia.android.model.entity.AdDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.util.CommonHelpers;

import app.util3.AppUtils;

import cursors.CursorUtils;

import persistence.AppDatabase;
import persistence.RoomSqlQuery;

/**
 * Each instance serves one query and one kind; call() reads this.dao.database each time it runs
 * instead of keeping its own copy of the handle.
 */
public final class AdDetailCallable implements Callable {
    /**
     * Chooses the branch of call() and whether finalize() releases the query: 0 and 1 give entity
     * lists released in call(), 2 gives an entity list without release, 3 and 4 give an Integer,
     * and any other value falls to the default entity-list branch.
     */
    public final int kind;

    /**
     * Supplies the database handle; only its database field is read in this class.
     */
    public final AdDetailDao dao;

    /**
     * The one statement run by every branch; call() releases it for kinds 0, 1 and the default,
     * and finalize() releases it for kinds 2, 3 and 4.
     */
    public final RoomSqlQuery query;

    /**
     * Stores the arguments without checking them; a null dao only shows up as a
     * NullPointerException when call() reads its database field.
     */
    public AdDetailCallable(AdDetailDao adDao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = adDao;
        this.query = query;
    }

    /**
     * Reads the int in column 0 of the first row, or returns 0 when the query yields no rows, so
     * an empty result and a stored 0 reach the caller as the same value. Example: a first row
     * starting with 42 returns Integer 42; any later rows are ignored.
     */
    private final Object readFirstInt() {
        AppDatabase db = this.dao.database;
        Cursor cursor = AppUtils.queryCopyingWindowedCursor(db, this.query, false);
        try {
            int result = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            // Boxed because call() returns Object, so the Integer goes back through it unchanged.
            return Integer.valueOf(result);
        } finally {
            // Closed in finally so the cursor is freed even if moveToFirst or getInt throws; the
            // query itself is left unreleased here.
            cursor.close();
        }
    }

    /**
     * Performs the same read as readFirstInt and returns the same value for the same query; kind 4
     * calls this one while kind 3 calls readFirstInt.
     */
    private final Object readFirstIntAlt() {
        AppDatabase db = this.dao.database;
        Cursor cursor = AppUtils.queryCopyingWindowedCursor(db, this.query, false);
        try {
            int result = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            return Integer.valueOf(result);
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs the query synchronously on the calling thread and returns a List of AdDetail for the
     * list kinds or an Integer for kinds 3 and 4, so a caller must know the kind to cast the
     * Object it gets back.
     */
    @Override
    public final Object call() {
        // The default label is written first, but Java still matches the numbered cases first;
        // default runs only when kind is not 0 to 4, for example 5 or -1, and then behaves exactly
        // like kind 0.
        switch (this.kind) {
            default: {
                // The query is kept in a local so that the finally block releases the same object
                // that was executed.
                AppDatabase database = this.dao.database;
                RoomSqlQuery roomSQLiteQuery = this.query;
                // The cursor is opened before the try, so if opening it throws, this call reaches
                // neither close() nor release().
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(database, roomSQLiteQuery, false);
                try {
                    // Each column index is looked up by name once, before the loop, so rows are
                    // read by name rather than by their position in the SQL and each of these 18
                    // names must be resolvable in the result.
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "_id");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "ad_id");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "has_local_changes");
                    int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(cursor, "is_remote_disabled");
                    int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(cursor, "lastview_timestamp");
                    int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(cursor, "note");
                    int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(cursor, "note_timestamp");
                    int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(cursor, "numviews");
                    int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(cursor, "properties");
                    int columnIndexOrThrow12 = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow13 = CursorUtils.getColumnIndexOrThrow(cursor, "price");
                    int columnIndexOrThrow14 = CursorUtils.getColumnIndexOrThrow(cursor, "surface");
                    int columnIndexOrThrow15 = CursorUtils.getColumnIndexOrThrow(cursor, "rooms");
                    int columnIndexOrThrow16 = CursorUtils.getColumnIndexOrThrow(cursor, "creation_date");
                    int columnIndexOrThrow17 = CursorUtils.getColumnIndexOrThrow(cursor, "uuid");
                    int columnIndexOrThrow18 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_id");
                    // The list capacity is set to the row count; with no rows the loop never runs
                    // and an empty list, not null, is returned.
                    ArrayList resultList = new ArrayList(cursor.getCount());
                    // Each row produces exactly one AdDetail, added in cursor order.
                    while (cursor.moveToNext()) {
                        // Every column except remote_id is tested with isNull before reading, so
                        // SQL NULL becomes Java null instead of the default value a primitive
                        // getter would produce.
                        Long id = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                        String adId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        Integer localChangesValue = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                        // Integer flags become Booleans by comparing with zero: 1 or any other
                        // nonzero value gives true, 0 gives false, and NULL stays null.
                        Boolean hasLocalChanges = localChangesValue != null ? Boolean.valueOf(localChangesValue.intValue() != 0) : null;
                        Integer remoteDisabledValue = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                        Boolean isRemoteDisabled = remoteDisabledValue != null ? Boolean.valueOf(remoteDisabledValue.intValue() != 0) : null;
                        // Millisecond values are boxed and handed to CommonHelpers.millisToDate,
                        // which receives null when the column is NULL.
                        Date lastViewDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5)));
                        String note = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        Date noteDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                        Integer numViews = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                        // remote_timestamp is read with getInt and kept as an Integer, not
                        // converted to a Date like lastview_timestamp, note_timestamp and
                        // creation_date.
                        Integer remoteTimestamp = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                        Integer status = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                        String properties = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        Long userId = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                        Long price = cursor.isNull(columnIndexOrThrow13) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow13));
                        Integer surface = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                        Integer rooms = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
                        Date creationDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow16) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow16)));
                        String uuid = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                        // remote_id is passed straight from getString as the last constructor
                        // argument.
                        String string1 = cursor.getString(columnIndexOrThrow18);
                        // Arguments follow the order of the column lookups above, 18 in all, so
                        // adding or moving a column means changing the lookup, the read and this
                        // call together, in all four list branches.
                        AdDetail detail = new AdDetail(id, adId, hasLocalChanges, isRemoteDisabled, lastViewDate, note, noteDate, numViews, remoteTimestamp, status, properties, userId, price, surface, rooms, creationDate, uuid, string1);
                        resultList.add(detail);
                    }
                    // The list is returned from inside try, so the finally block still closes the
                    // cursor and releases the query before the caller receives it.
                    return resultList;
                } finally {
                    cursor.close();
                    // Release comes after close and runs once per call whether the mapping
                    // finished or threw partway through.
                    roomSQLiteQuery.release();
                }
            }
            // Kind 4 returns a boxed Integer instead of a list.
            case 4: {
                return this.readFirstIntAlt();
            }
            // Kind 3 also returns an Integer, through readFirstInt.
            case 3: {
                return this.readFirstInt();
            }
            // Uses the same column mapping as the default branch; only its finally block differs.
            case 2: {
                AppDatabase database = this.dao.database;
                RoomSqlQuery roomSQLiteQuery = this.query;
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "_id");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "ad_id");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "has_local_changes");
                    int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(cursor, "is_remote_disabled");
                    int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(cursor, "lastview_timestamp");
                    int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(cursor, "note");
                    int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(cursor, "note_timestamp");
                    int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(cursor, "numviews");
                    int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(cursor, "properties");
                    int columnIndexOrThrow12 = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow13 = CursorUtils.getColumnIndexOrThrow(cursor, "price");
                    int columnIndexOrThrow14 = CursorUtils.getColumnIndexOrThrow(cursor, "surface");
                    int columnIndexOrThrow15 = CursorUtils.getColumnIndexOrThrow(cursor, "rooms");
                    int columnIndexOrThrow16 = CursorUtils.getColumnIndexOrThrow(cursor, "creation_date");
                    int columnIndexOrThrow17 = CursorUtils.getColumnIndexOrThrow(cursor, "uuid");
                    int columnIndexOrThrow18 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_id");
                    ArrayList resultList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                        String adId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        Integer localChangesValue = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                        Boolean hasLocalChanges = localChangesValue != null ? Boolean.valueOf(localChangesValue.intValue() != 0) : null;
                        Integer remoteDisabledValue = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                        Boolean isRemoteDisabled = remoteDisabledValue != null ? Boolean.valueOf(remoteDisabledValue.intValue() != 0) : null;
                        Date lastViewDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5)));
                        String note = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        Date noteDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                        Integer numViews = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                        Integer remoteTimestamp = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                        Integer status = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                        String properties = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        Long userId = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                        Long price = cursor.isNull(columnIndexOrThrow13) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow13));
                        Integer surface = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                        Integer rooms = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
                        Date creationDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow16) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow16)));
                        String uuid = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                        String string1 = cursor.getString(columnIndexOrThrow18);
                        AdDetail detail = new AdDetail(id, adId, hasLocalChanges, isRemoteDisabled, lastViewDate, note, noteDate, numViews, remoteTimestamp, status, properties, userId, price, surface, rooms, creationDate, uuid, string1);
                        resultList.add(detail);
                    }
                    return resultList;
                } finally {
                    // In this branch the finally block closes only the cursor and leaves the query
                    // as it was after the read.
                    cursor.close();
                }
            }
            // Kind 1 runs the same mapping, close and release as kind 0 and the default.
            case 1: {
                AppDatabase database = this.dao.database;
                RoomSqlQuery roomSQLiteQuery = this.query;
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "_id");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "ad_id");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "has_local_changes");
                    int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(cursor, "is_remote_disabled");
                    int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(cursor, "lastview_timestamp");
                    int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(cursor, "note");
                    int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(cursor, "note_timestamp");
                    int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(cursor, "numviews");
                    int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(cursor, "properties");
                    int columnIndexOrThrow12 = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow13 = CursorUtils.getColumnIndexOrThrow(cursor, "price");
                    int columnIndexOrThrow14 = CursorUtils.getColumnIndexOrThrow(cursor, "surface");
                    int columnIndexOrThrow15 = CursorUtils.getColumnIndexOrThrow(cursor, "rooms");
                    int columnIndexOrThrow16 = CursorUtils.getColumnIndexOrThrow(cursor, "creation_date");
                    int columnIndexOrThrow17 = CursorUtils.getColumnIndexOrThrow(cursor, "uuid");
                    int columnIndexOrThrow18 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_id");
                    ArrayList resultList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                        String adId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        Integer localChangesValue = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                        Boolean hasLocalChanges = localChangesValue != null ? Boolean.valueOf(localChangesValue.intValue() != 0) : null;
                        Integer remoteDisabledValue = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                        Boolean isRemoteDisabled = remoteDisabledValue != null ? Boolean.valueOf(remoteDisabledValue.intValue() != 0) : null;
                        Date lastViewDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5)));
                        String note = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        Date noteDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                        Integer numViews = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                        Integer remoteTimestamp = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                        Integer status = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                        String properties = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        Long userId = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                        Long price = cursor.isNull(columnIndexOrThrow13) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow13));
                        Integer surface = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                        Integer rooms = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
                        Date creationDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow16) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow16)));
                        String uuid = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                        String string1 = cursor.getString(columnIndexOrThrow18);
                        AdDetail detail = new AdDetail(id, adId, hasLocalChanges, isRemoteDisabled, lastViewDate, note, noteDate, numViews, remoteTimestamp, status, properties, userId, price, surface, rooms, creationDate, uuid, string1);
                        resultList.add(detail);
                    }
                    return resultList;
                } finally {
                    cursor.close();
                    // As in kind 0, an exception thrown while mapping rows still reaches this
                    // release through finally.
                    roomSQLiteQuery.release();
                }
            }
            // Kind 0 does the full mapping and then closes the cursor and releases the query, just
            // like the default branch.
            case 0: {
                AppDatabase database = this.dao.database;
                RoomSqlQuery roomSQLiteQuery = this.query;
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "_id");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "ad_id");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "has_local_changes");
                    int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(cursor, "is_remote_disabled");
                    int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(cursor, "lastview_timestamp");
                    int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(cursor, "note");
                    int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(cursor, "note_timestamp");
                    int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(cursor, "numviews");
                    int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(cursor, "properties");
                    int columnIndexOrThrow12 = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow13 = CursorUtils.getColumnIndexOrThrow(cursor, "price");
                    int columnIndexOrThrow14 = CursorUtils.getColumnIndexOrThrow(cursor, "surface");
                    int columnIndexOrThrow15 = CursorUtils.getColumnIndexOrThrow(cursor, "rooms");
                    int columnIndexOrThrow16 = CursorUtils.getColumnIndexOrThrow(cursor, "creation_date");
                    int columnIndexOrThrow17 = CursorUtils.getColumnIndexOrThrow(cursor, "uuid");
                    int columnIndexOrThrow18 = CursorUtils.getColumnIndexOrThrow(cursor, "remote_id");
                    ArrayList resultList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                        String adId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        Integer localChangesValue = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                        Boolean hasLocalChanges = localChangesValue != null ? Boolean.valueOf(localChangesValue.intValue() != 0) : null;
                        Integer remoteDisabledValue = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                        Boolean isRemoteDisabled = remoteDisabledValue != null ? Boolean.valueOf(remoteDisabledValue.intValue() != 0) : null;
                        Date lastViewDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5)));
                        String note = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        Date noteDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                        Integer numViews = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                        Integer remoteTimestamp = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                        Integer status = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                        String properties = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        Long userId = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                        Long price = cursor.isNull(columnIndexOrThrow13) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow13));
                        Integer surface = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                        Integer rooms = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
                        Date creationDate = CommonHelpers.millisToDate(cursor.isNull(columnIndexOrThrow16) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow16)));
                        String uuid = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                        String string1 = cursor.getString(columnIndexOrThrow18);
                        AdDetail detail = new AdDetail(id, adId, hasLocalChanges, isRemoteDisabled, lastViewDate, note, noteDate, numViews, remoteTimestamp, status, properties, userId, price, surface, rooms, creationDate, uuid, string1);
                        resultList.add(detail);
                    }
                    return resultList;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }
    }

    // Kinds 2 to 4 do not release the query in call(), so it is released here.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 4:
            case 3:
            case 2: {
                // The JVM calls finalize at most once per object, so this release runs once per
                // instance unless finalize is also called directly.
                this.query.release();
                return;
            }
            // Other kinds already released the query in call(), so they only run the superclass
            // finalizer; kinds 2 to 4 return without calling it.
            default: {
                super.finalize();
            }
        }
    }
}
