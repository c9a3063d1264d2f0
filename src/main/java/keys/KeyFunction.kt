package keys

/**
 * The key a crossfade remembers the content of each of its states under.
 */
fun interface KeyFunction {

    fun keyOf(state: Any?): Any?

    companion object {
        /** Keys each state by the state itself, as a crossfade does by default. */
        @JvmField
        val DEFAULT: KeyFunction = KeyFunction { state -> state }
    }
}
