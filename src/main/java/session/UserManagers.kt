package session

import accessors.Managers
import android.content.Context
import app.login2.UserManager

/** The app's user manager. */
fun Context.userManager(): UserManager = Managers.userManager(this)
