package Pm

import java.util.concurrent.Callable

/**
 * A deferred single value: [callable] is called anew for each subscription of the observable
 * from [f], and its value or failure is what that observable reports.
 */
class s_2<T> private constructor(private val callable: Callable<out T>) {

    /**
     * The observable of this value: onStart, then the value and completion, or the error thrown
     * by the call.
     */
    fun f(): h_2<T> = h_2 { downstream ->
        downstream.onStart()
        val value = try {
            callable.call()
        } catch (t: Throwable) {
            downstream.onError(t)
            return@h_2
        }
        downstream.onNext(value)
        downstream.onCompleted()
    }

    companion object {
        /** The single value [callable] gives when subscribed to; nothing is called before that. */
        @JvmStatic
        fun <T> b(callable: Callable<out T>): s_2<T> = s_2(callable)
    }
}
