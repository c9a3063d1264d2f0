package platform

import app.geo.CursorUtils
import java.util.Locale

/**
 * The countries the app is offered in, as the app configuration sets them at start.
 */
object Countries {

    /** The country used when none has been chosen, empty when the configuration sets none. */
    @JvmStatic
    val defaultCountry: String
        get() = CursorUtils.commonConfig.countryConfig.defaultCountry()

    /** The codes of the countries the user can choose. */
    @JvmStatic
    fun supported(): List<String> = CursorUtils.supportedCountries

    /**
     * The country whose languages include [language] (the first one, in configuration order), or
     * [defaultCountry] when no country speaks it.
     */
    @JvmStatic
    fun forLanguage(language: String): String {
        val code = language.lowercase(Locale.ROOT)
        return CursorUtils.commonConfig.countryConfig.countryLanguages.entries
            .firstOrNull { code in it.value }
            ?.key
            ?: defaultCountry
    }
}
