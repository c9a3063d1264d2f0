package app.filter

/**
 * Search error for the real-time case; maxResults is the limit that was exceeded.
 */
data class TooManyResultsForRealTimeNotification(val realTimeNotificationSearchesCount: SearchesCount,
                                                 val dailyPushSwitchChecked: Boolean,
                                                 val maxResults: Int) : SearchError {

    /** The real-time searches count, as the save search screen reads it. */
    val searchesCount: SearchesCount
        get() = realTimeNotificationSearchesCount

    /** The daily push switch, as the save search screen reads it. */
    val dailyChecked: Boolean
        get() = dailyPushSwitchChecked

    /** The results limit that was exceeded, as the save search screen reads it. */
    val resultsLimit: Int
        get() = maxResults

    /** The results limit that was exceeded, as the edit search sheet reads it. */
    val count: Int
        get() = maxResults

    companion object {
        /** The state as the push decider builds it, by argument name. */
        operator fun invoke(
            searchesCount: SearchesCount,
            dailyPushEnabled: Boolean,
            maxResultsCount: Int,
        ): TooManyResultsForRealTimeNotification =
            TooManyResultsForRealTimeNotification(searchesCount, dailyPushEnabled, maxResultsCount)
    }
}
