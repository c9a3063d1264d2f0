package Pm

import ads.AdResult
import ads.ResultSubscriber
import ads.SubscribeAction
import ads.Subscription
import java.util.concurrent.Executor

/**
 * The app's observable under the name its use cases and views give it: an [AdResult] with the
 * operators they chain. Nothing runs until something subscribes, and every subscription runs the
 * source again; the source reports onStart first, onNext for each value, then onCompleted, or
 * onError once on failure.
 */
open class h_2<T>(source: (ResultSubscriber) -> Unit) : AdResult<T>(source) {

    /**
     * The values of this source passed through [transform]; a throwing transform ends the stream
     * with its error.
     */
    fun <R> e(transform: (T) -> R): h_2<R> = h_2 { downstream -> map(transform).subscribe(downstream) }

    /**
     * This source, or on its error the one value [resume] gives for the error, followed by
     * completion. A throwing [resume] ends the stream with its own error instead.
     */
    fun f(resume: (Throwable) -> Any?): h_2<Any?> = h_2 { downstream ->
        subscribe(object : ResultSubscriber {
            override fun onStart() = downstream.onStart()

            override fun onNext(value: Any?) = downstream.onNext(value)

            override fun onCompleted() = downstream.onCompleted()

            override fun onError(error: Throwable) {
                val value = try {
                    resume(error)
                } catch (t: Throwable) {
                    downstream.onError(t)
                    return
                }
                downstream.onNext(value)
                downstream.onCompleted()
            }
        })
    }

    /**
     * For each value, the values of the source [transform] gives for it, all inner sources running
     * at once. It completes once this source and every inner source have completed, and ends at
     * the first error of any of them; a [transform] result that is not a source is such an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun c(transform: (T) -> Any?): h_2<Any?> = h_2 { downstream ->
        flatMap { value -> transform(value) as AdResult<Any?> }.subscribe(downstream)
    }

    /**
     * For each value, the values of the source [transform] gives for it, one inner source after
     * the other: the next starts only when the previous has completed, so the order of the values
     * is kept. It completes after this source and the last inner source, and ends at the first
     * error; a [transform] result that is not a source is such an error.
     */
    fun a(transform: (T) -> Any?): h_2<Any?> = h_2 { downstream ->
        subscribe(ConcatSubscriber(downstream, transform))
    }

    /**
     * This source seen through [operator], which is given the downstream subscriber and answers
     * the subscriber this source reports to.
     */
    fun d(operator: (ResultSubscriber) -> ResultSubscriber): h_2<Any?> = h_2 { downstream ->
        subscribe(operator(downstream))
    }

    /**
     * This source, subscribed to on [scheduler]: each subscription hands the start of the work to
     * the scheduler instead of running it on the subscribing thread.
     */
    fun h(scheduler: Executor): h_2<T> = h_2 { downstream ->
        scheduler.execute { subscribe(downstream) }
    }

    /**
     * Runs this source for [subscriber]; the returned subscription stops the deliveries when
     * unsubscribed.
     */
    fun g(subscriber: ResultSubscriber): Subscription = subscribe(subscriber)

    /**
     * Turns each value into an inner source and runs those sources one at a time, queueing the
     * ones that arrive while another is running.
     */
    private class ConcatSubscriber<T>(
        private val downstream: ResultSubscriber,
        private val transform: (T) -> Any?
    ) : ResultSubscriber {
        private val pending = ArrayDeque<AdResult<*>>()
        private var innerRunning = false
        private var upstreamDone = false
        private var ended = false

        override fun onStart() = downstream.onStart()

        @Suppress("UNCHECKED_CAST")
        override fun onNext(value: Any?) {
            val inner = try {
                transform(value as T) as AdResult<*>
            } catch (t: Throwable) {
                onError(t)
                return
            }
            synchronized(this) {
                if (ended) return
                pending.addLast(inner)
            }
            drain()
        }

        override fun onCompleted() {
            synchronized(this) {
                if (ended) return
                upstreamDone = true
            }
            drain()
        }

        override fun onError(error: Throwable) {
            synchronized(this) {
                if (ended) return
                ended = true
                pending.clear()
            }
            downstream.onError(error)
        }

        /** Starts the next queued source, or completes when nothing is left to run. */
        private fun drain() {
            val next: AdResult<*>?
            synchronized(this) {
                if (ended || innerRunning) return
                next = pending.removeFirstOrNull()
                if (next == null) {
                    if (!upstreamDone) return
                    ended = true
                } else {
                    innerRunning = true
                }
            }
            if (next == null) {
                downstream.onCompleted()
                return
            }
            next.subscribe(object : ResultSubscriber {
                override fun onStart() {}

                override fun onNext(value: Any?) {
                    val open = synchronized(this@ConcatSubscriber) { !ended }
                    if (open) downstream.onNext(value)
                }

                override fun onCompleted() {
                    synchronized(this@ConcatSubscriber) {
                        innerRunning = false
                    }
                    drain()
                }

                override fun onError(error: Throwable) = this@ConcatSubscriber.onError(error)
            })
        }
    }

    companion object {
        /** A source run by [action], which is called with the [ResultSubscriber] to report to. */
        @JvmStatic
        fun i(action: SubscribeAction): h_2<Any?> = h_2 { downstream -> action.call(downstream) }

        /** The same as [i], as the account use cases build their streams. */
        @JvmStatic
        fun assemble(action: SubscribeAction): h_2<Any?> = i(action)

        /** A source that fails at once with [error]; a null error is refused at the call. */
        @JvmStatic
        fun b(error: Throwable?): h_2<Any?> {
            if (error == null) throw NullPointerException("error is null")
            return h_2 { downstream -> downstream.onError(error) }
        }
    }
}
