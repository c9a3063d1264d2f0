package ads

import ads.list.AdsLoadState
import ads.list.LoadFailedState
import ads.list.LoadedState
import ads.list.LoadingState
import ads.list.ResetState
import it.mivenia.android.ad.domain.model.Ad
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The saved ads the list screens show. [load] reads them through [savedAdsSource] into [state];
 * writing [ResetState] to [state] drops them, so the next screen loads them again.
 */
class AdsRepository(private val savedAdsSource: suspend () -> List<Ad>) {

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
}
