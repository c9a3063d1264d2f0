package app.analytics

import analytics.events.TourMode

/** Gives the labels of the values the analytics events report, and their shared properties. */
interface ValueLabelProvider {

    /** The properties every event carries. */
    fun properties(): Map<String, Any?>

    /** The "Visit mode selection" label of [tourMode]. */
    fun visitModeLabel(tourMode: TourMode): String

    /** The "Day selection" label of a chosen [day]: its text as the visit form gives it. */
    fun dayLabel(day: Any?): String = day.toString()

    /** Whether the visit may be at any time: no day and no time was chosen ([times]). */
    fun List<*>?.alwaysAvailable(times: List<*>?): Boolean = this == null && times == null
}
