package futurestate

/**
 * The state of a future that is completed by hand: its outcome once set, the listeners to run
 * then and the threads blocked waiting for it. The fields are only swapped through an atomic
 * helper ([app.concurrency.ActivityNavigator]), never assigned directly by other code.
 */
abstract class ResolvableFuture {

    /** The outcome, null while the future is still pending. */
    @Volatile
    @JvmField
    var value: Any? = null

    /** The head of the listeners to run on completion, newest first. */
    @Volatile
    @JvmField
    var listeners: FutureListener? = null

    /** The head of the threads waiting for the outcome, newest first. */
    @Volatile
    @JvmField
    var waiters: FutureWaiter? = null
}
