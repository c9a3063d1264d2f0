package reactive

/** Receives the outcome of a [ReactiveSingle]: either one value or the failure. */
interface SingleObserver<in T> {

    fun onSuccess(value: T)

    fun onError(error: Throwable)
}
