package popup

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the save search popup keeps the hashes of the searches it was shown for: the app's default
 * shared preferences, which the reset of the user's data clears ("searches_popup_hash").
 */
class SearchPopupStore(private val context: Context) {

    fun preferences(): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Same as [preferences]. */
    fun sharedPreferences(): SharedPreferences = preferences()
}
