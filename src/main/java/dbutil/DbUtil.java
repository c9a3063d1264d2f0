package dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs Room queries for the hand-written DAOs; Room's own {@link DBUtil} under the name the DAOs
 * call it by.
 */
public final class DbUtil {

    private DbUtil() {
    }

    /**
     * Runs query on database and returns its cursor; with maybeCopy set, a windowed cursor that
     * does not hold every row is copied into memory first.
     */
    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy);
    }
}
