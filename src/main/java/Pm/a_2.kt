package Pm

import ads.ResultSubscriber

/**
 * Subscriber that hands a stream's values, completion and error to [observer]; the start signal
 * has nothing to report there and is dropped.
 */
class a_2<T>(private val observer: v_2<T>) : ResultSubscriber {
    override fun onStart() {}

    @Suppress("UNCHECKED_CAST")
    override fun onNext(value: Any?) = observer.t(value as T)

    override fun onCompleted() = observer.r()

    override fun onError(error: Throwable) = observer.onError(error)
}
