package app.locality.metro

import app.core.FilterCheckRepositories
import app.core.LocalitySuggestionRepo
import app.core.MultiPurposeHelper
import app.map.model.BoundingBoxUiModel
import app.map.model.CityMetroUiModel
import app.map.model.CoordinatesUiModel
import app.metro.model.CityMetro
import app.shared.TypedHelper
import app.usecase.Result2
import app.usecase.Success
import geo.metro.SubwayLinesApi
import io.sentry.clientreport.a_2
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

/**
 * The cities that have a metro, from the subway lines service of the metro data source (kind 22:
 * the service's handler in [TypedHelper.first], possibly wrapped in handlers). A failed request,
 * or an answer other than 2xx, is an error.
 */
internal suspend fun TypedHelper.mapResult(): Result2<List<CityMetroUiModel>> = Result2.catching {
    var handler: Any? = first
    while (handler is a_2) handler = handler.delegate
    val api = handler as SubwayLinesApi
    val response = api.fetchSubwayLines()
    if (!response.isSuccessful) throw HttpException(response)
    response.body().orEmpty().map { it.toUiModel() }
}

/** The city with a metro as the metro map draws it: its icon at its centre and its bounding box. */
private fun CityMetro.toUiModel() = CityMetroUiModel(
    municipalityId = municipalityId,
    name = name,
    iconUrl = iconUrl,
    iconPosition = CoordinatesUiModel(iconPosition.latitude, iconPosition.longitude),
    boundingBox = BoundingBoxUiModel(
        CoordinatesUiModel(boundingBox.upperRight.latitude, boundingBox.upperRight.longitude),
        CoordinatesUiModel(boundingBox.bottomLeft.latitude, boundingBox.bottomLeft.longitude),
    ),
)

/**
 * The polylines of the metro lines of [localityId], one list a line. The app keeps no metro
 * polyline source in the search dependencies, so no line is drawn.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER", "RedundantSuspendModifier")
internal suspend fun FilterCheckRepositories.fetchStations(localityId: String): Result2<List<List<PolylineUiModel>>> =
    Success(emptyList<List<PolylineUiModel>>())

/** The locality look-ups of the metro search: the suggestion describing a location. */
internal val LocalitySuggestionRepo.delegate: MultiPurposeHelper
    get() = suggestionsDataSource

/**
 * Applies the [suggestion] that describes the current location (a [LocalitySearchSuggestion]; any
 * other value is ignored): it is kept as the screen's suggestion and the location is built again
 * from it and the selected stations.
 */
internal fun MetroSearchViewModel.applyLocality(suggestion: Any?) {
    val localitySuggestion = suggestion as? LocalitySearchSuggestion ?: return
    locationState.update { it.copy(suggestion = localitySuggestion) }
    updateLocationAndSuggestion(localitySuggestion)
}

/** A location the metro search can work on: one with an id. */
internal val Location.isValid: Boolean
    get() = id.isNotBlank()

/** The metro mapper of the screen, which groups the stations by line. */
internal val MetroSearchViewModel.metroMapper
    get() = metroLinesProvider

/** The subtitle text as the search bar shows it: trimmed, and empty when there is none. */
internal fun String?.normalize(): String = this?.trim().orEmpty()

/** The search bar state with [subtitle] as its text; the clear icon shows while [subtitleVisible]. */
internal fun MetroSearchBarUiState(subtitle: String, subtitleVisible: Boolean): MetroSearchBarUiState =
    MetroSearchBarUiState(subtitle, subtitleVisible, 0)
