package mapdelegates

import android.os.IBinder
import binder.BaseProxy

/**
 * Calls to a polygon drawn by the maps service in another process. [kind] is the variant tag the
 * callers build it with.
 */
class PolygonDelegateProxy(binder: IBinder, descriptor: String, val kind: Int) : BaseProxy(binder, descriptor), PolygonDelegate
