package io.sentry.util

import java.util.Calendar

/** Sentry's JSON serialization helpers under the name the app's serializer uses. */
object c_2 {
    /** The calendar's fields (year, month, dayOfMonth, hourOfDay, minute, second) as a map. */
    @JvmStatic
    fun a(calendar: Calendar): Map<String, Any> = JsonSerializationUtils.calendarToMap(calendar)
}
