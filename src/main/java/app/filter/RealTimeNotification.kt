package app.filter

/**
 * Count of real-time searches together with the immediate and daily push switch states.
 */
data class RealTimeNotification(
    val realTimeNotificationSearchesCount: SearchesCount,
    val immediatePushSwitchChecked: Boolean,
    val dailyPushSwitchChecked: Boolean,
): SearchError
