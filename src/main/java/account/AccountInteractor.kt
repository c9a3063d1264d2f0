package account

import app.login2.UserRepository
import it.mivenia.android.model.entity.User

/** The signed-in account's actions, read from the user table of [userRepository]. */
class AccountInteractor(val userRepository: UserRepository) {

    /** The signed-in user, or null when nobody is signed in or the user is anonymous. */
    fun user(): User? = userRepository.cachedUser?.takeIf { it.is_anonymous != true }

    /** Whether a user is signed in. */
    fun isLoggedIn(): Boolean = user() != null

    /** The signed-in user's id as the services expect it, or null when logged out. */
    fun userId(): String? = user()?._id?.toString()
}
