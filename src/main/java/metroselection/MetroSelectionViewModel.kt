package metroselection

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsManager
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import metro.MetroSelectionMode
import metro.MultiSelectionMode

/**
 * State of the metro picker: the city whose metro is shown (the search [Location]) and the
 * stations picked on its map. A tap on the map sets [uiState] loading, changes the selection and
 * ends with [updateSelection], which writes the picked stations into the location.
 */
class MetroSelectionViewModel : ViewModel() {

    /** What the picker shows besides the map: whether a change is being applied. */
    data class UiState(val isLoading: Boolean = false)

    /**
     * The picked metro: the search location it belongs to (null before one is set), the stations
     * picked and whether several may be picked.
     */
    data class SelectionState(
        val location: Location? = null,
        val stations: List<MetroStation> = emptyList(),
        val mode: MetroSelectionMode = MultiSelectionMode,
    )

    /** One-off events of the picker for its screen, such as [MetroCityChanged]. */
    class Events {
        private val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)

        /** The events as the screen collects them. */
        val flow: SharedFlow<Any> = events.asSharedFlow()

        /** Sends [event] to the screen; dropped when the screen lags 8 events behind. */
        fun post(event: Any) {
            events.tryEmit(event)
        }
    }

    val uiState = MutableStateFlow(UiState())

    val selectionState = MutableStateFlow(SelectionState())

    val events = Events()

    /** Where the picks are tracked. */
    val tracker: AnalyticsManager
        get() = AnalyticsManager.getInstance()

    /** The search location the metro is picked for, null before one is set. */
    fun currentLocation(): Location? = selectionState.value.location

    /** The stations picked so far. */
    fun selectedStations(): List<MetroStation> = selectionState.value.stations

    /** Whether a tapped station joins the picked ones ([MultiSelectionMode]) or replaces them. */
    fun selectionMode(): MetroSelectionMode = selectionState.value.mode

    /** Picks [station]: added to the picked stations with [keepOthers], else picked alone. */
    fun addStation(station: MetroStation, keepOthers: Boolean) {
        selectionState.update { state ->
            state.copy(stations = if (keepOthers) state.stations + station else listOf(station))
        }
    }

    /** Takes [station] out of the picked stations. */
    fun removeStation(station: MetroStation) {
        selectionState.update { state -> state.copy(stations = state.stations - station) }
    }

    /** [location] goes back to its whole city: its metro (and zones) are dropped. */
    fun resetMetro(location: Location) {
        location.resetToCity()
    }

    companion object {
        /**
         * Ends a change of the picker: the picked stations become the metro of the location (a
         * location with none picked keeps its city), and loading is over.
         */
        @JvmStatic
        fun updateSelection(viewModel: MetroSelectionViewModel) {
            val state = viewModel.selectionState.value
            val location = state.location
            if (location != null && state.stations.isNotEmpty()) {
                location.setMetro(ArrayList(state.stations.map { it.id.toString() }))
            }
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
}
