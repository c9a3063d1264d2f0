package holders

import app.usecase.Converter
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * Builds the plain suggestion of a city through [mapper], for the search [source] in the country
 * of [countryCode]; [kind] is the role this instance was made for.
 */
class GeohashGrid(
    @JvmField val mapper: Converter<City?, LocalitySearchSuggestion>,
    @JvmField val source: String,
    @JvmField val countryCode: String,
    @JvmField val kind: Int
) {

    /** The suggestion for [city]; a null city still gives a suggestion, with an empty id. */
    fun create(city: City?): LocalitySearchSuggestion = mapper.apply(city)
}
