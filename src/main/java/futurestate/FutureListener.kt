package futurestate

import java.util.concurrent.Executor

/** A listener of a [ResolvableFuture]: [task] runs on [executor] once the future completes. */
class FutureListener(
    @JvmField val task: Runnable?,
    @JvmField val executor: Executor?,
) {
    /** The next listener of the same future, added before this one. */
    @JvmField
    var next: FutureListener? = null
}
