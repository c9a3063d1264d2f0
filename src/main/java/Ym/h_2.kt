package Ym

import java.util.concurrent.Executor

/**
 * The observable of the single value [t]: each subscriber gets onStart, the value and
 * onCompleted at once.
 */
class h_2(@JvmField val t: Any?) : Pm.h_2<Any?>({ downstream ->
    downstream.onStart()
    downstream.onNext(t)
    downstream.onCompleted()
}) {
    /** The same value, delivered with its completion on [scheduler] instead of at once. */
    fun k(scheduler: Executor): Pm.h_2<Any?> = Pm.h_2 { downstream ->
        downstream.onStart()
        scheduler.execute {
            downstream.onNext(t)
            downstream.onCompleted()
        }
    }

    /** Same as [k]: the value and its completion delivered on [scheduler]. */
    fun observeOn(scheduler: Executor): Pm.h_2<Any?> = k(scheduler)
}
