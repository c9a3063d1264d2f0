package account

/**
 * Passes each value to [callback] and gives back its result, so a callback can be handed to a
 * source's operators; [kind] tells which caller made it.
 */
class CallbackHolder(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback(value)
}
