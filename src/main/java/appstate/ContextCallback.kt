package appstate

import android.content.Context

/**
 * Callback about the state of the app, for the requests made with [context]; [kind] tells which
 * part of the app made it.
 */
class ContextCallback(val context: Context, val kind: Int)
