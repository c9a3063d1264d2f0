/*
 * Runs a query and maps each row to an AdDetail through the dao's readAdDetail, then returns the
 * rows as a list. The kind code is stored, but both branches do the same work: open a cursor on
 * the dao's database, set the list capacity to the row count, convert the rows in cursor order and
 * close the cursor in finally.
 */
package app.ad.datasource;

import core.EntryViewModel;

import android.database.Cursor;

import it.mivenia.android.model.entity.AdDetail;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.util3.AppUtils;

public final class EntityListCallable implements Callable {
    public final int kind;

    public final EntryViewModel query;

    public final AdDetailDao dao;

    public EntityListCallable(AdDetailDao adDao, EntryViewModel query, int kind) {
        this.kind = kind;
        this.dao = adDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        AdDetailDao workSource;
        // Kind 0 and every other value take identical paths, so kind has no effect on the result.
        switch (this.kind) {
            default: {
                workSource = this.dao;
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(workSource.database, this.query, false);
                try {
                    ArrayList resultList = new ArrayList(cursor.getCount());

                    // An empty result gives an empty list; readAdDetail is given the cursor
                    // positioned on the current row.
                    while (cursor.moveToNext()) {
                        AdDetail detail = workSource.readAdDetail(cursor);
                        resultList.add(detail);
                    }
                    Object objectList = resultList;
                    return objectList;
                } finally {
                    cursor.close();
                }
            }
            case 0: {
                workSource = this.dao;
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(workSource.database, this.query, false);
                try {
                    ArrayList resultList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        AdDetail detail = workSource.readAdDetail(cursor);
                        resultList.add(detail);
                    }
                    Object objectList = resultList;
                    return objectList;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
