package userlocator

import accessors.Managers
import android.content.Context
import app.login2.UserManager

/**
 * Gives the launch screen the app's user manager for the current context.
 */
object UserManagerLocator {

    @JvmStatic
    fun userManager(context: Context): UserManager = Managers.userManager(context)
}
