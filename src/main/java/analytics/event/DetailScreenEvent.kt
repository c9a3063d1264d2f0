/*
 * Analytics event source carrying only the ad id of a detail screen.
 */
package analytics.event

data class DetailScreenEvent(val adId: String) : AnalyticsEventSource
