package Gm

/** Reading of hexadecimal digits, for byte strings written in hex. */
object HexDigits {

    /** The value (0 to 15) of the hex digit [c], upper or lower case; any other character throws. */
    @JvmStatic
    fun decodeDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
