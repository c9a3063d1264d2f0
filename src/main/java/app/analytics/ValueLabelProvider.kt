package app.analytics

import analytics.events.TourMode

/** Gives the labels of the values the analytics events report, and their shared properties. */
interface ValueLabelProvider {

    /** The properties every event carries. */
    fun properties(): Map<String, Any?>

    /** The "Visit mode selection" label of [tourMode]. */
    fun visitModeLabel(tourMode: TourMode): String
}
