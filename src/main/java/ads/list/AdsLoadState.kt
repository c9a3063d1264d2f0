package ads.list

import ad.data.model.AdResponse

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
 * The saved ads as last read, each with its status and note. Each read is a state of its own: the
 * ads' own equality compares the ad, not its note, so a read whose notes changed would otherwise
 * pass as the state already shown.
 */
class LoadedState(val ads: List<AdResponse>) : AdsLoadState

/**
 * The last read failed with [error]; the ads shown before, if any, stay as they were.
 */
data class LoadFailedState(val error: Throwable) : AdsLoadState
