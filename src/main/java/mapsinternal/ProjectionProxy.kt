package mapsinternal

import android.os.IBinder
import binder.BinderProxy

/**
 * Calls to the projection of a Google map (screen points to coordinates and back). [kind] is the
 * variant tag the callers build it with.
 */
class ProjectionProxy(binder: IBinder, descriptor: String, val kind: Int) : BinderProxy(binder, descriptor)
