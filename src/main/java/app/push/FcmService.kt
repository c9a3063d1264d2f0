package app.push

import app.handlers.DispatchHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.PushHandlers

/**
 * Receives Firebase's push messages and the device's new push tokens (the manifest registers it
 * for com.google.firebase.MESSAGING_EVENT) and hands them to the app's push handlers: a message
 * to each handler in order until one takes it, a token to every handler.
 */
class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        for (handler in PushHandlers.handlers) {
            if (handler.onMessageReceived(DispatchHandler(message, 0))) {
                return
            }
        }
    }

    override fun onNewToken(token: String) {
        for (handler in PushHandlers.handlers) {
            handler.sendRegistrationToServer(token)
        }
    }
}
