package L5

import java.util.concurrent.locks.ReentrantLock

/**
 * The app's shared custom tabs state: the connected browser [a] (null until the service
 * connection reports one), the session [b] opened with it, and the lock [c] that guards both.
 */
object d_2 {
    @JvmField
    @Volatile
    var a: CustomTabsConnection? = null

    @JvmField
    @Volatile
    var b: i7.j_2? = null

    @JvmField
    val c = ReentrantLock()
}
