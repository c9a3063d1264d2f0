package utils

import java.util.Locale

/**
 * The device's locale settings.
 */
object Locales {

    /** The language code of the current default locale, such as "it". */
    @JvmStatic
    fun currentLanguage(): String = Locale.getDefault().language
}
