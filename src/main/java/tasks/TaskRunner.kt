package tasks

import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * Runs named tasks on the threads of [backend]. The runner's loop ([q.TaskDispatcher] of type 1)
 * takes the next due task under the runner's lock and runs it; a task that asks to run again is
 * queued again for its next time.
 */
class TaskRunner(val backend: Backend) {

    /** A runner on the threads of [executor]; [kind] tells which of the app's runners it is (10: in-app review). */
    @Suppress("UNUSED_PARAMETER")
    constructor(executor: Executor, kind: Int) : this(Backend(executor))

    /** The threads the runner's loop runs on. */
    class Backend(val executor: Executor)

    /** A named queue that tasks belong to; its name starts the task log lines. */
    class Queue(val name: String) {
        override fun toString(): String = name
    }

    /**
     * A named unit of work of the queue [info]. [runOnce] returns the nanoseconds to wait before it
     * runs again, or -1 when it is done.
     */
    abstract class QueuedTask(val name: String) {
        var info: Queue? = null

        /** When the task is due, in [System.nanoTime] terms. */
        internal var nextRunNanos: Long = 0L

        abstract fun runOnce(): Long

        override fun toString(): String = name
    }

    private val readyTasks = ArrayList<QueuedTask>()

    /** Queues [task] of [queue] to run after [delayNanos]; the caller starts the runner's loop. */
    fun schedule(queue: Queue, task: QueuedTask, delayNanos: Long = 0L) {
        synchronized(this) {
            task.info = queue
            task.nextRunNanos = System.nanoTime() + delayNanos
            readyTasks.add(task)
        }
    }

    /** Takes the first task that is due; null when none is. Called with the runner's lock held. */
    fun pollTask(): QueuedTask? {
        val now = System.nanoTime()
        val index = readyTasks.indexOfFirst { it.nextRunNanos - now <= 0L }
        return if (index < 0) null else readyTasks.removeAt(index)
    }

    companion object {
        /** The logger of task runs; runs are logged at FINE. */
        @JvmField
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        /**
         * Runs [task] once on this thread, named after the task while it runs, and queues it again
         * on [runner] when it asks to run again.
         */
        @JvmStatic
        fun runTask(runner: TaskRunner, task: QueuedTask) {
            val thread = Thread.currentThread()
            val oldName = thread.name
            thread.name = task.name
            try {
                val delayNanos = task.runOnce()
                if (delayNanos >= 0L) {
                    synchronized(runner) {
                        task.nextRunNanos = System.nanoTime() + delayNanos
                        runner.readyTasks.add(task)
                    }
                }
            } finally {
                thread.name = oldName
            }
        }
    }
}
