/*
 * Emits a single null into the wrapped MappingFlowCollector when run.
 */
package app.account.search

import app.continuations.MappingFlowCollector

class EmitContinuation(
    private val emitter: MappingFlowCollector
) {

    suspend fun run() {
        emitter.emit(null)
    }
}
