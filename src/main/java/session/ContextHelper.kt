package session

import android.content.Context

/** Reaches the app's services from the [context] of a screen (an activity or a fragment's). */
class ContextHelper(val context: Context) : app.home.SwitchFlow(kotlinx.coroutines.flow.emptyFlow(), context, 0) {

    /** The application's context, which outlives the screen. */
    val applicationContext: Context
        get() = context.applicationContext
}
