package sessiondi

import android.content.Context
import app.login2.UserManager

/** The user's session services the search screens are built with. */
object SessionModule {

    /** The session of the signed-in user (or of the guest). */
    fun session(context: Context): UserManager = UserManager(context.applicationContext)
}
