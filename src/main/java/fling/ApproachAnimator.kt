package fling

import scroll.ScrollingScope

/** Animates a fling towards its target before it snaps. */
interface ApproachAnimator {

    /**
     * Scrolls [sourceContext] towards the offset [from] with the start velocity [to]; each frame's
     * consumed distance goes to [vectorConverter].
     */
    suspend fun animateValue(sourceContext: ScrollingScope, from: Float, to: Float, vectorConverter: StepCallback): FlingResult
}
