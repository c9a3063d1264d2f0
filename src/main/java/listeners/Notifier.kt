package listeners

import location.LocationCallbackTarget

/** Hands a location result held by the notifier to [target]; run on the listener's thread. */
interface Notifier {

    fun dispatchLocation(target: LocationCallbackTarget)
}
