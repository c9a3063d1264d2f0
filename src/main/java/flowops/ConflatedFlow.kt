package flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform

/**
 * [source] turned into states: each value goes through [transform], which emits the states that
 * follow from it. A slow collector sees only the latest value of [source], as a state needs no
 * values in between.
 */
class ConflatedFlow(
    source: Flow<Any?>,
    transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
) : Flow<Any?> by source.conflate().transform({ value -> transform(this, value) })
