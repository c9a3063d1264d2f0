package app.core

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec

/**
 * One row of a work query: a work spec with its tags and progress, as read from the WorkManager
 * database. [content] turns it into the WorkInfo the observers of that work receive.
 */
class ListElement(
    val id: String,
    val state: WorkInfo.State,
    val output: Data,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    val constraints: Constraints,
    val runAttemptCount: Int,
    val backoffPolicy: BackoffPolicy,
    val backoffDelayDuration: Long,
    val lastEnqueueTime: Long,
    val periodCount: Int,
    val generation: Int,
    val nextScheduleTimeOverride: Long,
    val stopReason: Int,
    val tags: List<String>,
    val progress: List<Data>,
) {

    /**
     * The row as the work spec query reads it: its state, output and constraints in the forms the
     * row stores them ([work.SyncStatus], [work.AgencyDetailLoadingState], [work.DefaultSource]).
     */
    constructor(
        id: String,
        state: work.SyncStatus,
        output: work.AgencyDetailLoadingState,
        initialDelay: Long,
        intervalDuration: Long,
        flexDuration: Long,
        constraints: work.DefaultSource,
        runAttemptCount: Int,
        backoffPolicy: BackoffPolicy,
        backoffDelayDuration: Long,
        lastEnqueueTime: Long,
        periodCount: Int,
        generation: Int,
        nextScheduleTimeOverride: Long,
        stopReason: Int,
        tags: List<String>,
        progress: List<Data>,
    ) : this(
        id, state.state, output.data, initialDelay, intervalDuration, flexDuration, constraints.constraints,
        runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation,
        nextScheduleTimeOverride, stopReason, tags, progress,
    )

    /** The WorkInfo of this row; the progress is the first one stored, or empty. */
    fun content(): WorkInfo = WorkSpec.WorkInfoPojo(
        id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount,
        backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation,
        nextScheduleTimeOverride, stopReason, tags, progress,
    ).toWorkInfo()
}
