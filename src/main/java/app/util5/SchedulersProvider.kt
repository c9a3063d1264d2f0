/*
 * create chooses the background scheduler by API level and enables the matching platform service
 * component. It then adds a GreedyScheduler, which launches work in process through the given
 * Processor and task executor. instance is one shared provider.
 */
package app.util5

import android.content.Context
import android.os.Build
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemalarm.SystemAlarmScheduler
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Creates the schedulers of a new WorkManager instance: the best background scheduler for the
 * platform, then the greedy in-process scheduler.
 */
class SchedulersProvider {

    fun create(
        context: Context,
        configuration: Configuration,
        taskExecutor: TaskExecutor,
        database: WorkDatabase,
        trackers: Trackers,
        processor: Processor,
    ): List<Scheduler> {
        val background: Scheduler
        // API 23 (M) and above schedule through JobScheduler via SystemJobScheduler; older
        // releases fall back to alarms via SystemAlarmScheduler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            background = SystemJobScheduler(context, database, configuration)
            // Enables SystemJobService in this package, the service the system job scheduler
            // starts to run the jobs.
            PackageManagerHelper.setComponentEnabled(context, SystemJobService::class.java, true)
        } else {
            background = SystemAlarmScheduler(context)
            PackageManagerHelper.setComponentEnabled(context, SystemAlarmService::class.java, true)
        }
        val greedy = GreedyScheduler(
            context, configuration, trackers, processor, WorkLauncherImpl(processor, taskExecutor), taskExecutor
        )
        // The background scheduler comes first in the list and the greedy one last.
        return listOf(background, greedy)
    }

    companion object {
        @JvmField
        val instance = SchedulersProvider()
    }
}
