/*
 * Groups three nullable string settings into one immutable value with value equality.
 */
package analytics.config

data class AdjustAnalyticsConfig(
    val appToken: String?,
    val facebookAppId: String?,
    val proxyDomain: String?
)
