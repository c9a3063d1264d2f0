package Ym

import ads.ResultSubscriber
import functions.ValueConsumer
import rx.exceptions.OnErrorNotImplementedException

/**
 * Subscriber that hands each value to [onNext]. Completion needs nothing; an error has no handler
 * here and is thrown as [OnErrorNotImplementedException].
 */
class a_2(private val onNext: ValueConsumer) : ResultSubscriber {
    override fun onStart() {}

    override fun onNext(value: Any?) = onNext.subscribe(value)

    override fun onCompleted() {}

    override fun onError(error: Throwable) = throw OnErrorNotImplementedException(error)
}
