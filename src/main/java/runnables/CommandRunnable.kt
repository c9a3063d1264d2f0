package runnables

import app.work.SerialExecutor

/**
 * A step of a [SerialExecutor] (kind 5, its plain-executor variant): runs [command] and then lets
 * [owner] hand its next task over, even when [command] throws.
 */
class CommandRunnable(
    @JvmField val kind: Int,
    @JvmField val command: Runnable,
    @JvmField val owner: SerialExecutor,
) : Runnable {

    override fun run() {
        try {
            command.run()
        } finally {
            owner.scheduleNext()
        }
    }
}
