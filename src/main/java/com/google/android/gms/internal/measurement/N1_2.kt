package com.google.android.gms.internal.measurement

/**
 * An immutable string of bytes, as the measurement library's protobuf runtime keeps it: [a] reads
 * the byte at an index and [c] is the number of bytes.
 */
class N1_2(bytes: ByteArray) {
    private val bytes: ByteArray = bytes.copyOf()

    /** The byte at [index]. */
    fun a(index: Int): Byte = bytes[index]

    /** The number of bytes. */
    fun c(): Int = bytes.size

    override fun equals(other: Any?): Boolean = other is N1_2 && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}
