package app.dispatch7

import app.helpers.AppConfig
import app.helpers.CountryConfig
import app.utils.ContextUtils
import java.util.Locale

/** The country settings that [AppConfig] holds. */
val AppConfig.value: CountryConfig
    get() = countryConfig

/**
 * The locale of the configured default country: its first listed language and the country code;
 * the device's default locale when no default country is set.
 */
fun ContextUtils.create(countryConfig: CountryConfig): Locale {
    val country = countryConfig.defaultCountry()
    if (country.isEmpty()) return Locale.getDefault()
    val language = countryConfig.countryLanguages[country]?.firstOrNull() ?: Locale.getDefault().language
    return Locale(language, country.uppercase(Locale.ROOT))
}
