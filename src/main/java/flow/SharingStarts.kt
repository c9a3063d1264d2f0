package flow

import kotlinx.coroutines.flow.SharingStarted

/**
 * Start policies for shared state flows.
 */
object SharingStarts {

    /**
     * Sharing that runs while the flow has subscribers. [defaults] marks the WhileSubscribed
     * arguments left at their defaults; none is passed here, so the stop timeout and the replay
     * expiration both keep theirs.
     */
    @JvmStatic
    fun whileSubscribed(defaults: Int): SharingStarted = SharingStarted.WhileSubscribed()
}
