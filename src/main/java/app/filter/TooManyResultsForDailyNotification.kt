package app.filter

/**
 * Search error for the daily case; maxResults is the limit that was exceeded.
 */
data class TooManyResultsForDailyNotification(val realTimeNotificationSearchesCount: SearchesCount,
                                              val immediatePushSwitchChecked: Boolean,
                                              val maxResults: Int) : SearchError
