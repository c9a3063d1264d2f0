package tasks

/**
 * Tasks waiting to run, in the order they were added; [drain] runs them all, including any that a
 * task adds while the queue is being drained.
 */
class TaskQueue {

    private val tasks = ArrayDeque<Runnable>()

    /** Adds [task] to the end of the queue. */
    fun enqueue(task: Runnable) {
        synchronized(tasks) { tasks.addLast(task) }
    }

    companion object {

        /** Runs the tasks of [queue] one by one until it is empty. */
        @JvmStatic
        fun drain(queue: TaskQueue) {
            while (true) {
                val task = synchronized(queue.tasks) { queue.tasks.removeFirstOrNull() } ?: return
                task.run()
            }
        }
    }
}
