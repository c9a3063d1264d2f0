package agency.detail

import app.search.agency.SearchRepository
import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.TreeMap

/**
 * The agency's ads for the current search, loaded one page at a time. Loaded pages are kept by
 * index, so the published list is the concatenation of the pages loaded so far in page order.
 */
class AgencyAdsListDelegate(private val repository: SearchRepository) {

    private val pages = TreeMap<Int, List<*>>()

    private val mutableAds = MutableStateFlow<List<Any?>>(emptyList())

    /** The ads of the pages loaded so far, in page order. */
    val ads: StateFlow<List<Any?>> = mutableAds.asStateFlow()

    private val mutableTotal = MutableStateFlow(0)

    /** The number of ads the current search finds, as the last loaded page reported it. */
    val totalCount: StateFlow<Int> = mutableTotal.asStateFlow()

    /** The search the pages are loaded for; nothing is loaded while it is null. */
    val search = MutableStateFlow<Search?>(null)

    /** Positions of the ads whose saved state changed, as the screen flips their heart. */
    val adsFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Positions of the ads whose hidden state changed, as the screen flips their hidden toggle. */
    val simpleSearch = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Failures of an action on an ad, as the screen tells them in a dialog. */
    val totalAdsCount = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** Failures of page loads; a failed page is not kept, so it can be requested again. */
    val adsErrors: SharedFlow<Throwable> = errors.asSharedFlow()

    /**
     * Loads [page] unless it is already loaded; [reload] loads it again in any case, replacing
     * the ads it held.
     */
    suspend fun loadPage(page: Int, reload: Boolean) {
        if (!reload && pages.containsKey(page)) {
            return
        }
        fetchPage(page)
    }

    /**
     * Fetches [page] of the current search and publishes the updated list. The indices of the
     * pages already loaded are sent along, so the server can skip ads it already gave.
     */
    suspend fun fetchPage(page: Int) {
        val search = search.value ?: return
        when (val result = repository.searchAgencyAds(search, page, pages.keys.toList())) {
            is Success -> {
                pages[page] = result.value.ads
                mutableTotal.value = result.value.totalResults
                publish()
            }
            is ErrorState -> {
                errorObservers.forEach { mutableTotal.value = it(mutableTotal.value) }
                errors.tryEmit(result.exception)
            }
        }
    }

    private val errorObservers = mutableListOf<(Int) -> Int>()

    /** Registers [observer] to correct the ads count whenever a page load fails. */
    fun observeErrors(observer: (Int) -> Int) {
        errorObservers += observer
    }

    /** Drops every loaded page, leaving an empty list and a count of zero. */
    fun clear() {
        pages.clear()
        mutableTotal.value = 0
        publish()
    }

    /** The ad at [position] of the published list, or null past its end. */
    fun adAt(position: Int): Any? = mutableAds.value.getOrNull(position)

    /** The index of the loaded page holding [position] of the published list, or null past its end. */
    fun pageOf(position: Int): Int? {
        if (position < 0) return null
        var start = 0
        for ((page, ads) in pages) {
            if (position < start + ads.size) return page
            start += ads.size
        }
        return null
    }

    private fun publish() {
        mutableAds.value = pages.values.flatten()
    }
}
