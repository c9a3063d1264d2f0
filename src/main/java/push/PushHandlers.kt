package push

import pushapi.PushHandler

/**
 * The push handlers of the app, asked in order; the application fills the list at start.
 */
object PushHandlers {
    @JvmField
    val handlers = ArrayList<PushHandler>()
}
