package app.callbacks3

import io.sentry.SentryDate
import io.sentry.SentryTracer
import io.sentry.Span
import io.sentry.SpanStatus

/*
 * The parts of Sentry's tracer that the span-finished handling of [ActionClickListener] reads,
 * under the names it reads them by, taken from the tracer's public members. The tracer's own
 * finished callback, finish state and transaction options are not public: the handling sees the
 * defaults of a tracer started without options (no callback, no idle timeout, no waiting for
 * children) and a finish state read from the tracer's status.
 */

/** A callback told of each finished span of the tracer. */
fun interface TracerSpanCallback {
    fun c(span: Span)
}

/** Whether the tracer is being finished ([a]) and the status it finishes with ([b]). */
class TracerFinishState(@JvmField val a: Boolean, @JvmField val b: SpanStatus?)

/** The tracer's idle timeout in milliseconds ([h], null for none) and whether it waits for its children ([g]). */
class TracerOptions(@JvmField val h: Long?, @JvmField val g: Boolean)

/** The tracer's span-finished callback; none is public, so none. */
val SentryTracer.q: TracerSpanCallback?
    get() = null

/** Being finished: a status is set while the tracer is not finished yet. */
val SentryTracer.f: TracerFinishState
    get() = TracerFinishState(status != null && !isFinished, status)

/** The options of a tracer started without transaction options. */
val SentryTracer.r: TracerOptions
    get() = TracerOptions(null, false)

/** The tracer's child spans. */
val SentryTracer.c: List<Span>
    get() = children

/** Schedules the tracer's finish after its idle timeout. */
fun SentryTracer.t() = scheduleFinish()

/** Finishes the tracer with [status] at [timestamp] (now when null). */
fun SentryTracer.x(status: SpanStatus?, timestamp: SentryDate?) = finish(status, timestamp)

/** Whether the span is finished. */
val Span.g: Boolean
    get() = isFinished

/** When the span finished; null while it runs. */
val Span.b: SentryDate?
    get() = finishDate
