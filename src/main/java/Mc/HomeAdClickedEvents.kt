package Mc

/** Analytics event: a recently seen ad of the home page was tapped. */
typealias HomeRecentAdClickedEvent = app.analytics.event.HomeRecentAdClickedEvent

/** Analytics event: a saved ad of the home page was tapped. */
typealias HomeSavedAdClickedEvent = app.analytics.event.HomeSavedAdClickedEvent
