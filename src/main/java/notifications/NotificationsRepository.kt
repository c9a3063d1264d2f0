package notifications

import outcome.Outcome

/**
 * The notifications of the user's saved searches, as the server keeps them.
 */
interface NotificationsRepository {

    /**
     * Marks as read the notifications of the saved search [searchId] up to [lastNotificationId]
     * (all of them when null), of the given [alertType]; [notificationsCount] is how many the
     * search showed.
     */
    suspend fun markAsRead(
        searchId: Long,
        lastNotificationId: Long?,
        alertType: String?,
        notificationsCount: Int?,
    ): Outcome<Unit>

    /** Marks every notification of the user as read. */
    suspend fun markAllAsRead(): Outcome<Unit>
}
