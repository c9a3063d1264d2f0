package app.parcel2

import com.facebook.UserSettingsManager

/** Facebook's user settings, as the app's automatic event logging reads them. */
object D_2 {
    /** True when the app may log app events automatically (the user settings allow it). */
    @JvmStatic
    fun c(): Boolean = UserSettingsManager.getAutoLogAppEventsEnabled()
}
