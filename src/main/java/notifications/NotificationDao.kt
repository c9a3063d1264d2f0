package notifications

/**
 * Database access to the notifications stored on the device.
 */
interface NotificationDao
