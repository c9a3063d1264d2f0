package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Emits [transform] of the latest values of [first] and [second] each time either of them emits,
 * once both have emitted.
 */
class CombinedFlow(
    first: Flow<Any?>,
    second: Flow<Any?>,
    transform: suspend (Any?, Any?) -> Any?,
) : flow.CombinedFlow, Flow<Any?> by combine(first, second, transform)
