package executors

import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor

/**
 * WorkManager's task executor over the configured background [executor], with a serial executor
 * that runs database work one task at a time.
 */
class TaskExecutorImpl(executor: Executor) : WorkManagerTaskExecutor(executor) {

    /** The executor that runs tasks one after another, in submission order. */
    val serialExecutor: SerialExecutorImpl
        get() = serialTaskExecutor
}
