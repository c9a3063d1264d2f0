package ads

import android.content.Context

/**
 * Turns the text keys that ads and their screens carry into the text to show.
 */
object AdMapper {

    /**
     * The text of the string resource named [key] in the app's package, or [key] itself when no
     * such resource exists (a key that is already plain text stays as it is).
     */
    @JvmStatic
    fun resolve(context: Context, key: String?): String? {
        if (key.isNullOrEmpty()) return key
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
