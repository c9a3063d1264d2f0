package app.parcel2

import android.content.Intent
import app.broadcast.BroadcastBus
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import io.sentry.clientreport.a_2

/**
 * Keeps the signed-in Facebook user's access token in memory and sends a local broadcast whenever
 * it changes. [tokenCache] is the holder of the access token shared preferences (a_2 code 10).
 */
class FacebookLoginManager(
    private val broadcastBus: BroadcastBus,
    val tokenCache: a_2,
) {
    /** The token set last, or null when no user is signed in. */
    var currentAccessToken: AccessToken? = null
        set(value) {
            val oldToken = field
            field = value
            if (oldToken != value) {
                val intent = Intent(AccessTokenManager.ACTION_CURRENT_ACCESS_TOKEN_CHANGED)
                intent.putExtra(AccessTokenManager.EXTRA_OLD_ACCESS_TOKEN, oldToken)
                intent.putExtra(AccessTokenManager.EXTRA_NEW_ACCESS_TOKEN, value)
                broadcastBus.sendBroadcast(intent)
            }
        }

    companion object {
        /** The shared manager, set by the first caller that builds it. */
        @JvmField
        @Volatile
        var instance: FacebookLoginManager? = null
    }
}
