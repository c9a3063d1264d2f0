/*
 * Analytics event source carrying a sub-ad's ad id and estate id.
 */
package analytics.event

data class SubAdDetailScreenEvent(
    val adId: String,
    val estateId: String,
) : AnalyticsEventSource
