package ads.list

import it.mivenia.android.ad.domain.model.Ad

/**
 * Where the load of the saved ads stands, as [ads.AdsRepository.state] holds it.
 */
sealed interface AdsLoadState

/**
 * Nothing is loaded; the next screen that shows the saved ads loads them again.
 */
data object ResetState : AdsLoadState

/**
 * The saved ads are being read.
 */
data object LoadingState : AdsLoadState

/**
 * The saved ads as last read.
 */
data class LoadedState(val ads: List<Ad>) : AdsLoadState

/**
 * The last read failed with [error]; the ads shown before, if any, stay as they were.
 */
data class LoadFailedState(val error: Throwable) : AdsLoadState
