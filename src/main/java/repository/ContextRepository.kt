package repository

import android.content.Context
import session.SessionStore

/**
 * Session settings kept in the preferences of [context]; [kind] tells which screen built it.
 */
class ContextRepository(private val context: Context, val kind: Int) {

    /** Stores [language] as the chosen app language ("lang"), read again at the next start. */
    fun saveLanguage(language: String) {
        SessionStore.preferences(context).edit().putString("lang", language).apply()
    }
}
