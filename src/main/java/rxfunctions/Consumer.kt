package rxfunctions

/** Hands a scheduled task to a worker of the computation pool; returns the task's handle. */
interface Consumer {

    fun runOnPool(task: Any?): Any?
}
