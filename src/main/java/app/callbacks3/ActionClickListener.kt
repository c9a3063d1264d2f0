/*
 * Routes many unrelated callback interfaces through one class, where the pair of target object and
 * integer tag picks the behaviour. Each override casts target to the type its branch expects and
 * forwards the call, so a tag paired with the wrong target fails with a ClassCastException. The
 * branches cover activity and picker results, session-event encoding, stream mapping, Sentry
 * tracer and scope callbacks, a file-backed breadcrumb queue, upkeep of the local event store
 * inside SQLite transactions, list and publish clicks, and deferred deeplinks. The class keeps no
 * state of its own beyond target and tag.
 */
package app.callbacks3

import ads.FlowBuilder
import analytics.config.ResolveUriContinuation
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.activity.IntentResult
import app.activity.ResultCallback
import app.ads.presentation.SwitchFunction1
import app.advertiser.ComposeHostFragment
import app.advertiser.MappingFunction
import app.advertiser.PhoneNumberCollector
import app.advertiser.SearchState
import app.async.FutureResolver
import app.callbacks2.CursorHandler
import app.common.TaggedCallback
import app.coroutines.CoroutineJob
import app.coroutines.CoroutineLauncher
import app.deferred.DeepLinkSource
import app.eventstore.LocalEventStore
import app.filter.ResultObserver
import app.futures.FutureCompletion
import app.handlers.ProfileData
import app.home.sections.PublishHolder
import app.home.sections.SearchHistoryHolder
import app.list.ItemClickListener
import app.logging2.Logger3
import app.mapping.ResultMapper
import app.mapping.ValueSink
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.persistence.GuardedTask
import app.results.MappedResult
import app.streams.ResultStream
import app.streams.StateStream
import app.sync.MetricsUploader
import app.search6.RuntimeConfig
import app.tasks.TaggedTask
import app.tracking.TrackingOption
import app.translation.TranslationData
import app.coroutines.dispatch.StringUtils2
import app.valuation.webview.PropertyValuationListFragment
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import delivery.DeliveryContext
import io.sentry.SentryLevel
import io.sentry.SentryTracer
import io.sentry.Span
import io.sentry.W_2
import io.sentry.e1_2
import io.sentry.j1_2
import io.sentry.o2
import io.sentry.i
import io.sentry.q
import search3.SearchCallback
import search3.SearchModel
import sessions.SessionEvent
import sessions.SessionEvents
import transport.PayloadTransformer
import webview.WebViewPublishFragment
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Overrides that serve several tags branch with when on tag, and their else branch takes every tag
 * not listed. Overrides that serve one purpose ignore tag and only cast target.
 */
class ActionClickListener(val target: Any, val tag: Int) : PayloadTransformer, ResultCallback, ResultMapper, o2, j1_2, io.sentry.util.d_2, e1_2, GuardedTask, ItemClickListener, ResultObserver, ValueSink, OnDeferredDeeplinkResponseListener, FutureResolver,
    listing.PublishListingListener, androidx.activity.result.ActivityResultCallback<Any?> {

    /** An activity result, handled as [onResult]. */
    override fun onActivityResult(result: Any?) = onResult(result)

    /**
     * Wraps a listener function with tag 0, and unregister expects exactly this form. If onResult
     * were called on such an instance, tag 0 would fall to its else branch.
     */
    constructor(function: Function2<*, *, *>) : this(function, 0)

    /**
     * Tag 2 and the default branch handle the same result, one on the valuation list screen and
     * one on the web publish screen. Tag 3 handles a picker selection.
     */
    override fun onResult(o: Any?) {
        when (tag) {
            2 -> {
                val result = o as IntentResult
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, leaves the page
                // and the host activity untouched.
                if (result.resultCode == -1) {
                    val fragment = target as PropertyValuationListFragment
                    fragment.binding.webView.reload()
                    // Hands the same code and data intent up to the host activity so that its own
                    // caller also sees success. activity is null once the fragment is detached,
                    // and then nothing is propagated.
                    fragment.activity?.setResult(-1, result.data)
                }
            }
            3 -> {
                val profile = o as app.picker.PickerResultOutput?
                val key = profile?.element?.key
                // A picker closed without a choice gives a null output or a null element key, and
                // no work is launched in that case.
                if (key != null) {
                    val viewModel = (target as ComposeHostFragment).viewModel
                    // Runs on the view model's scope, so the launched work is cancelled when the
                    // view model is cleared rather than when the fragment goes away.
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, PhoneNumberCollector(viewModel, key, null), 3)
                }
            }
            else -> {
                val result = o as IntentResult
                if (result.resultCode == -1) {
                    val fragment = target as WebViewPublishFragment
                    fragment.binding.webView.reload()
                    fragment.activity?.setResult(-1, result.data)
                }
            }
        }
    }

    /**
     * Turns a session event into its encoded string form and returns that string's UTF-8 bytes as
     * the transport payload.
     */
    override fun apply(o: Any): Any {
        val value = o as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Removes this wrapped function from the shared listener list, using the same lock that guards
     * the list.
     */
    fun unregister() {
        val function = target as Function2<*, *, *>
        // List minus builds a new list with only the first matching occurrence removed. A function
        // registered twice therefore stays registered once, and readers holding the old list keep
        // an unchanged snapshot.
        synchronized(ErrorMessage.lock) {
            // CopyOnWrite semantics
            ErrorMessage.listeners = ErrorMessage.listeners - function
        }
    }

    /**
     * Tags 25 and 26 share the same cast, and so do tag 28 and the default. Each branch only
     * forwards o to the target function and checks the type of the stream it returns.
     */
    override fun transform(o: Any?): Any? {
        when (tag) {
            21 -> {
                return (target as SearchState).invoke(o) as ResultStream
            }
            22 -> {
                return (target as SearchCallback).invoke(o) as ResultStream
            }
            24 -> {
                return (target as MappingFunction).invoke(o) as MappedResult
            }
            25 -> {
                return (target as FlowBuilder).invoke(o) as StateStream
            }
            26 -> {
                return (target as FlowBuilder).invoke(o) as StateStream
            }
            28 -> {
                return (target as TranslationData).invoke(o) as ResultStream
            }
            else -> {
                return (target as TranslationData).invoke(o) as ResultStream
            }
        }
    }

    /**
     * Called for a span that has finished. The finished-span callback runs first, and then one of
     * two paths is chosen based on options.h.
     */
    override fun d(span: Span) {
        target as SentryTracer

        val finishedCallback = target.q
        finishedCallback?.c(span)

        val endpoints = target.f
        val options = target.r


        if (options.h != null) {
            // When options.g is false, target.t() runs without looking at the children.
            if (options.g) {
                val it = target.c.listIterator()
                while(it.hasNext()) {
                    val child = it.next() as Span
                    // A child counts as done when its g flag is set or its b value is non-null.
                    // The loop returns at the first child that is neither.
                    if (child.g || child.b != null) {
                        continue
                    } else {
                        // a child span is still running, so finishing waits
                        return
                    }
                }
            }
            target.t()
        } else {
            // Without options.h, target.x runs only when endpoints.a is set, and it receives
            // endpoints.b.
            if (endpoints.a) {
                target.x(endpoints.b, null)
            }
        }
    }

    override fun onItemClick(it: SearchModel) {
        val holder = target as SearchHistoryHolder
        // Reports the clicked model together with the holder's current absolute position, which is
        // read at click time so it stays correct after items move.
        holder.clickListener.invoke(it, holder.absoluteAdapterPosition)
    }

    /**
     * Tag 19: the publish button of the home publish card hands the click to the holder's action.
     */
    override fun onPublishClick() {
        (target as PublishHolder).onPublishClick.invoke()
    }

    /**
     * Completes the future's completer from the job's completion handler. CallbackToFutureAdapter
     * uses the returned string only as a label when the future is printed.
     */
    override fun toListenableFuture(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any {
        val job = target as CoroutineJob
        job.onCompletion(FutureCompletion(3, completer, job))
        return "Deferred.asListenableFuture"
    }

    /**
     * The incoming option is not used. Every call sends a freshly built TrackingOption(6) to
     * target.
     */
    override fun g(option: TrackingOption) {
        val update = TrackingOption(6)
        (target as W_2).x(update)
    }

    /**
     * Tag 12 returns the serializer from the cache's options. The default branch builds the
     * breadcrumb queue for the scope cache.
     */
    override fun h(): Any? {
        when (tag) {
            12 -> {
                return (target as io.sentry.cache.b_2).a_7.getSerializer()
            }
            else -> {
                val cache = target as io.sentry.cache.e_2
                val options = cache.a
                val dir = io.sentry.cache.a_2.b(options, ".scope-cache")
                val queue: io.sentry.cache.tape.ObjectQueue<io.sentry.Breadcrumb>
                // Without a cache directory the branch logs at INFO and falls back to a b_2 queue,
                // and nothing is written to disk.
                if (dir == null) {
                    options.getLogger().q(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    queue = io.sentry.cache.tape.b_2()
                } else {
                    val storeFile = File(dir, "breadcrumbs.json")
                    // The random-access file is closed if building the queue file throws, so a
                    // failed attempt does not leave a file handle open.
                    val queueFile: io.sentry.cache.tape.h_2 = try {
                        val maxBreadcrumbs = options.getMaxBreadcrumbs()
                        val raf = io.sentry.cache.tape.h_2.a(storeFile)
                        try {
                            io.sentry.cache.tape.h_2(storeFile, raf, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            raf.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        // the existing file could not be opened: start over with a fresh one
                        try {
                            // Deletes the file before the single retry. If the retry also throws
                            // an IOException, the error is logged and a b_2 queue is returned.
                            storeFile.delete()
                            val maxBreadcrumbs = options.getMaxBreadcrumbs()
                            val raf = io.sentry.cache.tape.h_2.a(storeFile)
                            try {
                                io.sentry.cache.tape.h_2(storeFile, raf, maxBreadcrumbs)
                            } catch (e1: Throwable) {
                                raf.close()
                                throw e1
                            }
                        } catch (e1: IOException) {
                            options.getLogger().i(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e1)
                            return io.sentry.cache.tape.b_2()
                        }
                    }
                    // Wraps the file-backed queue together with a tagged callback on the cache
                    // (tag 27).
                    queue = io.sentry.cache.tape.d_2(queueFile, TaggedCallback(cache, 27))
                }
                return queue
            }
        }
    }

    override fun runDatabaseTask(): Any? = when (tag) {
        // Reads every dropped-event row inside one transaction. CursorHandler tag 16 fills the map
        // and builder set up above, and returns the resulting MetricsReport.
        15 -> {
            val store = target as LocalEventStore
            val builder = com.google.firebase.messaging.x_2()
            builder.b = null
            builder.c = ArrayList<Any?>()
            builder.d = null
            builder.a_7 = ""
            val map = HashMap<String, Int>()
            val db = store.getDatabase()
            db.beginTransaction()
            try {
                val metrics = LocalEventStore.useCursor(
                    db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()), CursorHandler(store, map, builder, 16)) as MetricsReport
                db.setTransactionSuccessful()
                metrics
            } finally {
                db.endTransaction()
            }
        }
        16 -> {
            val store = target as LocalEventStore
            // Rows older than the cutoff are purged. For example, a clock of 1,000,000 ms and a
            // cleanUpAge of 600,000 ms give a cutoff of 400,000, so only rows with a timestamp
            // below 400,000 are counted and deleted.
            val timeLimit = store.clock.getTime() - store.config.cleanUpAge
            val db = store.getDatabase()
            db.beginTransaction()
            try {
                val arrayOfStrings = arrayOf(timeLimit.toString())
                db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    arrayOfStrings).use {
                    while (it.moveToNext()) {
                        val count = it.getInt(0)
                        val transportName = it.getString(1)
                        // Each transport's count is recorded as dropped for MESSAGE_TOO_OLD before
                        // the delete, inside the same transaction, so the counts and the removed
                        // rows cannot diverge.
                        store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                }
                val deletedRows = db.delete("events", "timestamp_ms < ?", arrayOfStrings)
                db.setTransactionSuccessful()
                // The transaction yields the number of deleted rows.
                deletedRows
            } finally {
                db.endTransaction()
            }
        }
        17 -> {
            val state = (target as MetricsUploader).metricsStore as LocalEventStore
            val db = state.getDatabase()
            db.beginTransaction()
            try {
                // Clearing the dropped-event counts and stamping the upload time share one
                // transaction, so either both changes persist or neither does.
                db.compileStatement("DELETE FROM log_event_dropped").execute()
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + state.clock.getTime()).execute()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            null
        }
        else -> {
            val config = target as RuntimeConfig
            // Reschedules delivery for every context the event store returns, passing 1 and false
            // to the scheduler for each.
            for (context in (config.eventStore as LocalEventStore).queryContexts(io.sentry.android.core.B_2(12)) as Iterable<DeliveryContext>) {
                config.scheduler.schedule(context, 1, false)
            }
            null
        }
    }

    override fun k(scope: W_2) {
        when (tag) {
            // Tag 7 copies the session start time only while the counter still holds 0, so the
            // first recorded start is kept. The start date is cloned before its millisecond time
            // is read.
            7 -> {
                val atomicLong = (target as io.sentry.android.core.N_2).a
                if (atomicLong.get() == 0L) {
                    val session = scope.q()
                    if (session != null) {
                        val started = session.a
                        if ((started?.clone() as Date?) != null) {
                            atomicLong.set((started?.clone() as Date?)!!.time)
                        }
                    }
                }
            }
            // Tag 8 raises the flag as soon as the scope's session has a start date, and never
            // clears it.
            8 -> {
                val session = scope.q()
                if (session != null) {
                    if ((session.a?.clone() as Date?) != null) {
                        (target as AtomicBoolean).set(true)
                    }
                }
            }
            9 -> {
                val tracker = target as io.sentry.android.core.internal.gestures.f_2
                scope.F(TaggedTask(29, tracker, scope))
            }
            10 -> {
                val capture = target as io.sentry.android.replay.capture.h_2
                scope.j(capture.j())
            }
            else -> {
                // The default tag does what tag 10 does, and then also stores a shortened screen
                // name on the capture.
                val capture: io.sentry.android.replay.capture.d_2 = target as io.sentry.android.replay.capture.p_2
                scope.j(capture.j())

                val screen = scope.E()
                // Stores StringUtils2.afterLast of the screen name, or null when the scope has no
                // screen. The value is set through the capture's third delegated property
                // descriptor, q[2].
                val shortScreen = if (screen != null) StringUtils2.afterLast(screen, screen, '.') else null
                val property = io.sentry.android.replay.capture.d_2.q[2]
                capture.l.setValue(capture, property, shortScreen)
            }
        }
    }

    override fun launchReceivedDeeplink(uri: Uri): Boolean {
        Logger3.log("AdjustAnalyticsTracker", "onDeferredDeeplinkResponse: $uri")
        // Blocks the calling thread until the URI has been resolved by the deep-link source.
        CoroutineLauncher.runBlocking(ResolveUriContinuation(target as DeepLinkSource, uri, null))
        // Returning false tells the Adjust SDK not to open the link itself, so handling stays with
        // the resolver.
        return false
    }

    override fun accept(o: Any?) {
        (target as SwitchFunction1).invoke(o)
    }
}
