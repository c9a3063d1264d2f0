package common

import diskcache.WriteLock
import java.util.ArrayDeque

/**
 * The pool of unused disk cache write locks, reused instead of allocated for each key. [kind] is
 * the variant tag the callers build it with.
 */
class LockPool(val kind: Int) {

    /** The unused locks; callers synchronize on it. */
    @JvmField
    val queue: ArrayDeque<WriteLock> = ArrayDeque()

    /** An unused lock from the pool, or a new one when the pool is empty. */
    fun obtain(): WriteLock = synchronized(queue) { queue.poll() } ?: WriteLock()
}
