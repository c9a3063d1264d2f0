package app.flow

/** A coroutine waiting for a delay to end, as the delayed resume receives it. */
typealias FlowProcessor = kotlinx.coroutines.CancellableContinuation<Unit>
