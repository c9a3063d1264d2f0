package calls

import app.work.SerialExecutor

/**
 * A step of a [SerialExecutor] (kind 6, its thread-pool variant): runs [command] and then, under
 * the executor's lock, hands the executor's next task over, even when [command] throws.
 */
class IndexedRunnable(
    @JvmField val kind: Int,
    @JvmField val owner: SerialExecutor,
    @JvmField val command: Runnable,
) : Runnable {

    override fun run() {
        try {
            command.run()
        } finally {
            // The thread-pool variant's scheduleNext takes no lock itself, so it is taken here.
            synchronized(owner.lock) {
                owner.scheduleNext()
            }
        }
    }
}
