package app.coroutines3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Continuation that runs in [context] and forwards its result to [delegate].
 */
class DelegatingContinuation(
    val delegate: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?>, CoroutineStackFrame {

    /**
     * Exposes the delegate as the caller frame, so stack walking continues through it when it is a
     * frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    // This frame has no stack trace element of its own
    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<Any?>) {
        // The result is passed through unchanged; this class only supplies a different context.
        delegate.resumeWith(result)
    }
}
