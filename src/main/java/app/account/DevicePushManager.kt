package app.account

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import push.PushHandlers

/**
 * The push registration of this device: sends the push token to every push handler of the app
 * (and so to the servers they register it with), as [pushsync.PushTokenWorker] does, now for the
 * user who is signed in at the time of the call.
 */
class DevicePushManager(context: Context) : PushManager {

    override val context: Context = context.applicationContext ?: context

    override fun refreshRegistration(token: String?) {
        if (token != null) {
            sendToHandlers(token)
            return
        }
        // Without a token the device's current one is read from Firebase; an empty one is not sent.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { current ->
            if (!current.isNullOrEmpty()) {
                sendToHandlers(current)
            }
        }
    }

    private fun sendToHandlers(token: String) {
        for (handler in PushHandlers.handlers) {
            handler.sendRegistrationToServer(token)
        }
    }
}
