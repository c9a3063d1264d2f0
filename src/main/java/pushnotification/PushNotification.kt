package pushnotification

/**
 * Groups the display text with the push and search identifiers that a notification carries.
 */
data class PushNotification(
    val pushUi: PushUi,
    val pushId: String,
    val searchId: String,
    val searchTimestamp: String,
) {
    /** The search, its time and the push id, under the names the push intent builder reads them by. */
    val type: String get() = searchId
    val id: String get() = searchTimestamp
    val payload: String get() = pushId
}
