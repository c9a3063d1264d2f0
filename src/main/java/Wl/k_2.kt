package Wl

/** String helpers, under the name the in-app frame checks use. */
object k_2 {

    /** Whether [text] starts with [prefix], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun l0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
