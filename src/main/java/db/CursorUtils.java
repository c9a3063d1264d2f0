package db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookups for cursors read by hand-written DAO code.
 */
public final class CursorUtils {

    private CursorUtils() {
    }

    /**
     * The index of the column called name, or -1 when the cursor has no such column.
     */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /**
     * The index of the column called name; throws IllegalArgumentException when the cursor has no
     * such column.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
