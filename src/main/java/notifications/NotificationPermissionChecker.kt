package notifications

import android.content.Context

/**
 * Tells whether the app may post notifications.
 */
class NotificationPermissionChecker(val context: Context)
