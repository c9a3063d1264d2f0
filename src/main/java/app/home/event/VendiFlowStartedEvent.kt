package app.home.event

import app.label.AnalyticsEvent

/** The sell-your-property ("Vendi") flow started from its home shortcut. */
object VendiFlowStartedEvent : AnalyticsEvent("Vendi", "Flow Started", null)
