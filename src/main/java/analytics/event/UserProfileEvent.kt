package analytics.event

/**
 * Screen view of the user profile.
 */
object UserProfileEvent : AnalyticsEventSource
