package analytics

/**
 * Identity of the app sent with the analytics events.
 */
data class AnalyticsAppInfo(
    val appName: String,
    val appVersion: String,
    val deviceId: String,
)
