/*
 * Analytics record of a listing load; the id may be null but listingRty is required.
 */
package ad.detail2

import app.label.AnalyticsLoggable

data class ListingLoadStartedEvent(
    val listingId: String?,
    val listingRty: String,
) : AnalyticsLoggable
