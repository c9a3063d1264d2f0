package app.home.event

import app.label.AnalyticsEvent

/** A search started from the home screen. */
object SearchFromHomeEvent : AnalyticsEvent("Home", "Search From Home", null)
