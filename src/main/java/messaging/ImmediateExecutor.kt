package messaging

import java.util.concurrent.Executor

/** Runs each task on the calling thread, at once. */
class ImmediateExecutor private constructor() : Executor {

    override fun execute(command: Runnable) {
        command.run()
    }

    companion object {
        @JvmField
        val instance = ImmediateExecutor()
    }
}
