package app.preferences

import android.content.Context
import android.content.SharedPreferences

/** Opens the app's default preferences for the callers that reach them through this holder. */
object LocalityHashLoader {

    /** The app's default preferences file ([app.math2.getAppPreferences]): the package name plus "_preferences". */
    @JvmStatic
    fun getAppPreferences(context: Context): SharedPreferences = app.math2.getAppPreferences(context)
}
