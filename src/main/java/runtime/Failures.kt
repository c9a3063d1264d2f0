package runtime

/**
 * Failures of the composition that leave it in a state it cannot go on from.
 */
object Failures {

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
