package app.utils

import java.util.Locale

/**
 * Text case helpers.
 */
object StringUtils2 {

    /** [text] with its first letter in upper case (in the default locale), such as "lunedì" to "Lunedì". */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
