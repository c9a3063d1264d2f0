package searchlist

import app.main.RouteViewModel
import features.FeatureFlags
import it.mivenia.android.search.data.entity.Search
import searcharea.SearchAreaSource

/** No area is shown: the update sheet's card stays hidden. */
typealias NoSearchArea = app.actions.SearchPending

/** The search's area was found: the update sheet's card shows the search and its summary. */
typealias SearchAreaFound = app.actions.SearchCompleted

/** The search as the update sheet edits it. */
typealias SearchLoaded = app.actions.UpdateSearchStateModel

/**
 * A view model that finds the area of its search through [areaSource] unless [featureFlags] switch
 * the lookup off: the update sheet's [app.actions.UpdateSearchViewModel], whose card shows it.
 */
open class SearchListViewModel(
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val areaSource: SearchAreaSource,
) : RouteViewModel() {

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
