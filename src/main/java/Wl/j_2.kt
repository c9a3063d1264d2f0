package Wl

/** Number parsing of strings, under the name the filter checks use. */
object j_2 {

    /** [text] as an Int, or null when it is not one. */
    @JvmStatic
    fun c0(text: String): Int? = text.toIntOrNull()
}
