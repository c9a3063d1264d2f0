package app.coroutines

/** A suspended caller waiting to be resumed with Unit, for example after a posted frame. */
typealias ContinuationHandle = kotlinx.coroutines.CancellableContinuation<Unit>
