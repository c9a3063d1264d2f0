package diskcache

import java.util.concurrent.locks.ReentrantLock

/**
 * The lock that serializes writes of one disk cache key, with the number of threads that hold or
 * wait for it ([interestedThreads]); it goes back to the pool when that number drops to zero.
 */
class WriteLock {

    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var interestedThreads: Int = 0
}
