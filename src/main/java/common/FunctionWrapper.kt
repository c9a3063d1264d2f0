package common

/**
 * One step of a task's stream (a mapping, or the value an error is turned into) under the shape
 * the stream operators take; [index] tells the call sites apart and does not change the step.
 */
class FunctionWrapper(
    private val function: (Any?) -> Any?,
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
