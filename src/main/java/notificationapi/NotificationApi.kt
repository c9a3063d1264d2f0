package notificationapi

/**
 * Retrofit service of the notification endpoints.
 */
interface NotificationApi
