package app.sync

import com.google.android.gms.internal.measurement.s1_2
import connection.Connection
import connection.Connections
import util.Closeables

class ResourceHolder(
    val api: Connection?,
    val factory: () -> Any?,
    val builder: s1_2
) : FiltersListState() {
    var closed: Boolean = false

    override fun getSettings(): s1_2 = builder

    /**
     * Close and getConnection share this lock, so a close cannot land partway through a
     * getConnection call.
     */
    @Synchronized
    override fun close() {
        closed = true
        api?.let { Closeables.closeQuietly(it) }
    }

    @Synchronized
    override fun getConnection(): Connection {
        // Once closed, every later call throws, even if a connection was present.
        if (closed) throw IllegalStateException("closed")
        // Without a connection there is nothing to open, so this path ends in a NullPointerException.
        return api ?: run {
            Connections.DEFAULT.open(null!!)
            throw NullPointerException()
        }
    }
}
