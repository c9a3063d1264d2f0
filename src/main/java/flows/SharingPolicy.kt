package flows

import kotlinx.coroutines.flow.SharingStarted

/**
 * Start policies for shared state flows.
 */
object SharingPolicy {

    /**
     * Sharing that runs while the flow has subscribers. [defaults] marks the WhileSubscribed
     * arguments left at their defaults; none is passed here, so the stop timeout and the replay
     * expiration both keep theirs.
     */
    @JvmStatic
    fun create(defaults: Int): SharingStarted = SharingStarted.WhileSubscribed()

    /**
     * Same as [create].
     */
    @JvmStatic
    fun of(defaults: Int): SharingStarted = create(defaults)
}
