package app.account

/**
 * A step of the social login's stream (a mapping, or the value an error is turned into) under the
 * shape the stream operators take; [index] tells the call sites apart and does not change the step.
 */
class LambdaDispatcher(
    private val function: (Any?) -> Any?,
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
