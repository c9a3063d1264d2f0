package mapdelegates

import android.os.IBinder
import binder.BaseProxy

/**
 * Calls to a circle drawn by the maps service in another process. [kind] is the variant tag the
 * callers build it with.
 */
class CircleDelegateProxy(binder: IBinder, descriptor: String, val kind: Int) : BaseProxy(binder, descriptor), CircleDelegate
