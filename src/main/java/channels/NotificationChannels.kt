package channels

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color

/**
 * The app's notification channels (API 26 and up): the default channel pushes are posted to, and
 * the legacy channel older versions created, which is removed.
 */
@TargetApi(26)
object NotificationChannels {

    /** Id of the channel every push notification is posted to. */
    const val DEFAULT_CHANNEL_ID = "indomio_default_notification_channel"

    /** Id of the channel earlier versions created; it is deleted when found. */
    const val LEGACY_CHANNEL_ID = "default_notification_channel"

    @JvmStatic
    fun legacyChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(LEGACY_CHANNEL_ID)

    @JvmStatic
    fun deleteLegacyChannel(manager: NotificationManager) {
        manager.deleteNotificationChannel(LEGACY_CHANNEL_ID)
    }

    @JvmStatic
    fun defaultChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(DEFAULT_CHANNEL_ID)

    /** A new default channel named [name], with high importance; not yet registered. */
    @JvmStatic
    fun createDefaultChannel(name: CharSequence): NotificationChannel =
        NotificationChannel(DEFAULT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun applyLightSettings(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.lightColor = Color.WHITE
    }

    @JvmStatic
    fun applyVibrationSettings(channel: NotificationChannel) {
        channel.enableVibration(true)
    }

    @JvmStatic
    fun applyBadgeSettings(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}
