package session

import app.auth.event.AuthProvider
import it.mivenia.android.model.entity.User

/** Told when a user has signed in, or signed up. */
interface LoginListener {
    /**
     * [user] signed in with the access [token]; [isNewUser] when the account was just created,
     * and [provider] is how the user signed in (email or a social account).
     */
    fun onLogin(user: User, token: String?, isNewUser: Boolean, provider: AuthProvider)
}
