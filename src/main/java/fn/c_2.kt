package fn

import Pm.h_2

/**
 * A publish subject: an observable whose subscribers get the values pushed with [onNext] after
 * they subscribed. [onCompleted] and [onError] end it for the current subscribers. The
 * subscribers are kept in [state].
 */
class c_2(private val state: b_2) : h_2<Any?>({ downstream ->
    downstream.onStart()
    state.add(downstream)
}) {
    /** Hands [value] to every current subscriber. */
    fun onNext(value: Any?) {
        for (subscriber in state.get()) subscriber.onNext(value)
    }

    /** Ends the stream for every current subscriber. */
    fun onCompleted() {
        for (subscriber in state.clear()) subscriber.onCompleted()
    }

    /** Ends the stream with [error] for every current subscriber. */
    fun onError(error: Throwable) {
        for (subscriber in state.clear()) subscriber.onError(error)
    }
}
