package app.helpers

import android.content.Context
import app.logging2.Logger3
import support.CursorUtils
import support.countryData
import support.currentCountryKey
import support.supportedCountryKeys
import util.LangHelper

class CountryHelper(val context: Context) {

    /**
     * Rejects keys not in the supported list with IllegalArgumentException before anything is
     * saved.
     */
    fun updateCountry(countryKey: String) {
        Logger3.debug("CountryHelper", "Updating country: %s", countryKey)
        val countries = CursorUtils.supportedCountryKeys()
        if (!countries.contains(countryKey)) throw IllegalArgumentException("Invalid country $countryKey")
        CursorUtils.storage.saveCountry(countryKey)
    }

    /** Makes [countryKey], the country the user switched to, the app's country; see [updateCountry]. */
    fun onCountrySwitched(countryKey: String) = updateCountry(countryKey)

    /** Saves [language] as the app's language, see [updateLanguage]. */
    fun save(language: String) = updateLanguage(language)

    /** Makes [language] the app's language; null keeps the current one. */
    fun updateLanguage(language: String?) {
        Logger3.debug("CountryHelper", "Updating language: %s", language)
        if (language != null) LangHelper.applyLanguage(context, language)
    }

    /**
     * Throws IllegalArgumentException when the current key has no CountryData entry, instead of
     * returning a fallback.
     */
    fun getCountryLabel(): String {
        val countryKey = CursorUtils.currentCountryKey()
        val data = CursorUtils.countryData
        val countryData: CountryData? = data[countryKey]
        if (countryData != null) {
            return countryData.label
        }
        throw IllegalArgumentException("Invalid country $countryKey")
    }

    /**
     * Returns null for keys missing from the additional-countries map.
     */
    fun getAdditionalCountryName(countryKey: String): String? = CursorUtils.additionalCountries[countryKey] as String?

    companion object {
        /** The code of the app's current country, such as "IT" or "ES". */
        @JvmStatic
        fun countryCode(): String = CursorUtils.currentCountryKey()
    }
}
