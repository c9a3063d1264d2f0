package prefs

import android.content.Context
import android.content.SharedPreferences

/** The preference files the app's clients read. */
object PreferenceStores {

    /** The default shared preferences of the application of [context]. */
    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        PreferenceUtils.getDefaultSharedPreferences(context.applicationContext)
}
