package app.navigation

import activityresult.ActivityResultCallback
import android.content.Context
import events.ReloadEvent
import userlocator.UserManagerLocator

/**
 * The session of the main screen's user: [onSignOut] ends it when the account was deleted or the
 * session expired, and [identifySession] makes the signed-in user known again before the screen
 * reloads.
 */
class SessionHelper(private val context: Context) {

    /**
     * Signs the user out locally: the anonymous user becomes the current one in place of the
     * signed-in user. Nothing happens when no one is signed in.
     */
    fun onSignOut() {
        val userManager = UserManagerLocator.userManager(context)
        val loggedUser = userManager.loggedUser ?: return
        userManager.swapUsers(loggedUser, userManager.anonymousUser())
        userManager.notifyUserChanged()
    }

    /**
     * Tells the observers of the users that the signed-in user is current, then hands [callback] a
     * [ReloadEvent] so the screen loads its content again for that user.
     */
    fun identifySession(callback: ActivityResultCallback) {
        val userManager = UserManagerLocator.userManager(context)
        if (userManager.isLoggedIn) {
            userManager.notifyUserChanged()
        }
        callback.handleResult(ReloadEvent)
    }
}
