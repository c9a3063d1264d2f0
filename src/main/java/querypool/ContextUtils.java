package querypool;

import androidx.room.RoomSQLiteQuery;

import persistence.RoomSqlQuery;

public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Takes a query from the pool with room for argumentCount arguments.
     */
    public static RoomSqlQuery acquire(int argumentCount, String sql) {
        return new RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
