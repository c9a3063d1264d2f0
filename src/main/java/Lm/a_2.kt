package Lm

import it.mivenia.android.model.entity.User
import session.SessionStore

/** The session's current user, written `a_2.b`: [SessionStore.currentUser]. */
var SessionStore.b: User?
    get() = currentUser
    set(value) {
        currentUser = value
    }
