package ads

import reactive.BaseSubscriber
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * A deferred source of values. Nothing runs until something subscribes; the source then reports
 * to the subscriber: onStart first, onNext for each value, and onCompleted at the end, or onError
 * once on failure. Every subscription runs the source again.
 */
open class AdResult<T>(private val source: (ResultSubscriber) -> Unit) {

    /**
     * Tells [value] to the subscribers listening now. A plain deferred source has no live
     * subscribers (each subscription runs it anew), so it has no one to tell; an
     * [AnnouncementSubject] tells its own.
     */
    open fun setAnnouncement(value: Any?) = Unit

    /**
     * Runs the source for [subscriber]. After onCompleted, onError or unsubscribe, nothing more
     * reaches it; a source that throws reports the exception as its error.
     */
    fun subscribe(subscriber: ResultSubscriber): Subscription {
        val guarded = GuardedSubscriber(subscriber)
        try {
            source(guarded)
        } catch (t: Throwable) {
            guarded.onError(t)
        }
        return guarded
    }

    /**
     * Runs the source for [subscriber], which stops receiving once it is unsubscribed. The
     * subscriber is also the returned subscription.
     */
    fun subscribe(subscriber: BaseSubscriber): reactive.Subscription {
        subscribe(object : ResultSubscriber {
            override fun onStart() {
                if (!subscriber.isUnsubscribed) subscriber.onStart()
            }

            override fun onNext(value: Any?) {
                if (!subscriber.isUnsubscribed) subscriber.onNext(value)
            }

            override fun onCompleted() {
                if (!subscriber.isUnsubscribed) subscriber.onCompleted()
            }

            override fun onError(error: Throwable) {
                if (!subscriber.isUnsubscribed) subscriber.onError(error)
            }
        })
        return subscriber
    }

    /**
     * This source seen through [operator], which is given the downstream subscriber and answers
     * the subscriber this source reports to.
     */
    fun lift(operator: (ResultSubscriber) -> ResultSubscriber): AdResult<T> = AdResult { downstream ->
        subscribe(operator(downstream))
    }

    /** This source, each subscription to it started on [scheduler] instead of the calling thread. */
    fun subscribeOn(scheduler: java.util.concurrent.Executor): AdResult<T> = AdResult { downstream ->
        scheduler.execute { subscribe(downstream) }
    }

    /** The values of this source passed through [transform]; a throwing transform ends it with the error. */
    fun <R> map(transform: (T) -> R): AdResult<R> = AdResult { downstream ->
        subscribe(object : ResultSubscriber {
            override fun onStart() = downstream.onStart()

            @Suppress("UNCHECKED_CAST")
            override fun onNext(value: Any?) {
                val mapped = try {
                    transform(value as T)
                } catch (t: Throwable) {
                    downstream.onError(t)
                    return
                }
                downstream.onNext(mapped)
            }

            override fun onCompleted() = downstream.onCompleted()

            override fun onError(error: Throwable) = downstream.onError(error)
        })
    }

    /**
     * For each value of this source, the values of the source [transform] gives for it. It
     * completes once this source and every source it started have completed, and ends at the
     * first error of any of them.
     */
    fun <R> flatMap(transform: (T) -> AdResult<R>): AdResult<R> = AdResult { downstream ->
        // One for this source, plus one for each inner source still running.
        val active = AtomicInteger(1)
        val ended = AtomicBoolean(false)
        fun complete() {
            if (active.decrementAndGet() == 0 && ended.compareAndSet(false, true)) {
                downstream.onCompleted()
            }
        }
        fun fail(error: Throwable) {
            if (ended.compareAndSet(false, true)) {
                downstream.onError(error)
            }
        }
        subscribe(object : ResultSubscriber {
            override fun onStart() = downstream.onStart()

            @Suppress("UNCHECKED_CAST")
            override fun onNext(value: Any?) {
                val inner = try {
                    transform(value as T)
                } catch (t: Throwable) {
                    fail(t)
                    return
                }
                active.incrementAndGet()
                inner.subscribe(object : ResultSubscriber {
                    override fun onStart() {}

                    override fun onNext(value: Any?) {
                        if (!ended.get()) downstream.onNext(value)
                    }

                    override fun onCompleted() = complete()

                    override fun onError(error: Throwable) = fail(error)
                })
            }

            override fun onCompleted() = complete()

            override fun onError(error: Throwable) = fail(error)
        })
    }

    /** This source, or on its error the source [fallback] gives for the error. */
    fun recover(fallback: (Throwable) -> AdResult<T>): AdResult<T> = AdResult { downstream ->
        subscribe(object : ResultSubscriber {
            override fun onStart() = downstream.onStart()

            override fun onNext(value: Any?) = downstream.onNext(value)

            override fun onCompleted() = downstream.onCompleted()

            override fun onError(error: Throwable) {
                val next = try {
                    fallback(error)
                } catch (t: Throwable) {
                    downstream.onError(t)
                    return
                }
                next.subscribe(object : ResultSubscriber {
                    override fun onStart() {}

                    override fun onNext(value: Any?) = downstream.onNext(value)

                    override fun onCompleted() = downstream.onCompleted()

                    override fun onError(error: Throwable) = downstream.onError(error)
                })
            }
        })
    }

    /**
     * Passes events on to [downstream] until the source ends or the subscription is cancelled;
     * events after that are dropped.
     */
    private class GuardedSubscriber(private val downstream: ResultSubscriber) : ResultSubscriber, Subscription {
        private val done = AtomicBoolean(false)

        override fun onStart() {
            if (!done.get()) downstream.onStart()
        }

        override fun onNext(value: Any?) {
            if (!done.get()) downstream.onNext(value)
        }

        override fun onCompleted() {
            if (done.compareAndSet(false, true)) downstream.onCompleted()
        }

        override fun onError(error: Throwable) {
            if (done.compareAndSet(false, true)) downstream.onError(error)
        }

        override fun unsubscribe() {
            done.set(true)
        }

        override fun isUnsubscribed(): Boolean = done.get()
    }

    companion object {
        /** A source run by [action], which reports to a [Subscriber]. */
        @JvmStatic
        fun <T> create(action: AdAction): AdResult<T> = AdResult { downstream ->
            action.execute(object : Subscriber {
                override fun onStart() = downstream.onStart()

                override fun onSuccess(value: Any?) = downstream.onNext(value)

                override fun onComplete() = downstream.onCompleted()

                override fun onError(error: Throwable) = downstream.onError(error)
            })
        }

        /** A source run by [action], as [create]; the ad save adapter builds its saves so. */
        @JvmStatic
        fun from(action: AdAction): AdResult<Any?> = create(action)

        /** A source run by [action], as [create]; the ad repository's searches are built so. */
        @JvmStatic
        fun fromInfo(action: AdAction): AdResult<Any?> = create(action)

        /** Same as [create]: a source run by [action]. */
        @JvmStatic
        fun <T> fetch(action: AdAction): AdResult<T> = create(action)

        /** A source run by [action], which is called with the [ResultSubscriber] to report to. */
        @JvmStatic
        fun <T> of(action: SubscribeAction): AdResult<T> = AdResult { downstream -> action.call(downstream) }

        /** A source that fails at once with [throwable]. */
        @JvmStatic
        fun <T> error(throwable: Throwable): AdResult<T> = AdResult { downstream -> downstream.onError(throwable) }

        /** A source of the single value [value]. */
        @JvmStatic
        fun <T> wrap(value: T): AdResult<T> = AdResult { downstream ->
            downstream.onStart()
            downstream.onNext(value)
            downstream.onCompleted()
        }
    }
}
