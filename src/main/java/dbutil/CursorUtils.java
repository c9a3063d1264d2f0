package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookups for cursors read by hand-written DAO code. Also the base of small constant kinds
 * such as app.ui.ActionKind, which is why it can be extended.
 */
public class CursorUtils {

    protected CursorUtils() {
    }

    /**
     * The index of the column called name, or -1 when the cursor has no such column.
     */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
