package app.imageheader

/**
 * Reads an image header byte by byte, as the header parser walks it; multi-byte values are read
 * high byte first.
 */
interface ByteReader {

    /** The next two bytes as an unsigned 16-bit value. */
    fun getUInt16(): Int

    /** The next byte as an unsigned value, from 0 to 255. */
    fun getUInt8(): Short

    /** Skips up to [count] bytes and returns how many were skipped. */
    fun skip(count: Long): Long

    /** Thrown when the header ends before a value could be read. */
    class EndOfFileException : java.io.IOException("Unexpectedly reached end of a file")
}
