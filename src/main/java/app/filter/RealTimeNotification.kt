package app.filter

/**
 * Count of real-time searches together with the immediate and daily push switch states.
 */
data class RealTimeNotification(
    val realTimeNotificationSearchesCount: SearchesCount,
    val immediatePushSwitchChecked: Boolean,
    val dailyPushSwitchChecked: Boolean,
): SearchError {

    /** The real-time searches count, as the save search screen reads it. */
    val searchesCount: SearchesCount
        get() = realTimeNotificationSearchesCount

    /** The immediate push switch, as the save search screen reads it. */
    val immediateChecked: Boolean
        get() = immediatePushSwitchChecked

    /** The daily push switch, as the save search screen reads it. */
    val dailyChecked: Boolean
        get() = dailyPushSwitchChecked

    companion object {
        /** The state as the push decider builds it, by argument name. */
        operator fun invoke(
            searchesCount: SearchesCount,
            immediatePushEnabled: Boolean,
            dailyPushEnabled: Boolean,
        ): RealTimeNotification = RealTimeNotification(searchesCount, immediatePushEnabled, dailyPushEnabled)
    }
}
