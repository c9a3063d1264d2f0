package filters

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the stored report files of one kind out of the instrument report folder, by name: kind 5
 * the exception analysis reports ("analysis_log_<seconds>.json"), kind 6 the error reports
 * ("error_log_<seconds>.json"). Other kinds match nothing.
 */
class ReportFileFilter(val kind: Int) : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean = when (kind) {
        5 -> ANALYSIS_REPORT.matches(name)
        6 -> ERROR_REPORT.matches(name)
        else -> false
    }

    private companion object {
        val ANALYSIS_REPORT = Regex("^analysis_log_[0-9]+\\.json$")
        val ERROR_REPORT = Regex("^error_log_[0-9]+\\.json$")
    }
}
