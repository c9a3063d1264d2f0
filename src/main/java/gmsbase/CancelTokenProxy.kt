package gmsbase

import android.os.IBinder
import binder.BaseProxy

/**
 * Cancel token of a request held by a service in another process. [kind] is the variant tag the
 * callers build it with.
 */
class CancelTokenProxy(binder: IBinder, descriptor: String, val kind: Int) : BaseProxy(binder, descriptor), CancelToken {

    /** Call 2 of ICancelToken; it has no result. */
    override fun cancel() {
        transactOneway(obtainData(), 2)
    }
}
