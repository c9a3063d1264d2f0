package R7

import android.os.Bundle
import com.google.firebase.messaging.NotificationParams

/**
 * Notification payload checks of Firebase Messaging.
 */
object B_2 {
    /** True when [extras] carry a display notification rather than a data-only message. */
    @JvmStatic
    fun t(extras: Bundle): Boolean = NotificationParams.isNotification(extras)
}
