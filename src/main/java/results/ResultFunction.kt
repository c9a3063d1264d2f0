package results

import java.util.concurrent.ExecutionException

/**
 * A function over a chain's failures, by [kind]; 10 unwraps a failure that only wraps another
 * (an execution failure of a task), so the callback sees the API failure itself. Anything else
 * passes as is.
 */
class ResultFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 10 && value is Throwable) {
            val cause = value.cause
            if (cause != null && (value is ExecutionException ||
                    value is com.google.android.gms.tasks.RuntimeExecutionException)) {
                return cause
            }
        }
        return value
    }
}
