package app.country

import app.helpers.CountryData

/**
 * The app's country helpers the home screen reads, taken from [app.geo.CursorUtils].
 */
object CursorUtils {

    /** The keys of the countries the app supports. */
    @JvmStatic
    fun availableCountries(): Set<String> = app.geo.CursorUtils.getSupportedCountries()

    /** The key of the country the user is in, saved on first use. */
    @JvmStatic
    fun currentCountry(): String = app.geo.CursorUtils.getCountryCode()

    /** The loaded countries by key; empty until the countries are loaded. */
    @JvmStatic
    val countryData: Map<String, CountryData>
        get() = app.geo.CursorUtils.countries.orEmpty()
}
