package app.util3

import ads.AdResult
import ads.ResultSubscriber
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the source gives its first value and returns it; the subscription is then
 * cancelled. The source's error is thrown, and a source that completes without a value throws
 * NoSuchElementException. Cancelling the coroutine cancels the subscription.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> AdResult<T>.await(): T = suspendCancellableCoroutine { continuation ->
    var unsubscribeAction: (() -> Unit)? = null
    val subscription = subscribe(object : ResultSubscriber {
        private var received = false

        override fun onStart() {}

        override fun onNext(value: Any?) {
            if (!received) {
                received = true
                if (continuation.isActive) continuation.resume(value as T)
                unsubscribeAction?.invoke()
            }
        }

        override fun onCompleted() {
            if (!received && continuation.isActive) {
                continuation.resumeWithException(NoSuchElementException("The source completed without a value"))
            }
        }

        override fun onError(error: Throwable) {
            if (!received && continuation.isActive) {
                continuation.resumeWithException(error)
            }
        }
    })
    unsubscribeAction = { subscription.unsubscribe() }
    continuation.invokeOnCancellation { subscription.unsubscribe() }
    if (!continuation.isActive) {
        subscription.unsubscribe()
    }
}
