package records

import animation.modes.TimedRecord
import java.io.File

/**
 * Reads back the stored ANR reports.
 */
object AppStateHolder {

    @JvmStatic
    fun fromFile(file: File): TimedRecord = TimedRecord.fromFile(file)
}
