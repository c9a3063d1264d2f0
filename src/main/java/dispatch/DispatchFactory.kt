package dispatch

import android.content.Context
import app.handlers.DispatchHandler

/** Builds the main screen's dispatch handler. */
object DispatchFactory {

    /** The dispatch handler of [context] (its context-built role). */
    @JvmStatic
    fun create(context: Context): DispatchHandler = DispatchHandler(context)
}
