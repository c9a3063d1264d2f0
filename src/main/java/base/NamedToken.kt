package base

/**
 * A marker value told apart by identity, such as the "not set yet" or "done" slot of a combined
 * flow; [symbol] only names it in [toString].
 */
class NamedToken(@JvmField val symbol: String) {

    /**
     * The same token; [mask] and [marker] are the default-argument mask and marker the callers
     * pass along, neither changes the token.
     */
    constructor(symbol: String, mask: Int, marker: Byte) : this(symbol)

    override fun toString(): String = "<$symbol>"
}
