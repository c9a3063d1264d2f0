package cache

/** Parses the header of an image file's raw bytes; parsers are pooled, so both fields are cleared on recycling. */
class HeaderParser {
    var rawData: java.nio.ByteBuffer? = null
    var header: ByteArray? = null

    /** Sets the bytes to parse and clears the header of a previous use. */
    fun setData(data: java.nio.ByteBuffer): HeaderParser {
        rawData = data.asReadOnlyBuffer().order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header = null
        return this
    }
}
