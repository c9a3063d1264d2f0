package app.messaging.thread

import android.database.Cursor
import java.io.Closeable

/**
 * Closes [cursor] at the end of a use block.
 */
class CursorCloseable(val cursor: Cursor) : Closeable {
    override fun close() {
        cursor.close()
    }
}
