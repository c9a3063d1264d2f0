package core

import k.TaggedDispatcher

/**
 * Receives the location updates of a location request, each batch wrapped in a dispatcher (see
 * app.location.LocationUpdateCallback).
 */
interface ContextUtils {
    fun onSignInResult(result: TaggedDispatcher)
}
