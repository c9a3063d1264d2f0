/*
 * Analytics event source carrying an agency's id, key URL and type.
 */
package analytics.event

data class AgencyDetailScreenView(
    val id: String,
    val keyUrl: String,
    val agencyType: AgencyType,
) : AnalyticsEventSource
