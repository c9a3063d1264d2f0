package app.tasks

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/**
 * A piece of app event work run on the events executor; [kind] selects it. Kind 9 sends the event
 * [second] of the application [first] (its Facebook app id) to the on-device processing service.
 */
class EventTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            9 -> RemoteServiceWrapper.sendCustomEvents(first as String, listOf(second as AppEvent))
            else -> throw IllegalStateException("No event task of kind $kind")
        }
    }
}
