package workexec

/** The executors WorkManager runs its bookkeeping tasks on. */
typealias WorkTaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor

/** Runs [task] on the serial task thread: [WorkTaskExecutor.executeOnTaskThread]. */
fun WorkTaskExecutor.run(task: Runnable) {
    executeOnTaskThread(task)
}
