package worker

import androidx.room.RoomDatabase
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import model.DependencyDao
import progress.DeleteProgressStatement
import java.util.LinkedList

/**
 * Settles the run of the work [workSpec] in WorkManager's database ([database]) once its worker is
 * done, as WorkManager's own worker wrapper does: the work is put back for a later run
 * ([reschedule], [resetPeriodic]) or failed with its dependents ([setFailed]). The callers run
 * these steps inside one transaction of the database.
 */
class WorkerWrapper(
    val workSpec: WorkSpec,
    database: WorkDatabase_Impl,
    tags: List<String> = emptyList(),
) {

    /** The id of the work. */
    val workSpecId: String = workSpec.id

    /** The work spec table. */
    val workSpecDao: WorkSpecDao = database.workSpecDao()

    /** The work database, with the stored progress of the work. */
    val workDatabase: Database = Database(database)

    /** The dependency table: which work waits on which. */
    val dependencyDao: DependencyDao = DependencyDao(database)

    /** How the logs name the work: its id and tags. */
    val workDescription: String = "Work [ id=$workSpecId, tags={ ${tags.joinToString()} } ]"

    /** Puts the work back to enqueued for a later run, marked stopped for [stopReason]. */
    fun reschedule(stopReason: Int) {
        workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId)
        workSpecDao.setLastEnqueueTime(workSpecId, System.currentTimeMillis())
        workSpecDao.resetWorkSpecNextScheduleTimeOverride(workSpecId, workSpec.nextScheduleTimeOverrideGeneration)
        workSpecDao.markWorkSpecScheduled(workSpecId, SCHEDULE_NOT_REQUESTED_YET)
        workSpecDao.setStopReason(workSpecId, stopReason)
    }

    /** Enqueues the next period of the periodic work, with its attempts counted from zero. */
    fun resetPeriodic() {
        workSpecDao.setLastEnqueueTime(workSpecId, System.currentTimeMillis())
        workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId)
        workSpecDao.resetWorkSpecRunAttemptCount(workSpecId)
        workSpecDao.resetWorkSpecNextScheduleTimeOverride(workSpecId, workSpec.nextScheduleTimeOverrideGeneration)
        workSpecDao.incrementPeriodCount(workSpecId)
        workSpecDao.markWorkSpecScheduled(workSpecId, SCHEDULE_NOT_REQUESTED_YET)
    }

    /**
     * Fails the work and, one after the other, all the work that waits on it (cancelled work stays
     * cancelled); the work keeps the output of [result] when it is a failure.
     */
    fun setFailed(result: ListenableWorker.Result) {
        val ids = LinkedList<String>()
        ids.add(workSpecId)
        while (ids.isNotEmpty()) {
            val id = ids.remove()
            if (workSpecDao.getState(id) != WorkInfo.State.CANCELLED) {
                workSpecDao.setState(WorkInfo.State.FAILED, id)
            }
            ids.addAll(dependencyDao.getDependentWorkIds(id))
        }
        val output = (result as? ListenableWorker.Result.Failure)?.outputData ?: androidx.work.Data.EMPTY
        workSpecDao.resetWorkSpecNextScheduleTimeOverride(workSpecId, workSpec.nextScheduleTimeOverrideGeneration)
        workSpecDao.setOutput(workSpecId, output)
    }

    /** The work database of a wrapper; [workProgressDao] reaches the stored progress of work. */
    class Database(val database: WorkDatabase_Impl) {

        private val progressStore by lazy { ProgressStore(database) }

        /** The stored progress of work. */
        fun workProgressDao(): ProgressStore = progressStore
    }

    /** The stored progress of work in [database]; [deleteStatement] deletes that of one work. */
    class ProgressStore(val database: RoomDatabase) {
        val deleteStatement: DeleteProgressStatement = DeleteProgressStatement(database)
    }

    companion object {
        /** The schedule time of work not handed to a scheduler yet. */
        const val SCHEDULE_NOT_REQUESTED_YET = -1L
    }
}
