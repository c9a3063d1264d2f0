package ads

import ads.list.AdsLoadState
import ads.list.LoadFailedState
import ads.list.LoadedState
import ads.list.LoadingState
import ads.list.ResetState
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.search.data.entity.Search
import app.ads.status.AdStatus
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The saved ads the list screens show. [load] reads them through [savedAdsSource] into [state];
 * writing [ResetState] to [state] drops them, so the next screen loads them again. Built with a
 * [resultsSource], it also gives the pages of a search's results ([loadAds]).
 */
class AdsRepository(
    private val savedAdsSource: suspend () -> List<Ad>,
    private val resultsSource: (suspend (search: Search, offset: Int, isFromAlert: Boolean) -> AdsResultsPage)? = null,
    private val saveToggle: (suspend (request: AdStatus) -> AdStatus)? = null,
) {

    /**
     * Starts as [ResetState], before any load.
     */
    val state = MutableStateFlow<AdsLoadState>(ResetState)

    /**
     * Reads the saved ads; a failure is kept in [state] as [LoadFailedState] rather than thrown,
     * except for cancellation.
     */
    suspend fun load() {
        state.value = LoadingState
        state.value = try {
            LoadedState(savedAdsSource())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LoadFailedState(e)
        }
    }

    /**
     * The page of the results of [search] that starts at [offset], read through the results
     * source; [isFromAlert] tells it the search was opened from an alert. A failure, or a
     * repository built without a results source, is an error result rather than thrown, except
     * for cancellation.
     */
    suspend fun loadAds(search: Search, offset: Int, isFromAlert: Boolean): Result2<AdsResultsPage> = try {
        val source = resultsSource ?: throw IllegalStateException("No search results source")
        Success(source(search, offset, isFromAlert))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }

    /**
     * Saves the ad of [request], or removes it from the saved ads when it is saved already, through
     * the save source; the result holds the ad's new status (flag 4 set while saved). A failure,
     * such as a user not logged in, or a repository built without a save source, is an error
     * result rather than thrown, except for cancellation.
     */
    suspend fun getAd(request: AdStatus): Result2<AdStatus> = try {
        val toggle = saveToggle ?: throw IllegalStateException("No saved ads source")
        Success(toggle(request))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }
}
