package hashing

/** Buffers for writing digests as lowercase hex. */
object Hex {

    /** The hex digits, by value. */
    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

    /** A shared buffer for one SHA-256 digest in hex (64 chars); users synchronize on it. */
    @JvmField
    val SHA_256_CHARS: CharArray = CharArray(64)
}
