package app.observers

import ads.RemoteActivity

/**
 * Delivers values, an error and completion to [child] one call at a time, whatever thread they
 * arrive on: a call that comes in while another is being delivered is queued and delivered by the
 * thread already delivering, in arrival order. After an error or completion nothing more reaches
 * the child.
 */
class RetryingObserver(private val child: RemoteActivity) {
    private val lock = Any()
    private val queue = ArrayDeque<Any?>()
    private var emitting = false
    private var terminated = false

    private class Failure(val error: Throwable)

    private object Completion

    fun onNext(t: Any?) = deliver(t)

    fun onError(e: Throwable) = deliver(Failure(e))

    fun onComplete() = deliver(Completion)

    private fun deliver(event: Any?) {
        synchronized(lock) {
            if (terminated) return
            if (event is Failure || event === Completion) terminated = true
            if (emitting) {
                queue.addLast(event)
                return
            }
            emitting = true
        }
        var next: Any? = event
        while (true) {
            when (next) {
                is Failure -> child.onError(next.error)
                Completion -> child.onComplete()
                else -> child.onNext(next)
            }
            synchronized(lock) {
                if (queue.isEmpty()) {
                    emitting = false
                    return
                }
                next = queue.removeFirst()
            }
        }
    }
}
