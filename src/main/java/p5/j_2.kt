package p5

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger

/**
 * Logs the app events that the app sends to Facebook on its own (not on a user's action), for
 * the application id [applicationId], or the one in the manifest when it is null.
 */
class j_2(context: Context, applicationId: String?) {

    private val logger = InternalAppEventsLogger(context, applicationId)

    /** Logs the event [eventName] with its [parameters] as an implicit (automatic) event. */
    fun f(parameters: Bundle?, eventName: String?) {
        logger.logEventImplicitly(eventName, parameters)
    }
}
