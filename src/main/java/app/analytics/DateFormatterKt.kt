package app.analytics

import app.search4.RecurrenceType
import java.text.SimpleDateFormat
import java.util.Date

/**
 * SimpleDateFormat is not thread-safe, and these shared top-level instances must not be used from
 * several threads at once.
 */
val dayFormat = SimpleDateFormat("yyyy-MM-dd")
/**
 * The time part is quoted literal text, so every output ends in midnight whatever the input's time
 * of day.
 */
val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00")

/**
 * Maps a [RecurrenceType] to its label.
 *
 * Scenarios:
 * 1. RecurrenceType.DAILY   → "Daily"
 * 2. RecurrenceType.INSTANT → "Instant"
 * 3. RecurrenceType.NONE    → "None"
 */
fun RecurrenceType.toLabel(): String = when (this) {
    RecurrenceType.DAILY -> "Daily"
    RecurrenceType.INSTANT -> "Instant"
    RecurrenceType.NONE -> "None"
}

/**
 * Returns the names of the scheduler fields that are empty:
 * "Day" when [days] is null or empty, "Time" when [times] is null or empty.
 *
 * Scenarios:
 * 1. days=null times=[] → ["Day", "Time"]
 * 2. days=[] times=["08:00"] → ["Day"]
 * 3. days=["Monday"] times=["08:00"] → []
 * 4. days=["Monday"] times=[] → ["Time"]
 */
fun missingFields(days: List<*>?, times: List<*>?): List<String> = listOf(
    "Day".takeIf { days.isNullOrEmpty() },
    "Time".takeIf { times.isNullOrEmpty() },
).filterNotNull()

/**
 * Converts a `yyyy-MM-dd` date string to a `yyyy-MM-dd'T'00:00:00` datetime string.
 *
 * Scenarios:
 * 1. "2026-01-03" → "2026-01-03T00:00:00"
 * 2. "" (empty, no date set) → ""
 * 3. "invalid" (unparseable) → "invalid" (passed through as-is)
 */
fun toIsoDateTime(date: String): String = try {
    // An unparseable or empty string throws ParseException, and the catch below returns the input
    // unchanged.
    dayFormat.parse(date)
        ?.let { dateTimeFormat.format(it) }
        ?: date
} catch (_: Exception) {
    date
}
