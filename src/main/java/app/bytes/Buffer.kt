package app.bytes

/**
 * An in-memory byte buffer, written at the end and read from the front; the parts of okio's
 * buffer the JSON name encoders use.
 */
class Buffer {

    private val bytes = okio.Buffer()

    /** The number of bytes not read yet. */
    val size: Long
        get() = bytes.size

    fun writeByte(b: Int): Buffer {
        bytes.writeByte(b)
        return this
    }

    fun writeUtf8(text: String): Buffer {
        bytes.writeUtf8(text)
        return this
    }

    /** Writes the characters of [text] from [beginIndex] up to, not including, [endIndex]. */
    fun writeUtf8(beginIndex: Int, endIndex: Int, text: String): Buffer {
        bytes.writeUtf8(text, beginIndex, endIndex)
        return this
    }

    fun readByte(): Byte = bytes.readByte()

    fun readByteString(byteCount: Long): ByteChunk = bytes.readByteString(byteCount)
}
