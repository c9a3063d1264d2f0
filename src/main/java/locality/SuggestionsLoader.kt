package locality

import app.delegate.BatchSizer
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locality.model.LocalitiesWithNormalizedNames
import app.core.LocalitySuggestionRepo
import app.usecase.Result2
import app.usecase.Success

class SuggestionsLoader(
    repository: LocalitySuggestionRepo,
    private val provider: BatchSizer
) {

    suspend fun loadSuggestions(): Result2<LocalitiesWithNormalizedNames> {

        // Always empty, so the normalized list is empty too.
        val suggestions: List<LocalitySearchSuggestion> = emptyList()

        // Strips diacritics so names can be matched without accents
        val normalizedNames =
            withContext(Dispatchers.Default) {
                suggestions.map {
                    // A null name becomes an empty string so both lists keep the same size and
                    // order.
                    val name = it.fullCityName ?: ""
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
