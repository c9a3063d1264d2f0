package reactive

import tasks.FailureListener

/**
 * An observer that hands each value to [onValue] and a failure to [onFailure]; the end of the
 * stream needs nothing more.
 */
fun ResultObserver(onFailure: FailureListener<Throwable>, onValue: (Any?) -> Any?): ResultObserver =
    object : ResultObserver {
        override fun onValue(value: Any?) {
            onValue(value)
        }

        override fun onError(error: Throwable) {
            onFailure.onFailure(error)
        }

        override fun onComplete() = Unit
    }
