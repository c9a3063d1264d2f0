package app.geo

import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Process-wide state of the app event logger: whether the app activation event was logged, and
 * the background executor that runs the daily flush. Read and write [executor] under [lock].
 */
object EventLogger {
    private val staticLock = Any()

    /** Set once the "fb_mobile_activate_app" event has been logged. */
    @Volatile
    @JvmStatic
    var activateAppRequested: Boolean = false

    /** The background executor; null until the daily flush is first scheduled. */
    @JvmStatic
    var executor: ScheduledThreadPoolExecutor? = null

    /** The lock guarding [executor]. */
    @JvmStatic
    fun lock(): Any = staticLock

    /** The background executor, or null when none was set up yet. */
    @JvmStatic
    fun scheduler(): ScheduledThreadPoolExecutor? = executor
}
