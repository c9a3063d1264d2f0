package searchlist

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import features.FeatureFlags
import it.mivenia.android.search.data.entity.Search
import searcharea.SearchArea
import searcharea.SearchAreaSource

/** What the search list shows of a search's area. */
sealed interface SearchListAreaState

/** The search's [area] was found, centred at [location]. */
data class SearchAreaFound(val location: LatLng, val area: SearchArea) : SearchListAreaState

/** No area is shown. */
object NoSearchArea : SearchListAreaState

/** The list's [search] was loaded. */
data class SearchLoaded(val search: Search)

/**
 * The view model of the search results list: finds the area of the loaded search through
 * [areaSource] unless [featureFlags] switch the lookup off.
 */
open class SearchListViewModel(
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val areaSource: SearchAreaSource,
) : ViewModel() {

    /**
     * Built by the ads collection dialog's factory from the graph's [mapper] and repositories, the
     * list's [query] and where it was opened from ([params]): the session's switches, no area lookup.
     */
    constructor(
        mapper: app.delegate.BatchSizer?,
        searchRepository: searchdata.SearchRepository,
        adRepository: ad2.AdRepository,
        query: String?,
        params: searchparams.SearchParams,
    ) : this(preferences.SessionCache(), SearchAreaSource { null })

    companion object {
        /** The area of [search] as [store]'s source finds it; null when there is none. */
        @JvmStatic
        suspend fun loadArea(store: SearchListViewModel, search: Search): Any? =
            store.areaSource.findArea(search)
    }
}
