package V6

/**
 * An immutable run of bytes, as the FIDO2 classes keep their binary fields (key handles,
 * client data, PRF results): callers hand a byte array in and get a private copy.
 */
class T_2 private constructor(private val bytes: ByteArray) {

    /** The number of bytes held. */
    val size: Int get() = bytes.size

    /** A fresh copy of the bytes, so the holder stays unchanged. */
    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is T_2 && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    companion object {
        /** The first [length] bytes of [source], copied. */
        @JvmStatic
        fun i(length: Int, source: ByteArray): T_2 = T_2(source.copyOf(length))
    }
}
