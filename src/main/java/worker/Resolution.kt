package worker

import androidx.work.ListenableWorker
import androidx.work.WorkInfo

/**
 * How a run of a worker ends, as the worker wrapper settles it once the worker is done.
 */
sealed class Resolution

/**
 * The worker returned [result]: success, failure or a retry request.
 */
class Finished(val result: ListenableWorker.Result = ListenableWorker.Result.failure()) : Resolution()

/**
 * The run failed before the worker could return (it could not be created or threw); [result] is
 * the failure stored for the work.
 */
class Failed(val result: ListenableWorker.Result = ListenableWorker.Result.failure()) : Resolution()

/**
 * The run was stopped for [reason] (a WorkInfo stop reason) and the work goes back to enqueued.
 */
class ResetWorkerStatus(val reason: Int = WorkInfo.STOP_REASON_NOT_STOPPED) : Resolution()
