package worker

import androidx.work.Logger

/**
 * The log tag of the worker wrapper, with WorkManager's "WM-" prefix.
 */
object WorkerWrapperLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkerWrapper")
}
