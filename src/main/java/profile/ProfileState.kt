package profile

import it.mivenia.android.model.entity.User

/** The state of the profile screen: the signed-in session it shows. */
class ProfileState(private val session: ProfileSession) {
    fun getSession(): ProfileSession = session
}

/** A signed-in session and the user that owns it. */
class ProfileSession(private val owner: User) {
    fun getOwner(): User = owner
}
