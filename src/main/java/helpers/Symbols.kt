package helpers

/** Shared symbol tables. */
object Symbols {
    /** The hexadecimal digits, lower case, in order of value. */
    @JvmField
    val CHARS: CharArray = "0123456789abcdef".toCharArray()
}
