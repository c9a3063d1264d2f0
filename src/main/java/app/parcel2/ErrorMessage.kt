package app.parcel2

import android.content.Context
import com.facebook.FacebookSdk

/**
 * The social SDK's global state as the app reads it: [FacebookSdk]'s application context, app id
 * and automatic app-event logging switch.
 */
object ErrorMessage {

    /** Whether the SDK logs app events (and crash reports) on its own. */
    @JvmStatic
    fun isEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()

    @JvmStatic
    fun appId(): String = FacebookSdk.getApplicationId()

    /** The context the SDK was initialised with. */
    @JvmStatic
    fun getContext(): Context = FacebookSdk.getApplicationContext()
}
