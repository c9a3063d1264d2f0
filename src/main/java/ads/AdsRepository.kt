package ads

import ad.data.model.AdResponse
import ads.list.AdsLoadState
import ads.list.LoadFailedState
import ads.list.LoadedState
import ads.list.LoadingState
import ads.list.ResetState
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
    private val savedAdsSource: suspend () -> List<AdResponse>,
    private val resultsSource: (suspend (search: Search, offset: Int, isFromAlert: Boolean) -> AdsResultsPage)? = null,
    private val saveToggle: (suspend (request: AdStatus) -> AdStatus)? = null,
    private val statusEditor: (suspend (response: AdResponse, flags: Int) -> AdResponse)? = null,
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

    /**
     * Sets the user's status of the ad of [response] to [flags] through the status editor: flag 8
     * set puts it on the user's blacklist, clear takes it off; flag 4 likewise for the saved ads.
     * The result holds the ad with its new status. A failure, or a repository built without a
     * status editor, is an error result rather than thrown, except for cancellation.
     */
    suspend fun editStatus(response: AdResponse, flags: Int): Result2<AdResponse> = try {
        val editor = statusEditor ?: throw IllegalStateException("No ad status source")
        Success(editor(response, flags))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }

    /** Puts the ad of [response] on the user's blacklist (its status, flag 8, set); see [editStatus]. */
    suspend fun blacklist(response: AdResponse): Result2<AdResponse> = editStatus(response, response.adStatus or 8)
}
