package k

import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

/*
 * The sign-in hub's stored result, which Play services keeps in private fields: [r] is the result
 * code and [s] the result data that the hub hands back when it closes.
 */

/** The result code the hub stored. */
val SignInHubActivity.r: Int
    get() = SignInHubActivity::class.java.getDeclaredField("zbe").let {
        it.isAccessible = true
        it.getInt(this)
    }

/** The result data the hub stored, or null. */
val SignInHubActivity.s: Intent?
    get() = SignInHubActivity::class.java.getDeclaredField("zbf").let {
        it.isAccessible = true
        it.get(this) as Intent?
    }
