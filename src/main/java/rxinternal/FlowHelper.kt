package rxinternal

import app.notification.ErrorResult
import app.notification.Sentinels
import reactive.ResultObserver
import java.util.concurrent.atomic.AtomicLong

/** Helpers for request counting and for the markers of a queue of observed values. */
object FlowHelper {

    /**
     * Adds [count] to [requested] without passing Long.MAX_VALUE (which stays unbounded); returns
     * the value before the add.
     */
    @JvmStatic
    fun addRequested(requested: AtomicLong, count: Long): Long {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) return Long.MAX_VALUE
            var next = current + count
            if (next < 0L) next = Long.MAX_VALUE
            if (requested.compareAndSet(current, next)) return current
        }
    }

    /**
     * Hands one queued [item] to [observer]: the completion marker calls onComplete, an
     * [ErrorResult] calls onError, anything else is a value (the null marker standing for null).
     * Returns true when the item ended the stream.
     */
    @JvmStatic
    fun accept(observer: ResultObserver, item: Any?): Boolean {
        when {
            item === Sentinels.COMPLETE -> {
                observer.onComplete()
                return true
            }
            item is ErrorResult -> {
                observer.onError(item.error)
                return true
            }
            else -> {
                observer.onValue(if (item === Sentinels.NULL_VALUE) null else item)
                return false
            }
        }
    }
}
