package app.sync

import java.io.InputStream

/**
 * Hands the bytes of [delegate] to the EXIF reader. The reader sizes its buffers from [available],
 * which a buffered source may report as 0, so the stream reports the bytes read so far as still to
 * come until it reaches the end.
 */
class ExifInputStream(private val delegate: InputStream) : InputStream() {

    /** Start with a large guess; the end of the stream brings it down to 0. */
    private var availableBytes = GIGABYTE_IN_BYTES

    override fun read(): Int = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray): Int = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() = delegate.close()

    private fun interceptBytesRead(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }

    private companion object {
        const val GIGABYTE_IN_BYTES = 1024 * 1024 * 1024
    }
}
