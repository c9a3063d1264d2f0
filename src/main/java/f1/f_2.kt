package f1

import com.google.common.util.concurrent.Futures
import java.util.concurrent.Executor
import java.util.concurrent.Future

/**
 * Future helpers.
 */
object f_2 {
    /**
     * The value of a finished [future]; ExecutionException when it failed. See [Futures.getDone].
     */
    @JvmStatic
    fun <V> l(future: Future<V>): V = Futures.getDone(future)
}

/**
 * Runs each task at once on the calling thread.
 */
enum class j_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String = "DirectExecutor"
}
