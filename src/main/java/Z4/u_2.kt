package Z4

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media data read from [buffer], from its start up to its limit. */
class u_2(private val buffer: ByteBuffer) : MediaDataSource() {

    /** Copies up to [size] bytes from [position] into [destination]; -1 at the end of the data. */
    override fun readAt(position: Long, destination: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) {
            return -1
        }
        buffer.position(position.toInt())
        val count = minOf(size, buffer.remaining())
        buffer.get(destination, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
