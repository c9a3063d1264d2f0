package reactive

import java.util.concurrent.Callable

/** A deferred computation of one value: nothing runs until [get] is called, and each call runs it again. */
class Single<T> private constructor(private val callable: Callable<T>) {

    /** Runs the computation and gives its value, or throws its failure. */
    fun get(): T = callable.call()

    companion object {
        /** A [Single] that runs [callable] when asked for its value. */
        @JvmStatic
        fun <T> fromCallable(callable: Callable<T>): Single<T> = Single(callable)
    }
}
