package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Named preference files of the app.
 */
object PreferencesUtils {

    /** The private preference file called [name], created on first use. */
    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
