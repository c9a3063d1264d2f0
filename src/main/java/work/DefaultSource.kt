package work

import androidx.work.impl.WorkerWrapper
import workcore.Logger

/**
 * The calls of WorkManager's processor that stop running work; an instance holds the
 * [constraints] a work spec row stores.
 */
class DefaultSource {

    /** The constraints of the work spec, as WorkManager runs them. */
    @JvmField
    val constraints: androidx.work.Constraints

    constructor() {
        constraints = androidx.work.Constraints.NONE
    }

    /**
     * The constraints stored in a work spec row: the [networkRequest] (null when none is stored;
     * this WorkManager matches the [requiredNetworkType] alone), whether the device must be
     * charging, idle, with a battery not low and storage not low, the content trigger delays and
     * the [contentUriTriggers].
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        networkRequest: android.net.NetworkRequest?,
        requiredNetworkType: androidx.work.NetworkType,
        requiresCharging: Boolean,
        requiresDeviceIdle: Boolean,
        requiresBatteryNotLow: Boolean,
        requiresStorageNotLow: Boolean,
        contentTriggerUpdateDelayMillis: Long,
        contentTriggerMaxDelayMillis: Long,
        contentUriTriggers: Set<androidx.work.Constraints.ContentUriTrigger>,
    ) {
        constraints = androidx.work.Constraints(
            requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
            contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers,
        )
    }

    companion object {
        /** The log tag of the processor. */
        @JvmField
        val TAG: String = Logger.tagWithPrefix("Processor")

        /**
         * Interrupts [worker], the runner of the work [id], for [stopReason]; false when the
         * work had no runner.
         */
        @JvmStatic
        fun interrupt(id: String, worker: WorkerWrapper?, stopReason: Int): Boolean {
            if (worker == null) {
                Logger.get().debug(TAG, "WorkerWrapper could not be found for $id")
                return false
            }
            worker.interrupt(stopReason)
            Logger.get().debug(TAG, "WorkerWrapper interrupted for $id")
            return true
        }
    }
}
