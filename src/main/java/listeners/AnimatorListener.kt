package listeners

/**
 * Told of the steps of a view animation: [onStart] when it starts, [onEnd] when it ends and
 * [onCancel] when it is cancelled (an end still follows a cancel).
 */
interface AnimatorListener {

    /** The animation was cancelled. */
    fun onCancel()

    /** The animation starts. */
    fun onStart()

    /** The animation ended, cancelled or not. */
    fun onEnd()
}
