package text

/**
 * Text helpers for labels built from device values.
 */
object TextFormat {

    /** Upper-cases the first character, e.g. "samsung" becomes "Samsung". */
    @JvmStatic
    fun capitalize(value: String): String =
        value.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
}
