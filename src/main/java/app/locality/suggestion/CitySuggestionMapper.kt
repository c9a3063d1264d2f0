/*
 * Maps a possibly null City to a LocalitySearchSuggestion whose text may add a subtitle and whose
 * Location, typed ZONES or CITY, is keyed by idComune.
 */
package app.locality.suggestion

import app.usecase.Converter
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder

class CitySuggestionMapper(
    private val nameFormatter: CityNameFormatter,
    private val subtitle: String?
) : Converter<City?, LocalitySearchSuggestion> {

    override fun apply(data: City?): LocalitySearchSuggestion {
        val cityName = nameFormatter.format(data)
        val text = cityName.let {
            // With subtitle "Lazio", a formatted "Roma" becomes "Roma • Lazio"; a null or empty
            // subtitle leaves the name as it is.
            if (subtitle.isNullOrEmpty()) it else "$it • $subtitle"
        }

        // Since numzone must already be positive, the last clause reduces to !isUrbanArea(), so
        // ZONES needs capoluogo 1, at least one zone and no urban area.
        val location = if (data != null && data.capoluogo == 1 && data.numzone > 0 && (!data.isUrbanArea() || data.numzone <= 0)) {
            val cityId = data.idComune.toString()
            val type = Location.Type.ZONES
            LocationBuilder.by(cityId)
                .withType(type)
                .withDescription(LocationBuilder.createDescription(""))
                .build()
        } else {
            // A null city also lands here and gets CITY type.
            val cityId = (data?.idComune ?: "").toString()
            val type = Location.Type.CITY
            LocationBuilder.by(cityId)
                .withType(type)
                .withDescription(LocationBuilder.createDescription(""))
                .build()
        }

        return LocalitySearchSuggestion(
            text,
            cityName,
            data,
            location
        )
    }
}
