/*
 * Forwards every Play Services location result to the held ContextUtils, wrapped first in a
 * DispatchingThunk and then a TaggedDispatcher, built fresh per update.
 */
package app.location

import app.dispatch6.DispatchingThunk
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import core.ContextUtils
import k.TaggedDispatcher

class LocationUpdateCallback(val callback: ContextUtils) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val thunk = DispatchingThunk(locationResult, 20)
        val dispatcher = TaggedDispatcher(thunk, kind = 10)
        callback.onSignInResult(dispatcher)
    }
}
