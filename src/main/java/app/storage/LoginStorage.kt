package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Remembers, across launches, the sign-in method the user logged in with last, so the login
 * screens can offer it first.
 */
class LoginStorage(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("login_storage", Context.MODE_PRIVATE)

    /** The value of the sign-in method of the last login; null before the first login. */
    var lastSignInMethod: String?
        get() = preferences.getString("last_sign_in_method", null)
        set(value) {
            preferences.edit().putString("last_sign_in_method", value).apply()
        }

    /** Forgets the last sign-in method, as after a logout. */
    fun clear() {
        preferences.edit().remove("last_sign_in_method").apply()
    }
}
