package app.sources

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Reads [delegate] and keeps a read error in [exception] as well as throwing it, so a decoder that
 * swallows stream errors (BitmapFactory) does not hide it: the caller rethrows it after decoding.
 */
class ErrorCapturingSource(delegate: Source) : ForwardingSource(delegate) {

    /** The first read error, or null while none happened. */
    @JvmField
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
