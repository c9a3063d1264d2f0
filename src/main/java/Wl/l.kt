package Wl

/** String helpers, under the name the thread checks use. */
object l {

    /** Whether [text] starts with [prefix], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun o0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
