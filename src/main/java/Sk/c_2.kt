package Sk

/**
 * Collection sizing under the name the app's code uses for it.
 */
object c_2 {

    /** The size of [iterable] when it is a collection, otherwise [default]. */
    @JvmStatic
    fun v0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
