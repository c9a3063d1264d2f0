package workexec

/** The executors WorkManager runs its bookkeeping tasks on. */
typealias WorkTaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
