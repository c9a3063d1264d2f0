package app.animation

/**
 * A vector of float values that an animation moves dimension by dimension.
 */
abstract class TrimPath {
    abstract fun size(): Int

    abstract fun get(index: Int): Float

    abstract fun set(value: Float, index: Int)

    /**
     * A new vector with the same number of dimensions.
     */
    abstract fun newVector(): TrimPath
}
