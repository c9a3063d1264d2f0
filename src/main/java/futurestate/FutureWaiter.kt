package futurestate

/**
 * A thread blocked waiting for a [ResolvableFuture]; [thread] is cleared once the thread is woken
 * or has given up.
 */
class FutureWaiter {

    /** The waiting thread, the one that created this waiter. */
    @Volatile
    @JvmField
    var thread: Thread? = Thread.currentThread()

    /** The next waiter of the same future, added before this one. */
    @Volatile
    @JvmField
    var next: FutureWaiter? = null
}
