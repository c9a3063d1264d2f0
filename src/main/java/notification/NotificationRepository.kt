package notification

import notificationprefs.NotificationSettings
import notifications.NotificationLocalSource
import notifications.NotificationRemoteSource

/**
 * The user's notifications: stored in [notificationLocalSource], fetched through
 * [notificationRemoteSource], and shown as allowed by [notificationSettings].
 */
class NotificationRepository(
    val notificationLocalSource: NotificationLocalSource,
    val notificationRemoteSource: NotificationRemoteSource,
    val notificationSettings: NotificationSettings,
)
