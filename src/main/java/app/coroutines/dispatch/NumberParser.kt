package app.coroutines.dispatch

import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.Locale

/**
 * Reads and writes numbers in the app's default setting (a language tag such as "it-IT"), which
 * the app sets at start from its configuration.
 */
object NumberParser {

    @Volatile
    private var locale: Locale = Locale.getDefault()

    /** The locale numbers are read and written in. */
    @JvmStatic
    val defaultLocale: Locale
        get() = locale

    /** Reads and writes numbers in the language of [languageTag] from now on. */
    @JvmStatic
    fun setDefault(languageTag: String) {
        locale = Locale.forLanguageTag(languageTag)
    }

    /** [text] read as a number in the default setting, or null when it is not one. */
    @JvmStatic
    fun parse(text: String): Number? = try {
        val trimmed = text.trim()
        val position = ParsePosition(0)
        NumberFormat.getInstance(locale).parse(trimmed, position)?.takeIf { position.index == trimmed.length }
    } catch (exception: ParseException) {
        null
    }

    /** [number] written in the default setting, with its grouping separators. */
    @JvmStatic
    fun format(number: Number): String = NumberFormat.getInstance(locale).format(number)
}
