package ads

import functions.ValueMapper
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A deferred source of one value: nothing runs until it is subscribed to; then [emitter] is given
 * a [ReportFragment] and reports either the value or an error, once (later reports are dropped,
 * and an emitter that throws reports the exception as its error). [build] gives it as an
 * [AdResult], which subscribers see as one value followed by completion.
 */
open class FlowBuilder(private val emitter: Emitter) {

    /** Runs the emitter for [target]; [target] receives at most one outcome. */
    fun subscribe(target: ReportFragment) {
        val reported = AtomicBoolean(false)
        val once = object : ReportFragment {
            override fun onSuccess(value: Any?) {
                if (reported.compareAndSet(false, true)) target.onSuccess(value)
            }

            override fun onError(error: Throwable) {
                if (reported.compareAndSet(false, true)) target.onError(error)
            }
        }
        try {
            emitter.emit(once)
        } catch (t: Throwable) {
            once.onError(t)
        }
    }

    /** This source's value passed through [mapper]; a throwing mapper ends it with the error. */
    fun map(mapper: ValueMapper): FlowBuilder = FlowBuilder(Emitter { downstream ->
        downstream as ReportFragment
        subscribe(object : ReportFragment {
            override fun onSuccess(value: Any?) {
                val mapped = try {
                    mapper.apply(value)
                } catch (t: Throwable) {
                    downstream.onError(t)
                    return
                }
                downstream.onSuccess(mapped)
            }

            override fun onError(error: Throwable) = downstream.onError(error)
        })
    })

    /** This source as an [AdResult]: onStart, then the value and onCompleted, or onError. */
    fun build(): AdResult<Any?> = AdResult { subscriber ->
        subscriber.onStart()
        subscribe(object : ReportFragment {
            override fun onSuccess(value: Any?) {
                subscriber.onNext(value)
                subscriber.onCompleted()
            }

            override fun onError(error: Throwable) = subscriber.onError(error)
        })
    }

    /** As a flat-map step: whatever [value] arrived upstream, continues with this source ([build]). */
    operator fun invoke(value: Any?): AdResult<Any?> = build()

    companion object {
        /** A source whose value is what [request] returns when it is run; a throw is its error. */
        @JvmStatic
        fun request(request: Callable<*>): FlowBuilder = FlowBuilder(Emitter { target ->
            (target as ReportFragment).onSuccess(request.call())
        })

        /** A source reported by [emitter] (such as a [app.rx.SingleMapper] that reports an error). */
        @JvmStatic
        fun fromMapper(emitter: Emitter): FlowBuilder = FlowBuilder(emitter)
    }
}
