/*
 * Gives the result to the emitter's suspending emit call, unchanged.
 */
package app.locality.metro

import app.sync2.FlowEmitter

suspend fun SearchFlowEmitContinuation(result: Any?, flow: FlowEmitter) {
    flow.emit(result)
}
