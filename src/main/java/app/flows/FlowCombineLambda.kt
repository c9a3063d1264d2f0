package app.flows

import kotlin.coroutines.Continuation

/**
 * Combiner of two flows: pairs the latest value of the first flow (the user) with the latest value
 * of the second (the search list state), so that one downstream state follows both.
 */
class FlowCombineLambda(
    private val owner: Any?,
    private val completion: Continuation<Any?>?,
    private val arity: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? = first to second
}
