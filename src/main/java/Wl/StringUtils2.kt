package Wl

/**
 * String helpers of the replay capture and the ad-info registry.
 */
object StringUtils2 {

    /** Whether [text] contains [other], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /**
     * [text] split around [delimiters], case-sensitively. Bit 4 of [defaultsMask] replaces [limit]
     * with its default of 0, which splits around every delimiter.
     */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = if ((defaultsMask and 4) != 0) 0 else limit)
}
