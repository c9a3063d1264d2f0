package suspension

/** A suspended caller that is resumed once, unless it was cancelled first. */
typealias ResumableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
