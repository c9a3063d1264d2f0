package app.locality.flow

import ad.detail.mapping.SectionMapper
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.TaskWrapper
import app.delegate.RepositoryContext
import app.search4.AppServices
import app.ui.section.ButtonSizes
import app.ui.section.CloseEvent
import app.ui.section.DismissEvent2
import app.ui.section.EntryViewModel
import app.ui.section.ErrorMessage
import app.ui.section.Group2
import app.ui.section.ReportFragment
import app.ui.section.SectionHeader
import app.usecase.AppServiceLocator
import geo.locality.recent.LoadSearchFiltersLambda
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.SearchMode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.AreaMode
import model.DrawMode
import model.MapMode
import model.NearbyMode

/**
 * View model of the search-mode screen: it offers the ways to search (by area, on the map, by
 * drawing, around the user's position, by metro) and keeps the one the user picks.
 */
open class LocalityViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    private val mutableState = MutableStateFlow<SearchModeUiState>(WithSearchModes(emptyList()))

    init {
        // The options come from the remote flag that lists them; no flag does here, so the defaults are listed.
        viewModelScope.launch {
            LoadSearchFiltersLambda(TaskWrapper(0, RepositoryContext(12), AppServices(AppServices.Flag { "" }, 0))).collect { options ->
                mutableState.value = WithSearchModes(SectionMapper(AppServiceLocator.getConfig()).apply(options).map(::buildSearchMode))
            }
        }
    }

    /** The screen state: the search modes the list shows. */
    val state: StateFlow<SearchModeUiState> = mutableState.asStateFlow()

    /** The list's state: the search modes once built, else nothing new for the list. */
    val listState: Flow<ListState> = state.map { if (it is WithSearchModes) DismissEvent(it.modes) else ListEmpty }

    private val mutableCarouselState = MutableStateFlow<CarouselState>(CarouselHidden)

    /** The carousel above the modes; hidden until the screen has entries to show in it. */
    open val carouselState: StateFlow<CarouselState> = mutableCarouselState.asStateFlow()

    private val selections = Channel<SearchMode>(Channel.CONFLATED)

    /** Each search mode the user picks, once, for the host to open. */
    val selectedSearchModes: Flow<SearchMode> = selections.receiveAsFlow()

    /** The last search mode picked, kept across process death; null until one is picked. */
    val selectedSearchMode: SearchMode?
        get() = savedStateHandle.get<String>(SELECTED_SEARCH_MODE_KEY)?.let { name ->
            SEARCH_MODES.firstOrNull { it.toString() == name }
        }

    /** The search this screen was opened for: it has a location when "location_args" holds one. */
    val searchState: SearchState
        get() = SearchState(hasLocation = savedStateHandle.get<Any?>("location_args") != null)

    /** What the search this screen was opened for already holds: whether it has a location. */
    data class SearchState(val hasLocation: Boolean)

    /** Keeps [searchMode] as the chosen one and hands it on to the host. */
    fun onSearchModeSelected(searchMode: SearchMode) {
        savedStateHandle[SELECTED_SEARCH_MODE_KEY] = searchMode.toString()
        selections.trySend(searchMode)
    }

    /**
     * The search mode of an option's header: the area search, first, as the list's full-width header with its subtitle;
     * the other modes follow as grid cells.
     */
    private fun buildSearchMode(header: SectionHeader): SearchModeItem {
        val resources = getApplication<Application>().resources
        return when (header) {
            EntryViewModel, ReportFragment -> SearchModeItem(
                AreaMode,
                R.drawable.ic_map_search_address,
                resources.getString(R.string.search_in_realestate_zone),
                resources.getString(R.string.map_search_area_label),
            )
            ButtonSizes, Group2 -> SearchModeItem(MapMode, R.drawable.ic_show_map, resources.getString(R.string.show_map))
            ErrorMessage -> SearchModeItem(DrawMode, R.drawable.draw_on_map_fragment_icon, resources.getString(R.string.map_drawn_area_title))
            CloseEvent -> SearchModeItem(NearbyMode, R.drawable.ic_my_location, resources.getString(R.string.btn_current_position))
            DismissEvent2 -> SearchModeItem(MetroMode, R.drawable.ic_metro, resources.getString(R.string.search_metro))
        }
    }

    private companion object {
        const val SELECTED_SEARCH_MODE_KEY = "selected_search_mode"

        val SEARCH_MODES: List<SearchMode> = listOf(AreaMode, MapMode, DrawMode, NearbyMode, MetroMode)
    }
}
