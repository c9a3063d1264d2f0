package p5

import android.database.Cursor
import androidx.room.util.getColumnIndex

/** Column lookups of the DAOs' cursors. */
object m {

    /** The index of the column [name] in [cursor], or -1 when the cursor has no such column. */
    @JvmStatic
    fun m(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)
}
