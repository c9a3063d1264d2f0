package session

import it.mivenia.android.model.entity.User
import javax.inject.Inject

/** The session's current user, read from [SessionStore] each time it is asked. */
class SessionSource @Inject constructor() {
    fun currentUser(): User? = SessionStore.currentUser
}
