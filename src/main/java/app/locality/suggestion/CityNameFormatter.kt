package app.locality.suggestion

import app.i18n.ZoneNameFormatter
import it.mivenia.android.geo.city.domain.model.City

/**
 * Names cities in [language]: the city's translated name when it has one, else its own name.
 */
class CityNameFormatter {
    var language: String = ""

    /** An empty name for no city. */
    fun format(city: City?): String =
        if (city == null) "" else ZoneNameFormatter.localize(language, city.i18n, city.nome)
}
