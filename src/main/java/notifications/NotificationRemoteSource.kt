package notifications

import notificationapi.NotificationApi

/**
 * The notifications fetched through [notificationApi].
 */
class NotificationRemoteSource(val notificationApi: NotificationApi)
