package encoding

/** The characters that write values as lowercase hex. */
object Hex {

    /** The hex digits, by value: DIGITS[10] is 'a'. */
    @JvmField
    val DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
