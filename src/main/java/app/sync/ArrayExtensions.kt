package app.sync

/**
 * Index helpers for Java-style callers.
 */
object ArrayExtensions {

    /** Thrown when an index counter overflows Int. */
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
