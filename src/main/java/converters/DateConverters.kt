package converters

import java.util.Date

/** The date conversions of the database: dates are stored as milliseconds since the epoch. */
object DateConverters {

    /** The date of [milliseconds], or null when there is none. */
    @JvmStatic
    fun millisToDate(milliseconds: Long?): Date? = milliseconds?.let { Date(it) }

    /** The milliseconds of [date], or null when there is none. */
    @JvmStatic
    fun dateToMillis(date: Date?): Long? = date?.time
}
