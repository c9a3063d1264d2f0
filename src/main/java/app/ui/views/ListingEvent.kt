package app.ui.views

/**
 * Told of the phases of the animation a [BehaviorAnimatorListener] of kind 0 follows: its start,
 * its end, and its cancellation.
 */
interface ListingEvent {
    /** The animation has started. */
    fun onStart()

    /** The animation has ended, after running to completion or after a cancellation. */
    fun onEnd()

    /** The animation was cancelled before its end. */
    fun onCancel()
}
