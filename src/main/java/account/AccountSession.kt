package account

import it.mivenia.android.model.entity.User

/**
 * The session a login with email and password opens: the signed-in [user] and the [token] that
 * authorises the following calls.
 */
data class AccountSession(
    val user: User?,
    val token: String?,
)
