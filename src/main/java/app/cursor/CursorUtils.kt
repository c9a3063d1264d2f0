package app.cursor

import android.database.Cursor
import util.LangHelper

/**
 * Column lookups for hand-read cursors, and the language codes the app offers.
 */
object CursorUtils {

    /**
     * The index of the column called [name]; throws IllegalArgumentException when the cursor has
     * no such column.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        cursors.CursorUtils.getColumnIndexOrThrow(cursor, name)

    /** The codes of the languages the app can be shown in, in the order they are listed. */
    @JvmStatic
    fun entries(): List<String> = LangHelper.languages.keys.toList()
}
