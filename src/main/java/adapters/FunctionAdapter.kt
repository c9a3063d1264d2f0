package adapters

/**
 * Hands [function] to a reactive chain: kind 4 as the mapping of a map step, kind 6 as the
 * observer's success callback. Either way each value goes through [function] and its result comes
 * back.
 */
class FunctionAdapter(
    private val function: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
