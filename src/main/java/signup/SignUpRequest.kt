package signup

import it.mivenia.android.model.entity.User

/** What a registration sends: the new account's email, password and name. */
data class SignUpRequest(val email: String, val password: String, val name: String) {

    /**
     * The user the registration creates, not yet stored (no id) and not yet signed in; its token
     * comes with the registration's result.
     */
    fun toUser(): User = User(
        null, name, null, false, false, null, null, email, null, null, null, email, null, null, null,
        null, null, null, null, 0
    )
}
