package searchmap

import androidx.lifecycle.ViewModel
import features.FeatureFlags
import it.mivenia.android.search.data.entity.Search
import searcharea.SearchArea
import searcharea.SearchAreaSource

/** What the search map shows of a search's area. */
sealed interface SearchMapAreaState

/** The search's [area] was found for the search [location]. */
data class AreaFound(val location: Search, val area: SearchArea) : SearchMapAreaState

/** No area is shown. */
object NoArea : SearchMapAreaState

/** The map's search changed to [search]. */
data class SearchUpdated(val search: Search)

/**
 * The view model of the search map: finds the area of the current search through [areaSource]
 * and shows it when [featureFlags] allow.
 */
open class SearchMapViewModel(
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val areaSource: SearchAreaSource,
) : ViewModel() {

    companion object {
        /** The area of [search] as [viewModel]'s source finds it; null when there is none. */
        @JvmStatic
        suspend fun loadArea(viewModel: SearchMapViewModel, search: Search): Any? =
            viewModel.areaSource.findArea(search)
    }
}
