package adsmap

import admodel.Ad
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The map of the search results: the loaded ads are its markers, and tapping a marker selects its
 * ad (kept in the view model's saved state, so the selection survives recreation).
 */
open class AdsMapFragment : Fragment() {

    private val viewModel: AdsMapViewModel by viewModels()

    /** The view model of this map. */
    fun viewModel(): AdsMapViewModel = viewModel
}

/** The ads on the map and the selected one. */
class AdsMapViewModel(handle: SavedStateHandle) : ViewModel() {

    /** The ads shown on the map. */
    val adsState = AdsState(MutableStateFlow(emptyList()))

    /** The saved state, holding the id of the selected ad under "selected_ad_id". */
    val savedState = MapSavedState(handle)
}

/** The ads shown on the map, as a flow that always holds the current list. */
class AdsState(val flow: MutableStateFlow<List<Ad>>)

/** The saved state of the map screen. */
class MapSavedState(private val handle: SavedStateHandle) {

    /** Stores [value] under [key]; a null value clears it. */
    fun put(value: Any?, key: String) {
        handle[key] = value
    }
}
