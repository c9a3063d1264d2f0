package app.core;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.work.Data;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Work spec queries of WorkManager's database. The fetch methods fill, for each work spec id in
 * the map, the list of its related rows: its tags or its progress data.
 */
public final class WorkSpecDao {
    public final WorkDatabase_Impl database;

    public WorkSpecDao(WorkDatabase_Impl database) {
        this.database = database;
    }

    /**
     * Adds to each id's list the tags of that work spec. Ids missing from the table keep an empty
     * list.
     */
    public final void fetchTags(HashMap<String, ArrayList<String>> map) {
        Set<String> ids = map.keySet();
        if (ids.isEmpty()) {
            return;
        }
        // More ids than SQLite binds in one statement are fetched in chunks.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchHashMap(map, true, new MapCallbackAdapter(this, 0));
            return;
        }
        RoomSQLiteQuery statement = byIds("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (", ids);
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList<String> tags = map.get(cursor.getString(1));
                if (tags != null) {
                    tags.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Adds to each id's list the progress data of that work spec. Ids missing from the table keep
     * an empty list.
     */
    public final void fetchProgress(HashMap<String, ArrayList<Data>> map) {
        Set<String> ids = map.keySet();
        if (ids.isEmpty()) {
            return;
        }
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchHashMap(map, true, new MapCallbackAdapter(this, 1));
            return;
        }
        RoomSQLiteQuery statement = byIds("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (", ids);
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList<Data> progress = map.get(cursor.getString(1));
                if (progress != null) {
                    progress.add(Data.fromByteArray(cursor.isNull(0) ? null : cursor.getBlob(0)));
                }
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * The statement head followed by one placeholder per id, with the ids bound in order.
     */
    private static RoomSQLiteQuery byIds(String head, Set<String> ids) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(head);
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        int index = 1;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        return statement;
    }
}
