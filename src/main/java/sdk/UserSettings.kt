package sdk

import com.facebook.FacebookSdk

/** The Facebook SDK settings the user controls. */
object UserSettings {
    /** Whether app events, and with them the SDK's reports, are logged by themselves. */
    @JvmStatic
    fun isAutoLogEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
