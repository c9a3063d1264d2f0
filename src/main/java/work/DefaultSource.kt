package work

import workcore.Logger

/** The calls of WorkManager's processor that stop running work. */
class DefaultSource {
    companion object {
        /** The log tag of the processor. */
        @JvmField
        val TAG: String = Logger.tagWithPrefix("Processor")

        /**
         * Interrupts [worker], the runner of the work [id], for [stopReason]; false when the
         * work had no runner.
         */
        @JvmStatic
        fun interrupt(id: String, worker: FeatureSource?, stopReason: Int): Boolean {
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
