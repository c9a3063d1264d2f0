/*
 * Builds the locality suggestion list from the city ids in AppConfig, keeping their configured
 * order. Each entry is parsed, checked for a City or Province type, fetched through the cache
 * helper and mapped by the preferences store's mapper. One bad entry aborts the whole list with an
 * exception.
 */
package app.geo.locality

import app.cache.CacheHelper
import app.config.AppConfig
import app.core.MultiPurposeHelper
import app.locality.suggestion.PreferencesStore
import app.result.ResultHelper
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlinx.coroutines.CoroutineScope

class LocalitySuggestionsMapper(val helper: MultiPurposeHelper) {

    suspend operator fun invoke(scope: CoroutineScope): List<LocalitySearchSuggestion> {
        val cityIds = (helper.primary as AppConfig).getCityIds()
        return cityIds.map { invoke(it) }
    }

    // Entries have the form "<id>:<type>"
    private suspend fun invoke(cityId: String): LocalitySearchSuggestion {
        val parts = cityId.split(":")
        // Only the first two parts are read, so "12:City:x" is accepted as id 12 of type City.
        if (parts.size < 2) {
            throw UnsupportedOperationException("Invalid locality format: " + cityId)
        } else {
            val idComune = parts[0]
            val tipo = parts[1]
            if (tipo != "City" && tipo != "Province") {
                throw UnsupportedOperationException("Type not supported: " + tipo)
            } else {
                val city = ResultHelper.valueOrNull((helper.secondary as CacheHelper).fetchCityById(idComune.toLong())) as City
                return (helper.tertiary as PreferencesStore).mapper.map(city)
            }
        }
    }
}
