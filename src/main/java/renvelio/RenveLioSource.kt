package renvelio

import app.ui.model2.UserInfo

/** The user the saved-ads collections belong to. */
interface RenveLioSource {

    /** The signed-in user; throws when no user is signed in. */
    suspend fun requireUser(): UserInfo
}
