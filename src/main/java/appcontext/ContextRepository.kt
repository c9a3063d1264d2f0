package appcontext

import android.content.Context

/**
 * Gives view models the context they read resources and settings from; [kind] tells which part
 * of the app made it.
 */
class ContextRepository(@JvmField val context: Context, val kind: Int) {

    /** The application context of [context]. */
    @JvmField
    val appContext: Context = context.applicationContext
}
