package comparators

import errors.ErrorReport

/**
 * Orders error reports for sending; [kind] 7 puts the newest first, and a report without a
 * timestamp after those that have one.
 */
class ReportComparator(val kind: Int) : Comparator<ErrorReport> {
    override fun compare(first: ErrorReport, second: ErrorReport): Int {
        val firstTime = first.timestamp ?: return if (second.timestamp == null) 0 else 1
        val secondTime = second.timestamp ?: return -1
        return secondTime.compareTo(firstTime)
    }
}
