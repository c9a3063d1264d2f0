package appstate

import animation.modes.TimedRecord

/**
 * Builds the ANR reports of the app's hang detector.
 */
object AppStateHolder {

    /** A new ANR report for [reason] with the main thread's [callStack]; save it to keep it. */
    @JvmStatic
    fun create(reason: String?, callStack: String?): TimedRecord = TimedRecord.create(reason, callStack)
}
