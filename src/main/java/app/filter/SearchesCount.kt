/*
 * Holds a nullable actual count of real-time notification searches and its max.
 */
package app.filter

data class RealTimeNotificationSearchesCount(
    val actual: Int?,
    val max: Int,
)
