package mapdelegates

import android.os.IBinder
import binder.BaseProxy

/**
 * Calls to a marker drawn by the maps service in another process. [kind] is the variant tag the
 * callers build it with.
 */
class MarkerDelegateProxy(binder: IBinder, descriptor: String, val kind: Int) : BaseProxy(binder, descriptor), MarkerDelegate
