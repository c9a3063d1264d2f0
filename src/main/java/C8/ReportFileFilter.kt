package C8

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the report files of the Facebook SDK's instrumentation folder by name, as its
 * instrumentation utility lists them: [kind] 1 the ANR reports, 2 the exception analysis reports,
 * 3 the exception reports (crashes, crash-shield and thread-check reports). Names are the prefix,
 * a number and ".json", for example "crash_log_1700000000.json".
 */
class ReportFileFilter(val kind: Int) : FilenameFilter {

    private val pattern: Regex = when (kind) {
        1 -> Regex("^anr_log_[0-9]+.json$")
        2 -> Regex("^analysis_log_[0-9]+.json$")
        3 -> Regex("^(crash_log_|shield_log_|thread_check_log_)[0-9]+.json$")
        else -> throw IllegalArgumentException("Unknown report kind $kind")
    }

    override fun accept(dir: File, name: String): Boolean = pattern.matches(name)
}
