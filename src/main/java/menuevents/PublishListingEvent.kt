package menuevents

import app.label.AnalyticsEvent

/**
 * Menu click event for the publish-a-listing row.
 */
object PublishListingEvent : AnalyticsEvent("Menu", "Clicked", "Publish Listing")
