package app.main

import app.continuations.MappingFlowCollector

class FlowEmitContinuation(
    private val flow: MappingFlowCollector
) {

    var result: Any? = null

    var stateBits: Int = 0

    /**
     * Stores the resumed result and sets the sign bit before re-entering emit, so emit treats the
     * call as a resumption.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit flags the call as a resumption.
        this.stateBits = stateBits or Integer.MIN_VALUE
        return flow.emit(null)
    }

}
