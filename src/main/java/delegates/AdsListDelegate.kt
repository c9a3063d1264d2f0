package delegates

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the ads list loads its pages with; the list's factory fills every field before the view
 * model reads it: the search [searchController], the ads repositories, the [itemsProvider] that
 * turns ads into rows, the rows loaded so far ([items]) and the loading state ([mutableState],
 * read as [state]).
 */
class AdsListDelegate {
    lateinit var searchController: search.SearchController
    lateinit var repository: ad2.AdRepository
    lateinit var adsRepository: ads.AdsRepository
    lateinit var itemsProvider: wiring.Composite
    var items: List<Any?> = emptyList()
    lateinit var mutableState: MutableStateFlow<*>
    lateinit var state: StateFlow<Any?>
}
