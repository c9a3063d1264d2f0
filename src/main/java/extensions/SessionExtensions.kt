package extensions

import accessors.Managers
import android.content.Context
import android.content.SharedPreferences
import app.login2.UserManager
import session.SessionStore

/** The users of the app and the session's current user, as background work reads them. */
fun Context.getSessionStore(): UserManager = Managers.userManager(this)

/** The preferences where the session's settings (the chosen language, ...) are kept. */
fun Context.getPreferences(): SharedPreferences = SessionStore.preferences(this)
