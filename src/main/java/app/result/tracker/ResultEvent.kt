package app.result.tracker

import app.lifecycle.DispatchRunnable
import app.result.ResultListener
import java.util.concurrent.Executor

/**
 * A change of a tracked result to [currentState].
 */
class ResultEvent(@JvmField val currentState: Any?) {

    /** Tells each of [listeners] the new state, on [executor]. */
    fun notify(listeners: List<ResultListener>, executor: Executor) {
        executor.execute(DispatchRunnable(9, listeners, this))
    }
}
