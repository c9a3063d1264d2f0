package bytes

/**
 * An immutable sequence of bytes, ordered byte by byte as unsigned values, a shorter sequence
 * before a longer one it starts.
 */
class Bytes(data: ByteArray) : Comparable<Bytes> {

    private val data: ByteArray = data.copyOf()

    /** The number of bytes. */
    fun size(): Int = data.size

    /** The byte at [index]. */
    fun byteAt(index: Int): Byte = data[index]

    /** Whether the [byteCount] bytes from [offset] are the first [byteCount] bytes of [other]. */
    fun rangeEquals(offset: Int, other: Bytes, byteCount: Int): Boolean {
        if (offset < 0 || byteCount < 0 || offset + byteCount > data.size || byteCount > other.data.size) {
            return false
        }
        for (i in 0 until byteCount) {
            if (data[offset + i] != other.data[i]) return false
        }
        return true
    }

    /** A copy of the bytes. */
    fun toByteArray(): ByteArray = data.copyOf()

    override fun compareTo(other: Bytes): Int {
        val common = minOf(data.size, other.data.size)
        for (i in 0 until common) {
            val mine = data[i].toInt() and 0xff
            val theirs = other.data[i].toInt() and 0xff
            if (mine != theirs) return if (mine < theirs) -1 else 1
        }
        return data.size.compareTo(other.data.size)
    }

    override fun equals(other: Any?): Boolean = other is Bytes && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = "[size=${data.size}]"
}
