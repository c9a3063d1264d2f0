package app.summaryitems

import app.summary.SummaryItem

/** The summary line of the filter [key], titled [title], showing the chosen [value]. */
fun summaryItem(key: String, title: String, value: String): SummaryItem = SummaryItem(key, title, value)
