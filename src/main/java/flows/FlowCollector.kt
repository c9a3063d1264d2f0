package flows

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Flow of [transform] applied to the latest values of [first] and [second], emitted each time
 * either of them emits once both have a value.
 */
class FlowCollector(
    first: Flow<Any?>,
    second: Flow<Any?>,
    transform: Function3<Any?, Any?, Continuation<Any?>, Any?>,
) : Flow<Any?> by combine(first, second, @Suppress("UNCHECKED_CAST") (transform as suspend (Any?, Any?) -> Any?))
