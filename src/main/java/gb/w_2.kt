package gb

import ads.Subscription

/**
 * Cancellation handler of a coroutine waiting on a stream: when the coroutine is cancelled, the
 * subscription in [target] is unsubscribed so the stream stops delivering. [kind] is 5 for this
 * role.
 */
class w_2(@JvmField val target: Any, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (target as Subscription).unsubscribe()
    }
}
