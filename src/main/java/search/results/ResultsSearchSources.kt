package search.results

import ad.detail2.AdInfo
import app.ads.model.MessagingThread
import app.ad.AdsLoadMode
import app.ad.SortOrderListTask
import app.config.AppConfig
import app.search7.SearchLoader
import app.search7.SearchLoaderFactory
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import it.mivenia.android.search.data.entity.Search
import search.SearchResultsSortingList
import ui.filters.SearchResultsTitle
import java.util.Collections

/**
 * What the results screen searches with: [source] opens the search loaders (each closed after
 * use), and [sessionStore] keeps the ads the user saved from the results list during this
 * session.
 */
class ResultsSearchDataSource(val source: SearchLoaderFactory) {

    /** The ads saved from the results list since the screen opened, in the order saved. */
    val sessionStore: MutableList<AdInfo> = Collections.synchronizedList(mutableListOf())

    /** Opens the search loaders the search info is read with; same as [source]. */
    val contextProvider: SearchLoaderFactory
        get() = source

    /** Opens the filter runtimes a search is loaded into; same as [source]. */
    val runtimeEnvironment: SearchLoaderFactory
        get() = source
}

/**
 * Finds the messaging thread between the signed-in user and the advertiser [userId] about the ad
 * [adId]: a success holding the thread, or the failure (no ad id, no user, no thread).
 */
fun interface UserThreadFinder {
    suspend fun fetchUserThread(adId: Long?, userId: String?): Result2<MessagingThread>
}

/**
 * The title and subtitle of [search] in [languageCode] (empty for the app's language), as the
 * server formats them; same as [SearchLoader.fetchSearchResponse].
 */
suspend fun SearchLoader.fetchFormattedSearch(search: Search, languageCode: String): SearchResultsTitle =
    fetchSearchResponse(search, languageCode)

/**
 * The sort orders offered for the results of the search in the zone [id], read as [adType] says:
 * a success holds the list, a failure its error (cancellation is thrown).
 */
@Suppress("UnusedReceiverParameter")
suspend fun AppConfig.loadAds(id: String, adType: AdsLoadMode): Result2<SearchResultsSortingList> = try {
    val list = withContext(Dispatchers.IO) {
        SortOrderListTask(this@loadAds, adType, id, null).invoke(this) as SearchResultsSortingList
    }
    Success(list)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ErrorState(e)
}
