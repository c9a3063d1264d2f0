package app.locality.metro

import androidx.lifecycle.SavedStateHandle
import app.advertiser.FormFieldCallback
import app.core.LocalitySuggestionRepo
import app.home.SwitchFlow
import app.map.model.CityMetroUiModel
import app.listing.coroutines.CombineLambda
import app.metrosearch.ErrorMessage
import app.metrosearch.MapEvent
import app.metrosearch.MetroLinePolylines
import app.shared.TypedHelper
import app.usecase.Success
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import launcher.CoroutineLauncher

/** The location the metro search built, with the suggestion it was picked from. */
data class MetroLocationResult(val location: Location, val suggestion: LocalitySearchSuggestion?)

/**
 * The location of the metro search: the current [location] (or a new one for [currentCity] when
 * there is none, or when it names another city), described by [title] and with its metro entries
 * rebuilt by [updateLocationForMetro]. Null (no result) while no city is picked.
 */
@Suppress("UnusedReceiverParameter")
fun CoroutineLauncher.createLocation(
    currentCity: CityMetroUiModel?,
    title: String?,
    isMetroSelectionEmpty: Boolean,
    suggestion: LocalitySearchSuggestion?,
    location: Location?,
    updateLocationForMetro: (Location) -> Location,
): Success<MetroLocationResult>? {
    if (currentCity == null) return null
    val base = location?.takeIf { it.id == currentCity.municipalityId }
        ?: LocationBuilder(currentCity.municipalityId).build()
    base.formattedName = if (isMetroSelectionEmpty || title == null) currentCity.name else title
    return Success(MetroLocationResult(updateLocationForMetro(base), suggestion))
}

/** The event the metro screen shows for [state]: an error message while it failed, else none. */
@Suppress("UnusedReceiverParameter")
internal fun SwitchFlow.toUiEvent(state: GeneralStateModel): Any =
    if (state.isError) ErrorMessage.GenericError else DismissEvent

/**
 * What the metro map draws for the screen's metro, city and camera states, as [CombineLambda]
 * (kind 4) works it out, in the form the map's collector reads: the cities with their icons or
 * tags, or the lines and stations of the city picked; a state with nothing to draw clears the map.
 */
internal val MetroSearchViewModel.mapEventFlow: Flow<MapEvent>
    get() = combine(locationState, searchState, cameraState, CombineLambda(this, 4)).map {
        when (it) {
            is CitiesWithIcon -> MapEvent.CitiesWithIcon(it.cityList)
            is CityWithTag -> MapEvent.CityWithTag(it.cityList)
            is MetroStations -> MapEvent.MetroStations(it.isCityStationsAlreadyDrawn, it.city!!,
                it.polylineList.flatten().map(::MetroLinePolylines), it.metroModelList, it.metroSelected, it.hasTag)
            else -> MapEvent.Loaded
        }
    }

/** The location of the locality [id], as the metro search starts from it. */
@Suppress("UnusedReceiverParameter")
fun LocalitySuggestionRepo.loadLocation(id: String): Location = LocationBuilder(id).build()

/** Marks the start of the metro search; the form field callback tracks nothing before a field changes. */
@Suppress("UnusedReceiverParameter", "RedundantSuspendModifier")
suspend fun FormFieldCallback.onStart() = Unit

/** Keeps the city to open (with its camera [zoomLevel]) in the screen's saved state, for the map to read. */
fun TypedHelper.openCity(cityId: String, zoomLevel: Any?) {
    (first as? SavedStateHandle)?.let {
        it[KEY_OPEN_CITY_ID] = cityId
        it[KEY_OPEN_CITY_ZOOM] = zoomLevel?.toString()
    }
}

/** Keeps the location to load in the screen's saved state, for the search to read. */
fun TypedHelper.loadLocation(location: Location) {
    (first as? SavedStateHandle)?.set(KEY_LOAD_LOCATION_ID, location.id)
}

private const val KEY_OPEN_CITY_ID = "metro_open_city_id"
private const val KEY_OPEN_CITY_ZOOM = "metro_open_city_zoom"
private const val KEY_LOAD_LOCATION_ID = "metro_load_location_id"

/** The metro lines source of the metro search's tracker (kind 21): the lines of a locality. */
@Suppress("UnusedReceiverParameter")
internal val FormFieldCallback.source: MetroLinesSource get() = MetroLinesSource

/**
 * The metro lines of a locality, with their stations, read from the geographic database's
 * MetroLine and MetroStation tables: the lines of the city [fetch] is given in line id order, each
 * with its enabled stations in stop order. A failed read is an error.
 */
internal object MetroLinesSource {
    suspend fun fetch(localityId: String): app.usecase.Result2<List<GeoMetroResult>> = app.usecase.Result2.catching {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val geoDatabase = database.ResultHelper.from(app.usecase.AppServiceLocator.getApplication()).metroStationDao().database
            val lines = ArrayList<it.mivenia.android.geo.metro.data.database.model.MetroLine>()
            geoDatabase.query(
                "SELECT id, name, label, fkCity, i18n, activeMask FROM MetroLine WHERE fkCity = ? ORDER BY id",
                arrayOf<Any?>(localityId),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    lines.add(
                        it.mivenia.android.geo.metro.data.database.model.MetroLine(
                            cursor.getLong(0),
                            cursor.getString(1) ?: "",
                            cursor.getString(2) ?: "",
                            cursor.getLong(3),
                            cursor.getString(4),
                            cursor.getInt(5),
                        )
                    )
                }
            }
            lines.map { line ->
                val stations = ArrayList<MetroStation>()
                geoDatabase.query(
                    "SELECT id, name, latitude, longitude, enabled, fkMetro, stopNumber, i18n, activeMask " +
                        "FROM MetroStation WHERE fkMetro = ? AND enabled = 1 ORDER BY stopNumber",
                    arrayOf<Any?>(line.id),
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        stations.add(
                            MetroStation(
                                cursor.getLong(0),
                                cursor.getString(1) ?: "",
                                cursor.getDouble(2),
                                cursor.getDouble(3),
                                cursor.getInt(4),
                                cursor.getLong(5),
                                cursor.getInt(6),
                                cursor.getString(7),
                                cursor.getInt(8),
                            )
                        )
                    }
                }
                GeoMetroResult(line, stations)
            }
        }
    }

    /** The metro lines, with their stations, of the city [query] names; see [fetch]. */
    suspend fun searchMetroStationsAndCity(query: String): app.usecase.Result2<List<GeoMetroResult>> = fetch(query)
}

/** The metro lines source of the metro search's tracker; same as [source]. */
internal val FormFieldCallback.metroRepository: MetroLinesSource get() = source
