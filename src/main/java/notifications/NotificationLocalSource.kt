package notifications

/**
 * The notifications stored on the device, read through [notificationDao].
 */
class NotificationLocalSource(val notificationDao: NotificationDao)
