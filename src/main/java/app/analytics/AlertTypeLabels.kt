package app.analytics

import app.search4.RecurrenceType

/** The "Alert Type" label of a saved search's notification recurrence; null stays null. */
fun alertTypeLabel(recurrence: RecurrenceType?): String? = recurrence?.toLabel()
