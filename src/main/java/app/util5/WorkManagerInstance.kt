package app.util5

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * The app's WorkManager: its database, [schedulers], processor and trackers, as built by
 * [Strings.createWorkManager].
 */
class WorkManagerInstance(
    context: Context,
    configuration: Configuration,
    taskExecutor: TaskExecutor,
    database: WorkDatabase,
    schedulers: List<Any?>,
    processor: Processor,
    trackers: Trackers,
) : WorkManagerImpl(
    context,
    configuration,
    taskExecutor,
    database,
    schedulers.map { it as Scheduler },
    processor,
    trackers
)
