package validation

import android.content.SharedPreferences
import app.helpers.ViewStateListener
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Watches whether the server still accepts the session of the ws client. A 401 or 403 answer
 * marks the session invalid in the preferences of [preferencesSource] and tells [expiredListener];
 * the first accepted answer after that marks it valid again and tells [restoredListener]. Requests
 * pass unchanged.
 */
class SessionValidator(
    private val preferencesSource: () -> Any,
    private val expiredListener: ViewStateListener,
    private val restoredListener: ViewStateListener,
) : Interceptor {

    private val preferences: SharedPreferences by lazy { preferencesSource() as SharedPreferences }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        synchronized(this) {
            val wasValid = preferences.getBoolean(KEY_SESSION_VALID, true)
            if (response.code == 401 || response.code == 403) {
                if (wasValid) {
                    preferences.edit().putBoolean(KEY_SESSION_VALID, false).apply()
                    expiredListener.changed(response.code)
                }
            } else if (response.isSuccessful && !wasValid) {
                preferences.edit().putBoolean(KEY_SESSION_VALID, true).apply()
                restoredListener.changed(response.code)
            }
        }
        return response
    }

    companion object {
        const val KEY_SESSION_VALID = "session_valid"
    }
}
