/*
 * Analytics event in category Navigation with action Switch, labelled with both tab names.
 */
package analytics.event

import app.label.AnalyticsEvent

data class NavigationTabSwitchedEvent(val from: String, val to: String) : AnalyticsEvent(
    category = "Navigation",
    action = "Switch",
    label = "from - $from - to - $to"
)
