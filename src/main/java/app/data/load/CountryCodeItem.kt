package app.data.load

import it.mivenia.android.countrycodes.domain.model.CountryCode

/**
 * A country of the phone prefix list, as the bundled list gives it: its [countryCode] (ISO) and
 * its [popularity], how often the prefix is chosen, which orders the list with the most chosen
 * first.
 */
typealias CountryCodeItem = CountryCode

/** The ISO code of the country, compared with the configured country. */
fun CountryCode.countryCode(): String = isoCode

/** How often the prefix of this country is chosen; higher comes first. */
fun CountryCode.popularity(): Int = timesChosen
