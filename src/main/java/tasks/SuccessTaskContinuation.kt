package tasks

/**
 * Runs once a task has succeeded, turning its result into the next task to wait for; null when
 * there is nothing more to wait for.
 */
fun interface SuccessTaskContinuation {
    fun then(result: Any?): PendingTask?
}
