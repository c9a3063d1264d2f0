package model

/**
 * Holds the parts an object is composed of: [first] and [second], combined as [kind] says (for
 * example kind 5 joins a local and a remote geo data source).
 */
class CompositeHolder(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {
    /** Holds [value] alone. */
    constructor(value: Any?) : this(0, value, null)
}
