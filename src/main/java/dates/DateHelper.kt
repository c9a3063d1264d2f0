package dates

import io.sentry.DateUtils
import java.util.Date

/** Dates for reports, in UTC as Sentry sends them. */
object DateHelper {

    /** The current date and time. */
    @JvmStatic
    fun now(): Date = DateUtils.getCurrentDateTime()
}
