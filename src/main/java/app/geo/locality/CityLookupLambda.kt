/*
 * Resolves one Location into a search suggestion. It fetches the city through the cache helper,
 * maps it with the preferences store's mapper, then attaches the original location and a cleaned
 * label. A missing city raises CityNotFoundException.
 */
package app.geo.locality

import app.cache.CacheHelper
import app.core.MultiPurposeHelper
import app.locality.suggestion.PreferencesStore
import app.result.ResultHelper
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.area.CityNotFoundException
import kotlinx.coroutines.CoroutineScope

class CityLookupLambda(val location: Location, val helper: MultiPurposeHelper) {

    suspend operator fun invoke(scope: CoroutineScope): LocalitySearchSuggestion {
        val cityId = location.id.toLong()
        val city = ResultHelper.valueOrNull((helper.secondary as CacheHelper).fetchCityById(cityId)) as City?
        if (city == null) {
            throw CityNotFoundException("City not found with idComune = " + cityId)
        } else {
            val result = (helper.tertiary as PreferencesStore).mapper.map(city)
            result.location = location
            // Drops everything from the first " •" followed by at least one character, so "Milano
            // • MI" becomes "Milano".
            result.applyLabel(Regex(" •.+").replace(city.nome, ""))
            return result
        }
    }
}
