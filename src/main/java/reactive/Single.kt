package reactive

import java.util.concurrent.Callable

/** A deferred computation of one value: nothing runs until [get] is called, and each call runs it again. */
class Single<T> private constructor(private val callable: Callable<T>) {

    /** Runs the computation and gives its value, or throws its failure. */
    fun get(): T = callable.call()

    /**
     * A deferred computation that, when run, runs this one and then the computation [transform]
     * makes from its value, giving that one's value. A failure of either is thrown to the caller.
     */
    fun <R> flatMap(transform: (T) -> Single<R>): Single<R> = Single(Callable { transform(get()).get() })

    companion object {
        /** A [Single] that runs [callable] when asked for its value. */
        @JvmStatic
        fun <T> fromCallable(callable: Callable<T>): Single<T> = Single(callable)
    }
}
