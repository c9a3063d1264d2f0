package app.resultsmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The results map screen; its "search in this area" button runs [app.callbacks.ClickHandler] kind 5. */
class SearchResultsMapFragment : Fragment() {

    /** The map, once it is ready; null before. */
    var mapHandle: MapHandle? = null

    /** The view model of the results map, shared with the activity's other screens. */
    fun searchViewModel(): SearchResultsMapViewModel =
        ViewModelProvider(requireActivity())[SearchResultsMapViewModel::class.java]
}
