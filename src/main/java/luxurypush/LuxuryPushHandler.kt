package luxurypush

import android.content.Context
import app.handlers.DispatchHandler
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import pushapi.PushHandler

/**
 * The push handler of the luxury brand, whose pushes come from Braze: it is asked before the
 * default handler and takes only Braze's messages; the push token is registered with Braze too.
 */
class LuxuryPushHandler(private val context: Context) : PushHandler {

    override fun sendRegistrationToServer(token: String) {
        Braze.getInstance(context).registeredPushToken = token
    }

    /** True when the message is a Braze push, which Braze then shows. */
    override fun onMessageReceived(remoteMessage: DispatchHandler): Boolean {
        val message = remoteMessage.target as? RemoteMessage ?: return false
        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)
    }
}
