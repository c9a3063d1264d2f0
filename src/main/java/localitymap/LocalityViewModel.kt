package localitymap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import locality.HighlightColors
import mappers.WrappedMapper

/**
 * The locality map's view model: it highlights [areas] (null when opened without a location)
 * in [colors], with the search [filters] in force.
 */
class LocalityViewModel(
    val savedStateHandle: SavedStateHandle,
    val colors: HighlightColors,
    val mapper: WrappedMapper,
    val areas: List<String>?,
    val filters: HashMap<String, String>?,
) : ViewModel() {

    /** The areas the user selected, kept across process death; at first the highlighted ones. */
    var selectedAreas: List<String>
        get() = savedStateHandle.get<ArrayList<String>>(KEY_SELECTED) ?: areas.orEmpty()
        set(value) { savedStateHandle[KEY_SELECTED] = ArrayList(value) }

    /** Selects [area], or deselects it when it was selected. */
    fun toggleArea(area: String) {
        selectedAreas = if (area in selectedAreas) selectedAreas - area else selectedAreas + area
    }

    private companion object {
        const val KEY_SELECTED = "selected_areas"
    }
}
