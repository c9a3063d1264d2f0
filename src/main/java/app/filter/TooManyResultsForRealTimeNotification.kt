package app.filter

/**
 * Search error for the real-time case; maxResults is the limit that was exceeded.
 */
data class TooManyResultsForRealTimeNotification(val realTimeNotificationSearchesCount: SearchesCount,
                                                 val dailyPushSwitchChecked: Boolean,
                                                 val maxResults: Int) : SearchError
