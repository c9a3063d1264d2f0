package pushnotification

/**
 * Groups the display text with the push and search identifiers that a notification carries.
 */
data class PushNotification(
    val pushUi: PushUi,
    val pushId: String,
    val searchId: String,
    val searchTimestamp: String,
)
