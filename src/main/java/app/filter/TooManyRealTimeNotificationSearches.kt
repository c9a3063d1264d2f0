package app.filter

/**
 * Search error carrying the current real-time search count and whether the daily push switch is
 * checked.
 */
data class TooManyRealTimeNotificationSearches(val realTimeNotificationSearchesCount: SearchesCount,
                                               val dailyPushSwitchChecked: Boolean) : SearchError {

    /** The real-time searches count, as the save search screen reads it. */
    val searchesCount: SearchesCount
        get() = realTimeNotificationSearchesCount

    /** The daily push switch, as the save search screen reads it. */
    val dailyChecked: Boolean
        get() = dailyPushSwitchChecked

    companion object {
        /** The state as the push decider builds it, by argument name. */
        operator fun invoke(searchesCount: SearchesCount, enabled: Boolean): TooManyRealTimeNotificationSearches =
            TooManyRealTimeNotificationSearches(searchesCount, enabled)
    }
}
