package tasks

import com.google.android.gms.tasks.Task

/** Task<Any?> work built from plain callables, run only when awaited. */
object Tasks {

    /** A source of the value [callable] computes; nothing runs until its task is awaited. */
    @JvmStatic
    fun <T> fromCallable(callable: () -> T): CallableSource<T> = CallableSource(callable)
}
