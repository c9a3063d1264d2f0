package app.helpers

/**
 * The settings the country helpers start from: which languages each country is offered in and
 * the country used when none has been chosen yet.
 */
class AppConfig(val countryConfig: CountryConfig)

/**
 * The countries of the app: [countryLanguages] maps each country code to the lowercase language
 * codes spoken there; [defaultCountry] is the configured fallback country, empty when none is set.
 */
class CountryConfig(
    val countryLanguages: Map<String, List<String>>,
    private val defaultCountryCode: String,
) {
    fun defaultCountry(): String = defaultCountryCode
}
