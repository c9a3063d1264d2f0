package consent

import android.content.SharedPreferences
import dispatchers.DispatcherProvider

/**
 * The profile menu's privacy entry: whether the user answered the consent notice, kept in
 * [consentPreferences]; work runs on [dispatchers].
 */
class ConsentInteractor(val consentPreferences: SharedPreferences, val dispatchers: DispatcherProvider) {

    /** Whether the user answered the consent notice. */
    fun hasAnswered(): Boolean = consentPreferences.getBoolean("answered", false)
}

