package H1

import java.util.concurrent.Executor

/**
 * Executor that runs each task at once on the calling thread, so a result reaches its callback
 * on the thread that produced it. [kind] is 0 for this role.
 */
class h_2(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
