package app.filter

/**
 * Search error for the daily case; maxResults is the limit that was exceeded.
 */
data class TooManyResultsForDailyNotification(val realTimeNotificationSearchesCount: SearchesCount,
                                              val immediatePushSwitchChecked: Boolean,
                                              val maxResults: Int) : SearchError {

    /** The real-time searches count, as the save search screen reads it. */
    val searchesCount: SearchesCount
        get() = realTimeNotificationSearchesCount

    /** The immediate push switch, as the save search screen reads it. */
    val immediateChecked: Boolean
        get() = immediatePushSwitchChecked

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
            immediatePushEnabled: Boolean,
            maxResultsCount: Int,
        ): TooManyResultsForDailyNotification =
            TooManyResultsForDailyNotification(searchesCount, immediatePushEnabled, maxResultsCount)
    }
}
