package app.flow

/** A coroutine waiting for a delay to end, resumed once the delay is over. */
typealias ProcessorContinuation = kotlinx.coroutines.CancellableContinuation<Unit>
