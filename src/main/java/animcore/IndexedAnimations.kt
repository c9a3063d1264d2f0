package animcore

/** One float animation for each value of an animated vector. */
interface IndexedAnimations {

    /** The animation of the value at [i]. */
    fun get(i: Int): FloatAnimation
}
