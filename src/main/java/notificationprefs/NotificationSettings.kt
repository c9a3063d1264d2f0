package notificationprefs

/**
 * The notification settings of the repository; the component binds them to the permission checker
 * (the same binding id), so both names stand for one class.
 */
typealias NotificationSettings = notifications.NotificationPermissionChecker
