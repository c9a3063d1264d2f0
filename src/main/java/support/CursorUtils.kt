package support

import app.helpers.CountryData

/** The app's country and cursor helpers, under the name the country helper imports. */
typealias CursorUtils = app.geo.CursorUtils

/** The keys of the countries the app supports. */
fun app.geo.CursorUtils.Companion.supportedCountryKeys(): Set<String> = getSupportedCountries()

/** The key of the country the user is in, saved on first use. */
fun app.geo.CursorUtils.Companion.currentCountryKey(): String = getCountryCode()

/** The loaded countries by key; empty until the countries are loaded. */
val app.geo.CursorUtils.Companion.countryData: Map<String, CountryData>
    get() = countries.orEmpty()
