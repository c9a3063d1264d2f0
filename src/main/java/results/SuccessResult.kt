package results

import ads.AdResult

/**
 * A source whose single value, [value], is known already.
 */
class SuccessResult<T>(val value: T) : AdResult<T>({ downstream ->
    downstream.onStart()
    downstream.onNext(value)
    downstream.onCompleted()
})
