package rxinternal

import java.util.concurrent.atomic.AtomicLong

/** A subscription that queues items and hands them on, up to the count its subscriber requested, in [drain]. */
interface DrainingSubscription {

    /** How many more items the subscriber asked for; Long.MAX_VALUE means unbounded. */
    val requested: AtomicLong

    /** Hands on queued items while requests remain. */
    fun drain()
}
