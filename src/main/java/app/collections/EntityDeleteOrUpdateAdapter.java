package app.collections;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import saved.ads.RenveLioCollectionAdDetailCrossRef;
import kotlin.collections.builders.ListBuilder;

/**
 * Deletes links between a user's ad and a collection, matched on all three columns. The mode is
 * kept for the callers that build it with one.
 */
public final class EntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int mode;

    public EntityDeleteOrUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `RenveLioCollectionAdDetailCrossRef` WHERE `user_id` = ? AND `adId` = ? AND `collectionId` = ?";
    }

    /** Binds the three key columns of a link, in the order of createQuery. */
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        RenveLioCollectionAdDetailCrossRef link = (RenveLioCollectionAdDetailCrossRef) entity;
        statement.bindLong(1, link.getUserId());
        statement.bindString(2, link.getAdId());
        statement.bindString(3, link.getCollectionId());
    }

    /** Deletes every link of [entities] and returns the rows each delete removed, in order. */
    public ListBuilder<Integer> handleMultiple(List<?> entities) {
        ListBuilder<Integer> counts = new ListBuilder<>(entities.size());
        SupportSQLiteStatement statement = acquire();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                counts.add(statement.executeUpdateDelete());
            }
        } finally {
            release(statement);
        }
        return (ListBuilder<Integer>) counts.build();
    }
}
