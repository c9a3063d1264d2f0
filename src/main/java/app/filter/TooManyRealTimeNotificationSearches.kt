package app.filter

/**
 * Search error carrying the current real-time search count and whether the daily push switch is
 * checked.
 */
data class TooManyRealTimeNotificationSearches(val realTimeNotificationSearchesCount: SearchesCount,
                                               val dailyPushSwitchChecked: Boolean) : SearchError
