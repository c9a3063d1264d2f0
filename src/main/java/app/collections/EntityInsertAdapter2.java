package app.collections;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import saved.ads.RenveLioCollectionAdDetailCrossRef;
import kotlin.collections.builders.ListBuilder;

/**
 * Inserts links between a user's ad and a collection; a link that already exists is left as it
 * is. The mode is kept for the callers that build it with one.
 */
public final class EntityInsertAdapter2 extends EntityInsertionAdapter<Object> {
    public final int mode;

    public EntityInsertAdapter2(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `RenveLioCollectionAdDetailCrossRef` (`user_id`,`adId`,`collectionId`) VALUES (?,?,?)";
    }

    /** Binds the three columns of a link, in the order of createQuery. */
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        RenveLioCollectionAdDetailCrossRef link = (RenveLioCollectionAdDetailCrossRef) entity;
        statement.bindLong(1, link.getUserId());
        statement.bindString(2, link.getAdId());
        statement.bindString(3, link.getCollectionId());
    }

    /**
     * Inserts every link of [entities] and returns the row ids, in order; an ignored link gives
     * -1.
     */
    public ListBuilder<Long> handleMultiple(List<?> entities) {
        ListBuilder<Long> ids = new ListBuilder<>(entities.size());
        SupportSQLiteStatement statement = acquire();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                ids.add(statement.executeInsert());
            }
        } finally {
            release(statement);
        }
        return (ListBuilder<Long>) ids.build();
    }
}
