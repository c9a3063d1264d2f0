package bridge

/**
 * A function handed to a stream operator that starts one inner stream per value; [index] tells
 * the call sites apart and does not change what [function] gives.
 */
class FunctionBridge(
    private val function: (Any?) -> Any?,
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
