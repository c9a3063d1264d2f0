package app.locality.suggestion

import app.search4.AppServices
import app.usecase.Converter
import app.zone.ZoneSelectionMapper
import builders.ResultBuilder
import com.google.firebase.messaging.x_2
import holders.GeohashGrid
import io.sentry.hints.i_2
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import ua.AdListBuilder
import ua.AppHelper

/**
 * The locality suggestion mappers of one language: they turn cities, zones and search results into
 * the suggestions the locality screens list and the recents store keeps.
 */
class PreferencesStore(
    val language: String,
    val zoneMapper: ZoneSelectionMapper,
    /** City to suggestion, named in [language]. */
    val mapper: CitySuggestionMapper,
    val invalidMapper: Converter<Any, Any>,
    val searchContext: x_2,
    /** Builds the plain suggestion of a city. */
    val suggestionFactory: GeohashGrid,
    val appHelper: AppHelper,
    val compositeHelper: i_2,
    val resultBuilder: ResultBuilder,
    val adListBuilder: AdListBuilder,
    val cityFilter: CityFilter,
    val formatter: CityNameFormatter,
    val languageResolver: LanguageResolver,
    val services: AppServices
) {

    /** The suggestion for [city], through [mapper]. */
    fun fromCity(city: City?): LocalitySearchSuggestion = mapper.apply(city)

    /**
     * The suggestion for [city] with [zoneCount] of its zones selected: its name is followed by the
     * count, for example "Roma (3)".
     */
    fun createWithZoneCount(city: City?, zoneCount: Int): LocalitySearchSuggestion =
        fromCity(city).apply {
            fullCityName = "${formatter.format(city)} ($zoneCount)"
        }
}
