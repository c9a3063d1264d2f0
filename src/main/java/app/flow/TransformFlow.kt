package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow whose values [transform] makes from the values of [upstream], latest first: a new
 * upstream value cancels the transform still running for the one before (as transformLatest
 * does). It is collected in a scope that holds the running transform; see
 * [app.collectors.TransformCollector].
 */
class TransformFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
)
