package source

import kotlin.coroutines.Continuation

/**
 * A source whose work runs as a suspending step, in the compiled form: [execute] takes the step's
 * input and the continuation to resume, and returns the result, or the suspended marker when the
 * continuation will be resumed later.
 */
interface DefaultSource {
    fun execute(input: Any?, continuation: Continuation<Any?>): Any?
}
