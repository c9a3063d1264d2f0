package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Tells whether the user lets [context]'s app post notifications, for the notification settings. */
class NotificationHelper(private val context: Context) {

    /** Whether notifications of the app are enabled. */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
