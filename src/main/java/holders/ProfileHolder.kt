package holders

/**
 * A value that a callback fills in and its caller reads afterwards, such as the propagation
 * context read inside a scope callback. [marker] and [kind] tell holders of different uses apart.
 */
class ProfileHolder(
    @JvmField val marker: Char,
    @JvmField val kind: Int,
) {
    /** The value filled in by the callback; null until then. */
    @JvmField
    var content: Any? = null
}
