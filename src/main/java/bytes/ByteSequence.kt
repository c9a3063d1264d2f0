package bytes

/**
 * An immutable sequence of bytes, compared by content.
 */
class ByteSequence private constructor(private val bytes: ByteArray) {

    /** A copy of the bytes. */
    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is ByteSequence && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    companion object {

        /** The first [length] bytes of [bytes], copied. */
        @JvmStatic
        fun fromBytes(length: Int, bytes: ByteArray): ByteSequence = ByteSequence(bytes.copyOf(length))
    }
}
