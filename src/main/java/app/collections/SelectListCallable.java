/*
 * Applies the DAO's delete adapter (mode 0) or insert adapter (any other mode) to a whole list of
 * entities inside one transaction. It returns the ListBuilder that the adapter produces.
 */
package app.collections;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.builders.ListBuilder;
import persistence.AppDatabase;

public final class SelectListCallable implements Callable {
    public final int mode;
    public final RenveLioCollectionDao database;
    /**
     * Passed to the adapter as a single batch, so either all entries commit or none do.
     */
    public final List items;

    public SelectListCallable(RenveLioCollectionDao renveLioCollectionDao, List list, int mode) {
        this.mode = mode;
        this.database = renveLioCollectionDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                RenveLioCollectionDao renveLioCollectionDao = this.database;
                AppDatabase roomDatabase = renveLioCollectionDao.database;
                roomDatabase.beginTransaction();
                try {
                    ListBuilder deleted = renveLioCollectionDao.deleteAdapter.handleMultiple(this.items);
                    // Reached only if handleMultiple returns normally; otherwise endTransaction in
                    // the finally rolls back the batch.
                    roomDatabase.setTransactionSuccessful();
                    return deleted;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RenveLioCollectionDao renveLioCollectionDao2 = this.database;
                AppDatabase roomDatabase2 = renveLioCollectionDao2.database;
                roomDatabase2.beginTransaction();
                try {
                    ListBuilder inserted = renveLioCollectionDao2.insertAdapter.handleMultiple(this.items);
                    roomDatabase2.setTransactionSuccessful();
                    return inserted;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
