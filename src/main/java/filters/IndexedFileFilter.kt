package filters

import animation.modes.TimedRecord
import java.io.File
import java.io.FileFilter

/**
 * Picks the stored report files of one kind out of the instrument report folder. Kind 4 is the ANR
 * reports ("anr_log_<seconds>.json"); no other kind is stored, so other kinds match nothing.
 */
class IndexedFileFilter(val kind: Int) : FileFilter {

    override fun accept(file: File): Boolean = when (kind) {
        4 -> ANR_REPORT.matches(file.name)
        else -> false
    }

    private companion object {
        val ANR_REPORT = Regex("^${TimedRecord.FILE_PREFIX}[0-9]+\\.json$")
    }
}
