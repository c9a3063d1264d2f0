package work

import androidx.work.WorkInfo

/**
 * The state of a work spec as its row stores it (see [CollectionUtils.toSyncStatus]); [state] is
 * the same state as WorkManager names it.
 */
enum class SyncStatus {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    /** This state as WorkManager's [WorkInfo.State]. */
    val state: WorkInfo.State
        get() = WorkInfo.State.valueOf(name)

    companion object {
        /** The status matching WorkManager's [state]. */
        @JvmStatic
        fun of(state: WorkInfo.State): SyncStatus = valueOf(state.name)
    }
}
