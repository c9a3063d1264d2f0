package pushnotification

import app.handlers.DispatchHandler

/**
 * Handles the push messages and the push token of one push service.
 */
interface PushMessageHandler {
    fun sendRegistrationToServer(token: String)

    /**
     * True when this handler has taken the message.
     */
    fun onMessageReceived(remoteMessage: DispatchHandler): Boolean
}
