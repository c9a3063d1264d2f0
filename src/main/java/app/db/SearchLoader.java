/*
 * Runs a prepared query on the database held by an AdInfo and turns the cursor into either a list
 * of Search entities or a single integer, depending on the kind fixed at construction. call()
 * dispatches on kind. Kinds 1, 2, 3 and 5 read the first column of the first row as a count. Kinds
 * 0, 4, 6 and any unlisted value map every row into a Search using one column-by-column
 * conversion; 4 and 6 reach it through the two private reader methods. Each path opens its own
 * cursor and closes it in a finally block, while the query stays with the instance until finalize
 * releases it.
 */
package app.db;

import android.database.Cursor;

import it.mivenia.android.search.data.entity.Search;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import p5.CursorUtils;

import app.util3.AppUtils;

import persistence.RoomSqlQuery;

import app.util.CommonHelpers;

/**
 * Implements the raw Callable, so call() returns Object and callers must cast it to a list of
 * Search or to Integer according to kind. Nothing in this class checks that the cast matches the
 * kind.
 */
public final class SearchLoader implements Callable
{
    // Selects which query result this callable produces.
    public final int kind;

    /**
     * Supplies the database that every cursor in this class is opened on; only its database field
     * is read here.
     */
    public final AdInfo source;

    /**
     * The statement executed on each call. call() never releases it, only finalize does, so it
     * stays usable across repeated calls for as long as this object is reachable.
     */
    public final RoomSqlQuery query;

    /**
     * Stores the three values without validation, so an out-of-range kind such as 9 is not
     * rejected here but lands in the default list-mapping branch of call().
     */
    public SearchLoader(final AdInfo source, final RoomSqlQuery query, final int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    /**
     * Used by kind 4. Runs the query and converts each row to a Search in cursor order. A query
     * matching no rows gives an empty list, never null. The result type is the same list that
     * call() builds for kinds 0 and 6.
     */
    private final Object readSearches() {
        // The cursor belongs to this method alone and is closed in the finally block below,
        // whether the mapping finishes or throws.
        final Cursor cursor = AppUtils.queryCopyingWindowedCursor(this.source.database, this.query, false);
        try {
            // All 23 column positions are looked up by name once, before the loop, so each row
            // costs only positional reads. The mapping therefore depends on these names being
            // present, not on the column order of the SELECT. Any change to the stored columns has
            // to be repeated in the three other copies of this mapping.
            final int columnIndex = CursorUtils.getColumnIndex(cursor, "_id");
            final int columnIndex2 = CursorUtils.getColumnIndex(cursor, "creation_timestamp");
            final int columnIndex3 = CursorUtils.getColumnIndex(cursor, "filters_hash_code");
            final int columnIndex4 = CursorUtils.getColumnIndex(cursor, "has_local_changes");
            final int columnIndex5 = CursorUtils.getColumnIndex(cursor, "lastmodification_timestamp");
            final int columnIndex6 = CursorUtils.getColumnIndex(cursor, "lastview_timestamp");
            final int columnIndex7 = CursorUtils.getColumnIndex(cursor, "name");
            final int columnIndex8 = CursorUtils.getColumnIndex(cursor, "numviews");
            final int columnIndex9 = CursorUtils.getColumnIndex(cursor, "remote_id");
            final int columnIndex10 = CursorUtils.getColumnIndex(cursor, "status");
            final int columnIndex11 = CursorUtils.getColumnIndex(cursor, "version");
            final int columnIndex12 = CursorUtils.getColumnIndex(cursor, "user_id");
            final int columnIndex13 = CursorUtils.getColumnIndex(cursor, "filters");
            final int columnIndex14 = CursorUtils.getColumnIndex(cursor, "lastReceivedPushTimestamp");
            final int columnIndex15 = CursorUtils.getColumnIndex(cursor, "lastInteractionPushTimestamp");
            final int columnIndex16 = CursorUtils.getColumnIndex(cursor, "isPushEnabled");
            final int columnIndex17 = CursorUtils.getColumnIndex(cursor, "isEmailEnabled");
            final int columnIndex18 = CursorUtils.getColumnIndex(cursor, "isImmediatePushEnabled");
            final int columnIndex19 = CursorUtils.getColumnIndex(cursor, "isDailyPushEnabled");
            final int columnIndex20 = CursorUtils.getColumnIndex(cursor, "totNewAds");
            final int columnIndex21 = CursorUtils.getColumnIndex(cursor, "notificationTimestamps");
            final int columnIndex22 = CursorUtils.getColumnIndex(cursor, "isActiveSearchEnabled");
            final int columnIndex23 = CursorUtils.getColumnIndex(cursor, "pushIds");
            // Presized to the row count, so adding n rows needs no regrowth. moveToNext advances
            // until it returns false, so an empty cursor skips the loop and the empty list is
            // returned.
            final ArrayList list = new ArrayList<Object>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Search search = new Search();
                Long value;
                // Each nullable column is checked with isNull before it is read, because a
                // primitive getLong cannot express SQL NULL. The boxed Long keeps a missing id
                // distinct from an id of 0.
                if (cursor.isNull(columnIndex)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex);
                }
                search._id = value;
                Long millisToDate;
                if (cursor.isNull(columnIndex2)) {
                    millisToDate = null;
                }
                else {
                    millisToDate = cursor.getLong(columnIndex2);
                }
                // The raw millisecond value, which may be null, goes to
                // CommonHelpers.millisToDate, and the entity gets whatever that helper returns.
                // The same path fills lastview_timestamp below.
                search.creation_timestamp = CommonHelpers.millisToDate(millisToDate);
                String string;
                if (cursor.isNull(columnIndex3)) {
                    string = null;
                }
                else {
                    string = cursor.getString(columnIndex3);
                }
                search.filters_hash_code = string;
                Number n;
                // Booleans are stored as integers and read in two steps: first a nullable number,
                // then a non-zero test. A stored 0 gives false, 1 or 2 give true, and NULL leaves
                // the field null, so the field has three states.
                if (cursor.isNull(columnIndex4)) {
                    n = null;
                }
                else {
                    n = cursor.getInt(columnIndex4);
                }
                Boolean has_local_changes;
                if (n == null) {
                    has_local_changes = null;
                }
                else {
                    has_local_changes = (n.intValue() != 0);
                }
                search.has_local_changes = has_local_changes;
                Integer lastmodification_timestamp;
                if (cursor.isNull(columnIndex5)) {
                    lastmodification_timestamp = null;
                }
                else {
                    lastmodification_timestamp = cursor.getInt(columnIndex5);
                }
                // Unlike the two timestamps above, this column is copied as a nullable Integer and
                // gets no date conversion.
                search.lastmodification_timestamp = lastmodification_timestamp;
                Long millisToDate2;
                if (cursor.isNull(columnIndex6)) {
                    millisToDate2 = null;
                }
                else {
                    millisToDate2 = cursor.getLong(columnIndex6);
                }
                search.lastview_timestamp = CommonHelpers.millisToDate(millisToDate2);
                String string2;
                if (cursor.isNull(columnIndex7)) {
                    string2 = null;
                }
                else {
                    string2 = cursor.getString(columnIndex7);
                }
                search.name = string2;
                Integer numviews;
                if (cursor.isNull(columnIndex8)) {
                    numviews = null;
                }
                else {
                    numviews = cursor.getInt(columnIndex8);
                }
                search.numviews = numviews;
                String remote_id;
                if (cursor.isNull(columnIndex9)) {
                    remote_id = null;
                }
                else {
                    remote_id = cursor.getString(columnIndex9);
                }
                // remote_id is kept as nullable text exactly as stored; no parsing is done on it.
                search.remote_id = remote_id;
                Integer status;
                if (cursor.isNull(columnIndex10)) {
                    status = null;
                }
                else {
                    status = cursor.getInt(columnIndex10);
                }
                search.status = status;
                String version;
                if (cursor.isNull(columnIndex11)) {
                    version = null;
                }
                else {
                    version = cursor.getString(columnIndex11);
                }
                search.version = version;
                // The local value is reused here for user_id, and later for both push timestamps.
                // Each use assigns it on both branches before the field is set, so a value from an
                // earlier column or row cannot leak through.
                if (cursor.isNull(columnIndex12)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex12);
                }
                search.user_id = value;
                String s;
                if (cursor.isNull(columnIndex13)) {
                    s = null;
                }
                else {
                    s = cursor.getString(columnIndex13);
                }
                // The filters column is read as text and turned into the entity's map by
                // CommonHelpers.parseMap. A NULL cell is passed to that helper as null, and its
                // handling decides the resulting field.
                search.filters = CommonHelpers.parseMap(s);
                if (cursor.isNull(columnIndex14)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex14);
                }
                // Both push timestamps stay raw nullable Longs, with no date conversion, unlike
                // creation_timestamp and lastview_timestamp.
                search.lastReceivedPushTimestamp = value;
                if (cursor.isNull(columnIndex15)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex15);
                }
                search.lastInteractionPushTimestamp = value;
                // These four flags and totNewAds are read without an isNull check, so unlike the
                // three-state booleans they are set from a plain integer test: 0 gives false and
                // any other integer gives true.
                search.isPushEnabled = (cursor.getInt(columnIndex16) != 0);
                search.isEmailEnabled = (cursor.getInt(columnIndex17) != 0);
                search.isImmediatePushEnabled = (cursor.getInt(columnIndex18) != 0);
                search.isDailyPushEnabled = (cursor.getInt(columnIndex19) != 0);
                search.totNewAds = cursor.getInt(columnIndex20);
                String notificationTimestamps;
                if (cursor.isNull(columnIndex21)) {
                    notificationTimestamps = null;
                }
                else {
                    notificationTimestamps = cursor.getString(columnIndex21);
                }
                // notificationTimestamps is copied as nullable text; no splitting or parsing
                // happens here.
                search.notificationTimestamps = notificationTimestamps;
                Number n2;
                // Same three-state conversion as has_local_changes: NULL gives null, 0 gives
                // false, anything else gives true.
                if (cursor.isNull(columnIndex22)) {
                    n2 = null;
                }
                else {
                    n2 = cursor.getInt(columnIndex22);
                }
                Boolean isActiveSearchEnabled;
                if (n2 == null) {
                    isActiveSearchEnabled = null;
                }
                else {
                    isActiveSearchEnabled = (n2.intValue() != 0);
                }
                search.isActiveSearchEnabled = isActiveSearchEnabled;
                String pushIds;
                if (cursor.isNull(columnIndex23)) {
                    pushIds = null;
                }
                else {
                    pushIds = cursor.getString(columnIndex23);
                }
                search.pushIds = pushIds;
                // A Search is added only after all 23 fields are set. If any read or helper
                // throws, the exception leaves the method with no partial list returned.
                list.add(search);
            }
            return list;
        }
        finally {
            // Runs on both the normal return and on exceptions, so the cursor is closed before the
            // caller receives the list.
            cursor.close();
        }
    }

    /**
     * Used by kind 6. Does the same query-and-map work as readSearches, with identical column
     * handling. Which rows come back depends only on the query given at construction, not on
     * anything in this method.
     */
    private final Object readAllSearches() {
        final Cursor cursor = AppUtils.queryCopyingWindowedCursor(this.source.database, this.query, false);
        try {
            final int columnIndex = CursorUtils.getColumnIndex(cursor, "_id");
            final int columnIndex2 = CursorUtils.getColumnIndex(cursor, "creation_timestamp");
            final int columnIndex3 = CursorUtils.getColumnIndex(cursor, "filters_hash_code");
            final int columnIndex4 = CursorUtils.getColumnIndex(cursor, "has_local_changes");
            final int columnIndex5 = CursorUtils.getColumnIndex(cursor, "lastmodification_timestamp");
            final int columnIndex6 = CursorUtils.getColumnIndex(cursor, "lastview_timestamp");
            final int columnIndex7 = CursorUtils.getColumnIndex(cursor, "name");
            final int columnIndex8 = CursorUtils.getColumnIndex(cursor, "numviews");
            final int columnIndex9 = CursorUtils.getColumnIndex(cursor, "remote_id");
            final int columnIndex10 = CursorUtils.getColumnIndex(cursor, "status");
            final int columnIndex11 = CursorUtils.getColumnIndex(cursor, "version");
            final int columnIndex12 = CursorUtils.getColumnIndex(cursor, "user_id");
            final int columnIndex13 = CursorUtils.getColumnIndex(cursor, "filters");
            final int columnIndex14 = CursorUtils.getColumnIndex(cursor, "lastReceivedPushTimestamp");
            final int columnIndex15 = CursorUtils.getColumnIndex(cursor, "lastInteractionPushTimestamp");
            final int columnIndex16 = CursorUtils.getColumnIndex(cursor, "isPushEnabled");
            final int columnIndex17 = CursorUtils.getColumnIndex(cursor, "isEmailEnabled");
            final int columnIndex18 = CursorUtils.getColumnIndex(cursor, "isImmediatePushEnabled");
            final int columnIndex19 = CursorUtils.getColumnIndex(cursor, "isDailyPushEnabled");
            final int columnIndex20 = CursorUtils.getColumnIndex(cursor, "totNewAds");
            final int columnIndex21 = CursorUtils.getColumnIndex(cursor, "notificationTimestamps");
            final int columnIndex22 = CursorUtils.getColumnIndex(cursor, "isActiveSearchEnabled");
            final int columnIndex23 = CursorUtils.getColumnIndex(cursor, "pushIds");
            // Same presizing and empty-result behaviour as readSearches: a query with no rows
            // returns an empty list.
            final ArrayList list = new ArrayList<Object>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Search search = new Search();
                Long value;
                if (cursor.isNull(columnIndex)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex);
                }
                search._id = value;
                Long millisToDate;
                if (cursor.isNull(columnIndex2)) {
                    millisToDate = null;
                }
                else {
                    millisToDate = cursor.getLong(columnIndex2);
                }
                search.creation_timestamp = CommonHelpers.millisToDate(millisToDate);
                String string;
                if (cursor.isNull(columnIndex3)) {
                    string = null;
                }
                else {
                    string = cursor.getString(columnIndex3);
                }
                search.filters_hash_code = string;
                Number n;
                // Three-state read: a row holding 0 sets the field to false, 1 sets it to true,
                // and NULL leaves it null.
                if (cursor.isNull(columnIndex4)) {
                    n = null;
                }
                else {
                    n = cursor.getInt(columnIndex4);
                }
                Boolean has_local_changes;
                if (n == null) {
                    has_local_changes = null;
                }
                else {
                    has_local_changes = (n.intValue() != 0);
                }
                search.has_local_changes = has_local_changes;
                Integer lastmodification_timestamp;
                if (cursor.isNull(columnIndex5)) {
                    lastmodification_timestamp = null;
                }
                else {
                    lastmodification_timestamp = cursor.getInt(columnIndex5);
                }
                search.lastmodification_timestamp = lastmodification_timestamp;
                Long millisToDate2;
                if (cursor.isNull(columnIndex6)) {
                    millisToDate2 = null;
                }
                else {
                    millisToDate2 = cursor.getLong(columnIndex6);
                }
                search.lastview_timestamp = CommonHelpers.millisToDate(millisToDate2);
                String string2;
                if (cursor.isNull(columnIndex7)) {
                    string2 = null;
                }
                else {
                    string2 = cursor.getString(columnIndex7);
                }
                search.name = string2;
                Integer numviews;
                if (cursor.isNull(columnIndex8)) {
                    numviews = null;
                }
                else {
                    numviews = cursor.getInt(columnIndex8);
                }
                search.numviews = numviews;
                String remote_id;
                if (cursor.isNull(columnIndex9)) {
                    remote_id = null;
                }
                else {
                    remote_id = cursor.getString(columnIndex9);
                }
                search.remote_id = remote_id;
                Integer status;
                if (cursor.isNull(columnIndex10)) {
                    status = null;
                }
                else {
                    status = cursor.getInt(columnIndex10);
                }
                search.status = status;
                String version;
                if (cursor.isNull(columnIndex11)) {
                    version = null;
                }
                else {
                    version = cursor.getString(columnIndex11);
                }
                search.version = version;
                // value is reassigned here for user_id and then for the two push timestamps; each
                // branch writes it before use.
                if (cursor.isNull(columnIndex12)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex12);
                }
                search.user_id = value;
                String s;
                if (cursor.isNull(columnIndex13)) {
                    s = null;
                }
                else {
                    s = cursor.getString(columnIndex13);
                }
                search.filters = CommonHelpers.parseMap(s);
                if (cursor.isNull(columnIndex14)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex14);
                }
                search.lastReceivedPushTimestamp = value;
                if (cursor.isNull(columnIndex15)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndex15);
                }
                search.lastInteractionPushTimestamp = value;
                // The non-null flags follow the same plain non-zero test as in readSearches.
                search.isPushEnabled = (cursor.getInt(columnIndex16) != 0);
                search.isEmailEnabled = (cursor.getInt(columnIndex17) != 0);
                search.isImmediatePushEnabled = (cursor.getInt(columnIndex18) != 0);
                search.isDailyPushEnabled = (cursor.getInt(columnIndex19) != 0);
                search.totNewAds = cursor.getInt(columnIndex20);
                String notificationTimestamps;
                if (cursor.isNull(columnIndex21)) {
                    notificationTimestamps = null;
                }
                else {
                    notificationTimestamps = cursor.getString(columnIndex21);
                }
                search.notificationTimestamps = notificationTimestamps;
                Number n2;
                if (cursor.isNull(columnIndex22)) {
                    n2 = null;
                }
                else {
                    n2 = cursor.getInt(columnIndex22);
                }
                Boolean isActiveSearchEnabled;
                if (n2 == null) {
                    isActiveSearchEnabled = null;
                }
                else {
                    isActiveSearchEnabled = (n2.intValue() != 0);
                }
                search.isActiveSearchEnabled = isActiveSearchEnabled;
                String pushIds;
                if (cursor.isNull(columnIndex23)) {
                    pushIds = null;
                }
                else {
                    pushIds = cursor.getString(columnIndex23);
                }
                search.pushIds = pushIds;
                list.add(search);
            }
            return list;
        }
        finally {
            // Closes the cursor on every exit path, after the list is fully built.
            cursor.close();
        }
    }

    /**
     * Dispatches on kind and returns the result boxed as Object: an ArrayList of Search for list
     * branches, or an int autoboxed to Integer for count branches. Each call opens a fresh cursor,
     * so repeated calls re-run the query and see current data.
     */
    @Override
    public final Object call()
    {
        switch (this.kind)
        {
            // Reached for any kind outside 1 through 6, for example 0 never reaches here but 7 or
            // -1 do, and builds the same Search list as case 0. Putting default first in the
            // switch does not change which case matches.
            default: {
                final Cursor c = AppUtils.queryCopyingWindowedCursor(this.source.database, this.query, false);
                try {
                    final int columnIndexOrThrow = CursorUtils.getColumnIndex(c, "_id");
                    final int columnIndexOrThrow2 = CursorUtils.getColumnIndex(c, "creation_timestamp");
                    final int columnIndexOrThrow3 = CursorUtils.getColumnIndex(c, "filters_hash_code");
                    final int columnIndexOrThrow4 = CursorUtils.getColumnIndex(c, "has_local_changes");
                    final int columnIndexOrThrow5 = CursorUtils.getColumnIndex(c, "lastmodification_timestamp");
                    final int columnIndexOrThrow6 = CursorUtils.getColumnIndex(c, "lastview_timestamp");
                    final int columnIndexOrThrow7 = CursorUtils.getColumnIndex(c, "name");
                    final int columnIndexOrThrow8 = CursorUtils.getColumnIndex(c, "numviews");
                    final int columnIndexOrThrow9 = CursorUtils.getColumnIndex(c, "remote_id");
                    final int columnIndexOrThrow10 = CursorUtils.getColumnIndex(c, "status");
                    final int columnIndexOrThrow11 = CursorUtils.getColumnIndex(c, "version");
                    final int columnIndexOrThrow12 = CursorUtils.getColumnIndex(c, "user_id");
                    final int columnIndexOrThrow13 = CursorUtils.getColumnIndex(c, "filters");
                    final int columnIndexOrThrow14 = CursorUtils.getColumnIndex(c, "lastReceivedPushTimestamp");
                    final int columnIndexOrThrow15 = CursorUtils.getColumnIndex(c, "lastInteractionPushTimestamp");
                    final int columnIndexOrThrow16 = CursorUtils.getColumnIndex(c, "isPushEnabled");
                    final int columnIndexOrThrow17 = CursorUtils.getColumnIndex(c, "isEmailEnabled");
                    final int columnIndexOrThrow18 = CursorUtils.getColumnIndex(c, "isImmediatePushEnabled");
                    final int columnIndexOrThrow19 = CursorUtils.getColumnIndex(c, "isDailyPushEnabled");
                    final int columnIndexOrThrow20 = CursorUtils.getColumnIndex(c, "totNewAds");
                    final int columnIndexOrThrow21 = CursorUtils.getColumnIndex(c, "notificationTimestamps");
                    final int columnIndexOrThrow22 = CursorUtils.getColumnIndex(c, "isActiveSearchEnabled");
                    final int columnIndexOrThrow23 = CursorUtils.getColumnIndex(c, "pushIds");
                    // Typed as an ArrayList of Search, unlike the raw lists in the private
                    // readers; the contents and order are the same.
                    final ArrayList<Search> _result = new ArrayList<Search>(c.getCount());
                    while (c.moveToNext()) {
                        final Search _item = new Search();
                        Long _tmpId;
                        if (c.isNull(columnIndexOrThrow)) {
                            _tmpId = null;
                        }
                        else {
                            _tmpId = c.getLong(columnIndexOrThrow);
                        }
                        _item._id = _tmpId;
                        Long _tmp;
                        if (c.isNull(columnIndexOrThrow2)) {
                            _tmp = null;
                        }
                        else {
                            _tmp = c.getLong(columnIndexOrThrow2);
                        }
                        _item.creation_timestamp = CommonHelpers.millisToDate(_tmp);
                        String filters_hash_code;
                        if (c.isNull(columnIndexOrThrow3)) {
                            filters_hash_code = null;
                        }
                        else {
                            filters_hash_code = c.getString(columnIndexOrThrow3);
                        }
                        _item.filters_hash_code = filters_hash_code;
                        // The ternary boxes getInt into an Integer only for a non-null cell. The
                        // comparison with 0 below unboxes it, so the null check is what keeps a
                        // NULL cell from throwing during that unboxing.
                        final Integer _tmp2 = c.isNull(columnIndexOrThrow4) ? null : c.getInt(columnIndexOrThrow4);
                        Boolean has_local_changes;
                        if (_tmp2 == null) {
                            has_local_changes = null;
                        }
                        else {
                            has_local_changes = (_tmp2 != 0);
                        }
                        _item.has_local_changes = has_local_changes;
                        Integer lastmodification_timestamp;
                        if (c.isNull(columnIndexOrThrow5)) {
                            lastmodification_timestamp = null;
                        }
                        else {
                            lastmodification_timestamp = c.getInt(columnIndexOrThrow5);
                        }
                        _item.lastmodification_timestamp = lastmodification_timestamp;
                        Long _tmp3;
                        if (c.isNull(columnIndexOrThrow6)) {
                            _tmp3 = null;
                        }
                        else {
                            _tmp3 = c.getLong(columnIndexOrThrow6);
                        }
                        // The raw millisecond value, possibly null, is converted by
                        // CommonHelpers.millisToDate, as for creation_timestamp.
                        _item.lastview_timestamp = CommonHelpers.millisToDate(_tmp3);
                        String name;
                        if (c.isNull(columnIndexOrThrow7)) {
                            name = null;
                        }
                        else {
                            name = c.getString(columnIndexOrThrow7);
                        }
                        _item.name = name;
                        Integer numviews;
                        if (c.isNull(columnIndexOrThrow8)) {
                            numviews = null;
                        }
                        else {
                            numviews = c.getInt(columnIndexOrThrow8);
                        }
                        _item.numviews = numviews;
                        String remote_id;
                        if (c.isNull(columnIndexOrThrow9)) {
                            remote_id = null;
                        }
                        else {
                            remote_id = c.getString(columnIndexOrThrow9);
                        }
                        _item.remote_id = remote_id;
                        Integer status;
                        if (c.isNull(columnIndexOrThrow10)) {
                            status = null;
                        }
                        else {
                            status = c.getInt(columnIndexOrThrow10);
                        }
                        _item.status = status;
                        String version;
                        if (c.isNull(columnIndexOrThrow11)) {
                            version = null;
                        }
                        else {
                            version = c.getString(columnIndexOrThrow11);
                        }
                        _item.version = version;
                        Long _tmp4;
                        if (c.isNull(columnIndexOrThrow12)) {
                            _tmp4 = null;
                        }
                        else {
                            _tmp4 = c.getLong(columnIndexOrThrow12);
                        }
                        _item.user_id = _tmp4;
                        String _tmp5;
                        if (c.isNull(columnIndexOrThrow13)) {
                            _tmp5 = null;
                        }
                        else {
                            _tmp5 = c.getString(columnIndexOrThrow13);
                        }
                        // The stored text, or null, is parsed into the filters map by
                        // CommonHelpers.parseMap.
                        _item.filters = CommonHelpers.parseMap(_tmp5);
                        Long _tmp6;
                        if (c.isNull(columnIndexOrThrow14)) {
                            _tmp6 = null;
                        }
                        else {
                            _tmp6 = c.getLong(columnIndexOrThrow14);
                        }
                        _item.lastReceivedPushTimestamp = _tmp6;
                        Long _tmp7;
                        if (c.isNull(columnIndexOrThrow15)) {
                            _tmp7 = null;
                        }
                        else {
                            _tmp7 = c.getLong(columnIndexOrThrow15);
                        }
                        _item.lastInteractionPushTimestamp = _tmp7;
                        // Read with no null check: a cell holding 0 gives false and any other
                        // integer gives true.
                        _item.isPushEnabled = (c.getInt(columnIndexOrThrow16) != 0);
                        _item.isEmailEnabled = (c.getInt(columnIndexOrThrow17) != 0);
                        _item.isImmediatePushEnabled = (c.getInt(columnIndexOrThrow18) != 0);
                        _item.isDailyPushEnabled = (c.getInt(columnIndexOrThrow19) != 0);
                        _item.totNewAds = c.getInt(columnIndexOrThrow20);
                        String notificationTimestamps;
                        if (c.isNull(columnIndexOrThrow21)) {
                            notificationTimestamps = null;
                        }
                        else {
                            notificationTimestamps = c.getString(columnIndexOrThrow21);
                        }
                        _item.notificationTimestamps = notificationTimestamps;
                        // Boxed only when non-null, for the same unboxing reason as
                        // has_local_changes.
                        final Integer _tmp8 = c.isNull(columnIndexOrThrow22) ? null : c.getInt(columnIndexOrThrow22);
                        Boolean isActiveSearchEnabled;
                        if (_tmp8 == null) {
                            isActiveSearchEnabled = null;
                        }
                        else {
                            isActiveSearchEnabled = (_tmp8 != 0);
                        }
                        _item.isActiveSearchEnabled = isActiveSearchEnabled;
                        String pushIds;
                        if (c.isNull(columnIndexOrThrow23)) {
                            pushIds = null;
                        }
                        else {
                            pushIds = c.getString(columnIndexOrThrow23);
                        }
                        _item.pushIds = pushIds;
                        _result.add(_item);
                    }
                    // Returned from inside try, so the finally block closes c only after the list
                    // is complete.
                    return _result;
                }
                finally {
                    c.close();
                }
            }
            case 6: {
                // Delegates to readAllSearches, which owns and closes its own cursor.
                return this.readAllSearches();
            }
            case 5: {
                // Single count value from the first row, 0 when there is none.
                final AdInfo source = this.source;
                final RoomSqlQuery statement = this.query;
                final Cursor c2 = AppUtils.queryCopyingWindowedCursor(source.database, statement, false);
                try {
                    int int1;
                    // moveToFirst returns false on an empty cursor, so a query with no rows yields
                    // 0 instead of failing on getInt. If the first row holds 42, the result is 42,
                    // and any further rows are ignored. Column 0 is read by position, so the
                    // wanted number must be the first selected column.
                    if (c2.moveToFirst()) {
                        int1 = c2.getInt(0);
                    }
                    else {
                        int1 = 0;
                    }
                    return int1;
                }
                finally {
                    c2.close();
                }
            }
            case 4: {
                // Delegates to readSearches, which opens and closes its own cursor.
                return this.readSearches();
            }
            // Same first-row integer read as case 5. Kinds 1, 2, 3 and 5 differ only in the query
            // passed at construction.
            case 3: {
                final AdInfo source2 = this.source;
                final RoomSqlQuery statement2 = this.query;
                final Cursor c3 = AppUtils.queryCopyingWindowedCursor(source2.database, statement2, false);
                try {
                    int int2;
                    if (c3.moveToFirst()) {
                        int2 = c3.getInt(0);
                    }
                    else {
                        int2 = 0;
                    }
                    // The int is autoboxed to Integer because call() returns Object.
                    return int2;
                }
                finally {
                    c3.close();
                }
            }
            // Identical first-row read; an empty result returns 0.
            case 2: {
                final AdInfo source3 = this.source;
                final RoomSqlQuery statement3 = this.query;
                final Cursor c4 = AppUtils.queryCopyingWindowedCursor(source3.database, statement3, false);
                try {
                    int int3;
                    if (c4.moveToFirst()) {
                        int3 = c4.getInt(0);
                    }
                    else {
                        int3 = 0;
                    }
                    return int3;
                }
                finally {
                    c4.close();
                }
            }
            // Identical first-row read; the cursor is closed in finally even if getInt throws.
            case 1: {
                final AdInfo source4 = this.source;
                final RoomSqlQuery statement4 = this.query;
                final Cursor c5 = AppUtils.queryCopyingWindowedCursor(source4.database, statement4, false);
                try {
                    int int4;
                    if (c5.moveToFirst()) {
                        int4 = c5.getInt(0);
                    }
                    else {
                        int4 = 0;
                    }
                    return int4;
                }
                finally {
                    c5.close();
                }
            }
            // Explicit list-mapping branch. Its row conversion matches the default branch and both
            // private readers, so a column change has to be made in all four.
            case 0: {
                final Cursor c6 = AppUtils.queryCopyingWindowedCursor(this.source.database, this.query, false);
                try {
                    final int columnIndexOrThrow24 = CursorUtils.getColumnIndex(c6, "_id");
                    final int columnIndexOrThrow25 = CursorUtils.getColumnIndex(c6, "creation_timestamp");
                    final int columnIndexOrThrow26 = CursorUtils.getColumnIndex(c6, "filters_hash_code");
                    final int columnIndexOrThrow27 = CursorUtils.getColumnIndex(c6, "has_local_changes");
                    final int columnIndexOrThrow28 = CursorUtils.getColumnIndex(c6, "lastmodification_timestamp");
                    final int columnIndexOrThrow29 = CursorUtils.getColumnIndex(c6, "lastview_timestamp");
                    final int columnIndexOrThrow30 = CursorUtils.getColumnIndex(c6, "name");
                    final int columnIndexOrThrow31 = CursorUtils.getColumnIndex(c6, "numviews");
                    final int columnIndexOrThrow32 = CursorUtils.getColumnIndex(c6, "remote_id");
                    final int columnIndexOrThrow33 = CursorUtils.getColumnIndex(c6, "status");
                    final int columnIndexOrThrow34 = CursorUtils.getColumnIndex(c6, "version");
                    final int columnIndexOrThrow35 = CursorUtils.getColumnIndex(c6, "user_id");
                    final int columnIndexOrThrow36 = CursorUtils.getColumnIndex(c6, "filters");
                    final int columnIndexOrThrow37 = CursorUtils.getColumnIndex(c6, "lastReceivedPushTimestamp");
                    final int columnIndexOrThrow38 = CursorUtils.getColumnIndex(c6, "lastInteractionPushTimestamp");
                    final int columnIndexOrThrow39 = CursorUtils.getColumnIndex(c6, "isPushEnabled");
                    final int columnIndexOrThrow40 = CursorUtils.getColumnIndex(c6, "isEmailEnabled");
                    final int columnIndexOrThrow41 = CursorUtils.getColumnIndex(c6, "isImmediatePushEnabled");
                    final int columnIndexOrThrow42 = CursorUtils.getColumnIndex(c6, "isDailyPushEnabled");
                    final int columnIndexOrThrow43 = CursorUtils.getColumnIndex(c6, "totNewAds");
                    final int columnIndexOrThrow44 = CursorUtils.getColumnIndex(c6, "notificationTimestamps");
                    final int columnIndexOrThrow45 = CursorUtils.getColumnIndex(c6, "isActiveSearchEnabled");
                    final int columnIndexOrThrow46 = CursorUtils.getColumnIndex(c6, "pushIds");
                    final ArrayList<Search> _result2 = new ArrayList<Search>(c6.getCount());
                    while (c6.moveToNext()) {
                        final Search _item2 = new Search();
                        Long _tmpId2;
                        if (c6.isNull(columnIndexOrThrow24)) {
                            _tmpId2 = null;
                        }
                        else {
                            _tmpId2 = c6.getLong(columnIndexOrThrow24);
                        }
                        _item2._id = _tmpId2;
                        Long _tmp13;
                        if (c6.isNull(columnIndexOrThrow25)) {
                            _tmp13 = null;
                        }
                        else {
                            _tmp13 = c6.getLong(columnIndexOrThrow25);
                        }
                        // Nullable milliseconds are handed to CommonHelpers.millisToDate for the
                        // date field.
                        _item2.creation_timestamp = CommonHelpers.millisToDate(_tmp13);
                        String filters_hash_code2;
                        if (c6.isNull(columnIndexOrThrow26)) {
                            filters_hash_code2 = null;
                        }
                        else {
                            filters_hash_code2 = c6.getString(columnIndexOrThrow26);
                        }
                        _item2.filters_hash_code = filters_hash_code2;
                        // Boxed only when the cell is non-null; otherwise the unboxing in the
                        // comparison would throw.
                        final Integer _tmp14 = c6.isNull(columnIndexOrThrow27) ? null : c6.getInt(columnIndexOrThrow27);
                        Boolean has_local_changes2;
                        if (_tmp14 == null) {
                            has_local_changes2 = null;
                        }
                        else {
                            has_local_changes2 = (_tmp14 != 0);
                        }
                        _item2.has_local_changes = has_local_changes2;
                        Integer lastmodification_timestamp2;
                        if (c6.isNull(columnIndexOrThrow28)) {
                            lastmodification_timestamp2 = null;
                        }
                        else {
                            lastmodification_timestamp2 = c6.getInt(columnIndexOrThrow28);
                        }
                        _item2.lastmodification_timestamp = lastmodification_timestamp2;
                        Long _tmp15;
                        if (c6.isNull(columnIndexOrThrow29)) {
                            _tmp15 = null;
                        }
                        else {
                            _tmp15 = c6.getLong(columnIndexOrThrow29);
                        }
                        _item2.lastview_timestamp = CommonHelpers.millisToDate(_tmp15);
                        String name2;
                        if (c6.isNull(columnIndexOrThrow30)) {
                            name2 = null;
                        }
                        else {
                            name2 = c6.getString(columnIndexOrThrow30);
                        }
                        _item2.name = name2;
                        Integer numviews2;
                        if (c6.isNull(columnIndexOrThrow31)) {
                            numviews2 = null;
                        }
                        else {
                            numviews2 = c6.getInt(columnIndexOrThrow31);
                        }
                        _item2.numviews = numviews2;
                        String remote_id2;
                        if (c6.isNull(columnIndexOrThrow32)) {
                            remote_id2 = null;
                        }
                        else {
                            remote_id2 = c6.getString(columnIndexOrThrow32);
                        }
                        _item2.remote_id = remote_id2;
                        Integer status2;
                        if (c6.isNull(columnIndexOrThrow33)) {
                            status2 = null;
                        }
                        else {
                            status2 = c6.getInt(columnIndexOrThrow33);
                        }
                        _item2.status = status2;
                        String version2;
                        if (c6.isNull(columnIndexOrThrow34)) {
                            version2 = null;
                        }
                        else {
                            version2 = c6.getString(columnIndexOrThrow34);
                        }
                        _item2.version = version2;
                        Long _tmp16;
                        if (c6.isNull(columnIndexOrThrow35)) {
                            _tmp16 = null;
                        }
                        else {
                            _tmp16 = c6.getLong(columnIndexOrThrow35);
                        }
                        _item2.user_id = _tmp16;
                        String _tmp17;
                        if (c6.isNull(columnIndexOrThrow36)) {
                            _tmp17 = null;
                        }
                        else {
                            _tmp17 = c6.getString(columnIndexOrThrow36);
                        }
                        // Filter text, or null, is parsed by CommonHelpers.parseMap.
                        _item2.filters = CommonHelpers.parseMap(_tmp17);
                        Long _tmp18;
                        if (c6.isNull(columnIndexOrThrow37)) {
                            _tmp18 = null;
                        }
                        else {
                            _tmp18 = c6.getLong(columnIndexOrThrow37);
                        }
                        _item2.lastReceivedPushTimestamp = _tmp18;
                        Long _tmp19;
                        if (c6.isNull(columnIndexOrThrow38)) {
                            _tmp19 = null;
                        }
                        else {
                            _tmp19 = c6.getLong(columnIndexOrThrow38);
                        }
                        _item2.lastInteractionPushTimestamp = _tmp19;
                        // Non-null flags: 0 gives false and any other integer gives true.
                        _item2.isPushEnabled = (c6.getInt(columnIndexOrThrow39) != 0);
                        _item2.isEmailEnabled = (c6.getInt(columnIndexOrThrow40) != 0);
                        _item2.isImmediatePushEnabled = (c6.getInt(columnIndexOrThrow41) != 0);
                        _item2.isDailyPushEnabled = (c6.getInt(columnIndexOrThrow42) != 0);
                        _item2.totNewAds = c6.getInt(columnIndexOrThrow43);
                        String notificationTimestamps2;
                        if (c6.isNull(columnIndexOrThrow44)) {
                            notificationTimestamps2 = null;
                        }
                        else {
                            notificationTimestamps2 = c6.getString(columnIndexOrThrow44);
                        }
                        _item2.notificationTimestamps = notificationTimestamps2;
                        // Three-state read: NULL gives null, 0 gives false, non-zero gives true.
                        final Integer _tmp20 = c6.isNull(columnIndexOrThrow45) ? null : c6.getInt(columnIndexOrThrow45);
                        Boolean isActiveSearchEnabled2;
                        if (_tmp20 == null) {
                            isActiveSearchEnabled2 = null;
                        }
                        else {
                            isActiveSearchEnabled2 = (_tmp20 != 0);
                        }
                        _item2.isActiveSearchEnabled = isActiveSearchEnabled2;
                        String pushIds2;
                        if (c6.isNull(columnIndexOrThrow46)) {
                            pushIds2 = null;
                        }
                        else {
                            pushIds2 = c6.getString(columnIndexOrThrow46);
                        }
                        _item2.pushIds = pushIds2;
                        _result2.add(_item2);
                    }
                    // An empty query result reaches here with an empty list, never null.
                    return _result2;
                }
                finally {
                    c6.close();
                }
            }
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize()
    {
        // Both the default branch and cases 1 through 6 call release, so the query is released for
        // every kind when the instance is finalized.
        switch (this.kind)
        {
            default: {
                // Only the query is released here; every cursor was already closed inside call()
                // or the private readers.
                this.query.release();
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                this.query.release();
            }
        }
    }
}
