package crash

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

/**
 * The uncaught exception handler of the Facebook SDK's crash reports: a crash caused by the SDK is
 * saved as a crash report, to be sent on the next start; every crash is then passed on to the
 * [previousHandler] that was installed before.
 */
class CrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(error)) {
            InstrumentData.Builder.build(error, InstrumentData.Type.CrashReport).save()
        }
        previousHandler?.uncaughtException(thread, error)
    }

    companion object {
        /** Guards [instance]: the handler is installed once. */
        @JvmField
        val LOCK = Any()

        /** The installed handler, or null before it is installed. */
        @JvmStatic
        var instance: CrashHandler? = null
    }
}
