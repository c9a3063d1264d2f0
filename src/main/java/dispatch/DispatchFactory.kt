package dispatch

import analytics.system.AppUtils
import android.content.Context
import app.handlers.DispatchHandler

/** Builds the main screen's dispatch handler. */
object DispatchFactory {

    /**
     * The dispatch handler of [context] for the main screen: the messaging handler, whose push
     * repository reads the searches that pushes open.
     */
    @JvmStatic
    fun create(context: Context): DispatchHandler = AppUtils.buildMessagingHandler(context)
}
