package preferences

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app show notifications, as the system settings of [context]'s app say. */
class NotificationPreferences(private val context: Context) {

    /** Whether notifications are enabled for the app. */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
