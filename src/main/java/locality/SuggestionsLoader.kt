/*
 * Loads every city from the geo database on the IO dispatcher and maps each city to a search
 * suggestion. It pairs that list with an accent-free copy of each city's name at the same index,
 * so matching can ignore diacritics. Any failure propagates as an exception rather than an
 * ErrorState.
 */
package locality

import app.delegate.BatchSizer
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locality.model.LocalitiesWithNormalizedNames
import app.cache.CacheHelper
import app.core.LocalitySuggestionRepo
import app.locality.suggestion.PreferencesStore
import citydb.CityDao
import app.usecase.Result2
import app.usecase.Success

class SuggestionsLoader(
    private val repository: LocalitySuggestionRepo,
    private val provider: BatchSizer
) {

    suspend fun loadSuggestions(): Result2<LocalitiesWithNormalizedNames> {

        // The cities of the geo database, each as the suggestion the configured mapper makes of it.
        val places = repository.suggestionsDataSource
        // The casts throw ClassCastException if the data source's parts are of other types.
        val suggestions: List<LocalitySearchSuggestion> = withContext(Dispatchers.IO) {
            ((places.secondary as CacheHelper).item as CityDao).getCities().map((places.tertiary as PreferencesStore).mapper::apply)
        }

        // Strips diacritics so names can be matched without accents
        val normalizedNames =
            withContext(Dispatchers.Default) {
                suggestions.map {
                    // A null full name becomes an empty string, so each normalized name still sits
                    // at its suggestion's index.
                    val name = it.fullCityName ?: ""
                    // NFD splits an accented letter into a base letter plus a combining mark, and
                    // the regex drops the marks, so "Forlì" becomes "Forli".
                    Normalizer.normalize(name, Normalizer.Form.NFD)
                        .replace("\\p{InCombiningDiacriticalMarks}".toRegex(), "")
                }
            }

        val locationsWithNormalizedNames = LocalitiesWithNormalizedNames(
            suggestions = suggestions,
            normalizedNames = normalizedNames
        )

        return Success(locationsWithNormalizedNames)
    }
}
