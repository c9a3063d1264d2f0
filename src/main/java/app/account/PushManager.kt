package app.account

/**
 * The push registration of the device, refreshed when the signed-in user changes so that push
 * messages reach the new user.
 */
interface PushManager {

    /** The application context the registration and its preferences (the cached push token) live in. */
    val context: android.content.Context

    /**
     * Registers the device for push again under the current user; a null [token] keeps the token
     * the device already has.
     */
    fun refreshRegistration(token: String?)

    /** The push settings of the device, read before registering again. */
    val config: Config
        get() = Config(context)

    /** The registrar that registers the device for push again through [refreshRegistration]. */
    fun registrarProvider(): Registrar = Registrar(this)

    /** Push messages are enabled when the system lets the app show notifications. */
    class Config(private val context: android.content.Context) {
        fun isPushEnabled(): Boolean =
            androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** Registers the device of [manager] for push; a null token keeps the device's current one. */
    class Registrar(private val manager: PushManager) {
        fun register(token: String?) = manager.refreshRegistration(token)
    }
}
