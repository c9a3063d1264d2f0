package X2

import android.app.Activity
import android.content.Context
import android.content.Intent
import session.UserSession

/**
 * What the app-link handler works with: the [b] context that opens the screens, and the [c] user
 * session that tells whether someone is signed in (login and registration links only open for a
 * signed-out user).
 */
class j_2(
    @JvmField val b: Context,
    @JvmField val c: UserSession,
) {
    companion object {
        /**
         * Opens [intent] from [context]; a context that is not an activity starts it in a new task,
         * as Android requires.
         */
        @JvmStatic
        fun t(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
