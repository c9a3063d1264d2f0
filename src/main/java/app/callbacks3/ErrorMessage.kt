package app.callbacks3

/**
 * The registered two-argument listeners. The list itself is never changed: a registration or
 * [ActionClickListener.unregister] replaces it with a new list while holding [lock], so readers can
 * iterate a list without locking.
 */
object ErrorMessage {

    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var listeners: List<Function2<*, *, *>> = emptyList()
}
