package helpers

import app.usecase.ErrorState
import app.usecase.Result2
import java.util.concurrent.Executor

/**
 * A scheduler of the use cases: runs work on the [executor] it wraps (the UI thread, background
 * threads...). Its companion is the immediate scheduler, which runs work at once on the calling
 * thread, and reads [Result2] values.
 */
open class ResultHelper(private val executor: Executor) : Executor {

    /** Runs [command] on this scheduler's executor. */
    override fun execute(command: Runnable) = executor.execute(command)

    companion object : ResultHelper(Executor { command -> command.run() }) {

        /**
         * The exception of a failed [result], null for a success.
         */
        @JvmStatic
        fun exceptionOrNull(result: Result2<*>): Throwable? = (result as? ErrorState)?.exception
    }
}
