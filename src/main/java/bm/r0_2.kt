package bm

import kotlinx.coroutines.flow.SharingStarted

/**
 * Start policies for shared state flows.
 */
object r0_2 {

    /**
     * Sharing that runs while the flow has subscribers. [defaults] marks the WhileSubscribed
     * arguments left at their defaults; no argument is passed here, so the stop timeout and the
     * replay expiration both keep theirs.
     */
    @JvmStatic
    fun a(defaults: Int): SharingStarted = SharingStarted.WhileSubscribed()
}
