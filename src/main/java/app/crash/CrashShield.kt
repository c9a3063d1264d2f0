/*
 * Tracks objects marked as crashed in a weak-keyed set that callers can query before reusing them;
 * recordCrash marks an object only while enabled is true.
 */
package app.crash

import animation.modes.CacheFormat
import app.parcel2.ErrorMessage
import app.instrument.AppConfigHolder
import app.report.AppStateHolder
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Backed by a WeakHashMap, so an entry drops out once its object is no longer reachable
     * elsewhere.
     */
    @JvmField
    val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled = false

    @JvmStatic
    fun isCrashed(obj: Any): Boolean = crashedObjects.contains(obj)

    @JvmStatic
    fun isCrashing(obj: Any): Boolean = isCrashed(obj)

    @JvmStatic
    fun recordCrash(obj: Any, cause: Throwable?) {
        if (enabled) {
            crashedObjects.add(obj)
            if (ErrorMessage.isEnabled()) {
                AppConfigHolder.logThrowable(cause)
                AppStateHolder.createReport(cause, CacheFormat.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun handle(obj: Any, cause: Throwable?) = recordCrash(obj, cause)
}
