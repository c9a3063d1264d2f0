package app.tracing

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executor

/**
 * One traced operation: [block] runs on [executor] as the trace section [label] of [tracer], and
 * its outcome is posted to [state], which holds [IN_PROGRESS] until then: [SUCCESS] when the block
 * returns, or the Throwable it threw.
 */
class FeatureSource(
    private val executor: Executor,
    private val tracer: ContactAgencyFragment,
    private val label: String,
    private val block: () -> Unit,
    private val state: MutableLiveData<Any?>,
) : Runnable {

    /** Starts the operation on its executor. */
    override fun run() {
        executor.execute {
            tracer.traced(label) {
                try {
                    block()
                    state.postValue(SUCCESS)
                } catch (throwable: Throwable) {
                    state.postValue(throwable)
                }
            }
        }
    }

    companion object {
        /** The state of an operation still running. */
        const val IN_PROGRESS = 0

        /** The state of an operation whose block returned. */
        const val SUCCESS = 1
    }
}
