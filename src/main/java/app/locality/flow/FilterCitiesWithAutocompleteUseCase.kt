package app.locality.flow

import app.locality.search.FilteredCities
import app.usecase.Result2
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Filters the cities whose name starts with the typed text, comparing names without accents or
 * case. When the text extends the query of the previous result, only that result is searched
 * again; otherwise every city is.
 */
class FilterCitiesWithAutocompleteUseCase {

    suspend operator fun invoke(
        testedString: String,
        boundary: String,
        latLng: LatLng?,
        currentFilteredCity: FilteredCities,
        allCities: List<LocalitySearchSuggestion>,
        normalizedNames: List<String>,
    ): Result2<FilteredCities> = Result2.catching {
        withContext(Dispatchers.Default) {
            val query = normalize(testedString)
            // The previous result already holds every city matching a shorter prefix, so a longer
            // query only has to search it again. Its names are normalized anew because it keeps
            // them only for the matched cities.
            val narrowing = boundary.isNotEmpty() &&
                query.startsWith(normalize(boundary)) &&
                currentFilteredCity.suggestions.size == currentFilteredCity.cityNames.size
            val candidates = if (narrowing) currentFilteredCity.suggestions else allCities
            val names = if (narrowing) currentFilteredCity.cityNames else normalizedNames

            val matches = candidates.indices
                .filter { index -> names.getOrNull(index)?.lowercase()?.startsWith(query) == true }
            // With a known position, nearer cities come first; cities without a centre go last
            // and otherwise keep their order.
            val ordered = if (latLng == null) matches else matches.sortedBy { index ->
                distanceTo(candidates[index], latLng)
            }
            FilteredCities(
                testedString,
                ordered.map { candidates[it] },
                ordered.map { names[it] },
            )
        }
    }

    private fun normalize(text: String): String =
        Normalizer.normalize(text.trim(), Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}".toRegex(), "")
            .lowercase()

    /** Squared degree distance, enough to order cities; a city without a centre is the farthest. */
    private fun distanceTo(suggestion: LocalitySearchSuggestion, latLng: LatLng): Double {
        val circle = suggestion.location.circle ?: return Double.MAX_VALUE
        val dLat = circle.latitude - latLng.latitude
        val dLng = circle.longitude - latLng.longitude
        return dLat * dLat + dLng * dLng
    }
}
