package app.animation

import android.content.Context

/**
 * The push token last sent to the backend, kept in the app's shared preferences so that an
 * unchanged token is not sent again.
 */
class TokenStore(val context: Context) {

    /** Stores [token]; an empty string clears it, so that the next sync sends the token again. */
    fun saveToken(token: String) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_TOKEN, token)
            .apply()
    }

    /** The stored token, null when none was stored. */
    fun readToken(): String? =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)

    companion object {
        /** The shared preferences file holding the token. */
        const val PREFERENCES_NAME = "push_token_store"

        /** The key of the token in [PREFERENCES_NAME]. */
        const val KEY_TOKEN = "push_token"
    }
}
