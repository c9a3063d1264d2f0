package app.storage

import android.content.Context
import app.login2.UserManager

/** Opens the stores the screens read the signed-in user from. */
object Stores {

    /** The user store of the app, over the preferences of [context]. */
    @JvmStatic
    fun open(context: Context): UserManager = UserManager(context)
}
