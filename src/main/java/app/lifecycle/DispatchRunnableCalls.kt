package app.lifecycle

import androidx.work.impl.Processor
import com.google.android.datatransport.Transport
import java.lang.reflect.Field

/*
 * Members that the deferred tasks of DispatchRunnable read from library classes which keep them
 * private; they are read through reflection, by the library's own field and method names.
 */

private fun declaredField(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** Where the transport sends its events (getTransportContext). */
internal val Transport<*>.target: Any?
    get() = javaClass.getDeclaredMethod("getTransportContext").apply { isAccessible = true }.invoke(this)

/** The lock the processor guards its state with (mLock). */
internal val Processor.lock: Any
    get() = declaredField(Processor::class.java, "mLock").get(this)!!

/** The listeners told when a work has run (mOuterListeners). */
@Suppress("UNCHECKED_CAST")
internal val Processor.outerListeners: List<androidx.work.impl.ExecutionListener>
    get() = declaredField(Processor::class.java, "mOuterListeners").get(this) as List<androidx.work.impl.ExecutionListener>

/** Resumes the coroutine with [value] on [dispatcher], without dispatching again. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal fun <T> kotlinx.coroutines.CancellableContinuation<T>.resumeUndispatched(
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    value: T,
) = with(this) { dispatcher.resumeUndispatched(value) }

/** The options the scopes were made with; io.sentry's k. */
internal fun io.sentry.Scopes.k(): io.sentry.SentryOptions = options

/** Stops collecting performance data for [transaction]; io.sentry's n. */
internal fun io.sentry.DefaultCompositePerformanceCollector.n(transaction: io.sentry.ITransaction) = stop(transaction)
