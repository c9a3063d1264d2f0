/*
 * Adapts one stored object, held untyped in `delegate`, to many callback and adapter interfaces.
 * Each interface method casts `delegate` to the type it needs and forwards to it, so a method
 * works only on an instance built with a matching delegate. The constructors pair each delegate
 * with an integer `kind`, but only `buildLoader` and `createDelegate` read that number. The
 * companion object holds static helpers: one blocks on an `AdResult`, and one turns a throwable
 * into a `SentryException`, which `collectChain` uses while walking a cause chain.
 */
package app.delegate

import actions.ActionClickListener
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import blocking.BlockingAwait
import bridge.BridgeCall
import bridge.BridgeListener
import bridge.ScriptEngine
import cache.HeaderParser
import channels.ChannelPipe
import channels.DefaultReader
import channels.DefaultWriter
import channels.PipeOptions
import clients.ContextWrapper2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.tasks.Task
import encoding.Hex
import feature.Feature
import fetch.ContentUriFetcher
import fetch.Fetcher
import gmscommon.Checks
import gmscommon.FiltersListState
import gmscommon.HostActivity
import io.sentry.android.replay.util.TextLayout
import io.sentry.exception.ExceptionMechanismException
import io.sentry.protocol.Mechanism
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import listeners.Notifier
import loader.ContentUriLoader
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceUriLoader
import app.helpers.CountryHelper
import location.LocationCallbackTarget
import maps.Collector
import measurement.HostActivity2
import measurement.MeasurementService
import measurement.StackFrameFactory
import options.KeyUpdater
import parcels.ParcelHelper
import app.callbacks2.DispatchRunnable
import ads.AdResult
import rx.Cancellable
import rx.Demand
import ads.ForwardingObserver
import rxfunctions.Consumer
import rxfunctions.ScheduledTask
import rxinternal.DrainingSubscription
import rxinternal.FlowHelper
import rxobservers.BlockingObserver
import rxschedulers.ComputationPool
import rxschedulers.PoolWorker
import rxschedulers.WorkerRing
import app.lifecycle2.ServiceContract
import shape.CornerTransform
import app.core.DataHolder
import app.core.TaskWrapper
import tasks.CancelListener
import tasks.OnCompleteListener
import textcompat.TextViewHelper
import util.ContextUtils
import viewcompat.WindowInsetsData
import viewcompat.WindowInsetsHost
import widget.InsetAwareView
import it.mivenia.android.R
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * `delegate` is never type-checked when stored. A method called on an instance whose delegate has
 * another type, or after `clear()` has set it to null, fails at its cast.
 */
class TaggedDelegate(@JvmField var delegate: Any?, @JvmField val kind: Int) : CornerTransform, WindowInsetsHost, Demand, LoaderFactory, FetcherFactory, Notifier, CancelListener, Consumer, KeyUpdater, HostActivity2, TextLayout, OnCompleteListener<Any?> {

    /** Lets go of the object this delegate holds; later calls find nothing to work on. */
    fun clear() {
        delegate = null
    }

    /**
     * Relative measures come back unchanged. Any other measure is wrapped together with the
     * negated stroke inset of the delegate, which must be a `StrokedShape`.
     */
    fun wrapWithBackoff(corner: CornerMeasure): CornerMeasure {
        return if (corner is RelativeCornerMeasure) corner
        else InsetCornerMeasure(-(delegate as StrokedShape).strokeInset(), corner)
    }
    /**
     * Picks a worker by round robin. With 3 workers and `roundRobin` at 7, index 7 % 3 = 1 is used
     * and the counter moves to 8, so successive calls cycle through the ring. An empty ring falls
     * back to the shared worker. The task is scheduled with a delay of -1 nanoseconds.
     */
    override fun runOnPool(task: Any?): Any? {
        val scheduled = task as ScheduledTask
        val ring: WorkerRing = (delegate as ComputationPool).pool.get() as WorkerRing
        val worker: PoolWorker
        val size: Int = ring.size
        if (size == 0) {
            worker = ComputationPool.sharedWorker
        } else {
            val index: Int = (ring.roundRobin++ % size).toInt()
            worker = ring.workers[index]
        }
        return worker.scheduleActual(scheduled, -1L, TimeUnit.NANOSECONDS)
    }

    /**
     * Passes the upload outcome unchanged to the measurement service held as delegate.
     */
    override fun reportError(name: String?, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as MeasurementService).onUploadResult(name, code, error, body, headers)
    }

    /**
     * The digest gets the key bytes, then the 8 bytes of the Long as written by `putLong`. The
     * delegate is the 8-byte buffer that kind 14 creates. Rewinding to position 0 lets every call
     * overwrite the same bytes instead of running past the end. Locking on the buffer keeps
     * concurrent callers from mixing their values in the shared array.
     */
    override fun updateKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val number = value as Long
        digest.update(keyBytes)
        synchronized(delegate as ByteBuffer) {
            (delegate as ByteBuffer).position(0)
            digest.update((delegate as ByteBuffer).putLong(number).array())
        }
    }

    /**
     * This getter and the other `Layout` getters below forward straight to the `Layout` held as
     * delegate.
     */
    override fun getLineTop(line: Int): Int {
        return (delegate as Layout).getLineTop(line)
    }

    /**
     * Copies only the left, top and right system insets onto the view, then asks it to refresh.
     * The bottom inset is not applied, and the same insets object is returned unmodified.
     */
    override fun applyInsets(insets: WindowInsetsData, view: View): WindowInsetsData {
        val left: Int = insets.systemInsetLeft()
        val target: InsetAwareView = delegate as InsetAwareView
        target.insetLeft = left
        target.insetTop = insets.systemInsetTop()
        target.insetRight = insets.systemInsetRight()
        target.refreshInsets()
        return insets
    }

    /**
     * Only the offset is passed on, because `Layout.getPrimaryHorizontal` finds the line from the
     * offset itself.
     */
    override fun getPrimaryHorizontal(line: Int, offset: Int): Float {
        return (delegate as Layout).getPrimaryHorizontal(offset)
    }
    override fun getLineBottom(line: Int): Int {
        return (delegate as Layout).getLineBottom(line)
    }
    override fun getLineStart(line: Int): Int {
        return (delegate as Layout).getLineStart(line)
    }
    override val lineCount: Int
        get() = (delegate as Layout).lineCount
    /**
     * Builds a fetcher on the `ContentResolver` held as delegate, with 0 as its third argument.
     */
    override fun openFetcher(uri: Uri): Fetcher {
        return ContentUriFetcher(delegate as ContentResolver, uri, 0)
    }
    override fun getLineVisibleEnd(line: Int): Int {
        return (delegate as Layout).getLineVisibleEnd(line)
    }
    override fun getEllipsisCount(line: Int): Int {
        return (delegate as Layout).getEllipsisCount(line)
    }

    /**
     * Kind 8 needs `Resources` as delegate. It asks the registry for a Uri-to-ParcelFileDescriptor
     * loader and wraps it. Every other kind passes this instance, which also implements
     * `FetcherFactory`, to a content-URI loader.
     */
    override fun buildLoader(registry: LoaderRegistry): Loader {
        return when (kind) {
            8 -> {
                val uriLoader = registry.build(Uri::class.java, ParcelFileDescriptor::class.java)
                val resources = delegate as Resources
                ResourceUriLoader(resources, uriLoader)
            }

            else -> ContentUriLoader(this)
        }
    }

    /**
     * Zero or negative counts are ignored. A positive count is added to the subscription's
     * requested total before `drain()` runs, so the drain sees the new demand.
     */
    override fun advanceBy(count: Long) {
        if (count > 0) {
            val subscription = delegate as DrainingSubscription
            FlowHelper.addRequested(subscription.requested, count)
            subscription.drain()
        }
    }

    /**
     * Returns the colour of the `ForegroundColorSpan` that covers the most characters. Spans [0,5)
     * and [3,12) have lengths 5 and 9, so the second span wins. On equal lengths the strict `>`
     * keeps the earlier span. Spans whose start or end is -1 are skipped. Text that is not
     * `Spanned`, or that has no usable span, gives null.
     */
    override val dominantTextColor: Int?
        get() {
            val layout = delegate as Layout
            if (layout.text !is Spanned) {
                return null
            }
            val text: Spanned = layout.text as Spanned
            val spans: Array<out Any> =
                text.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
            var longest: Int = Int.MIN_VALUE
            var num: Int? = null
            for (any in spans) {
                val span = any as ForegroundColorSpan
                val text2: Spanned = layout.text as Spanned
                val spanStart: Int = text2.getSpanStart(span)
                val text3: Spanned = layout.text as Spanned
                val spanEnd: Int = text3.getSpanEnd(span)
                if (spanStart != -1 && spanEnd != -1) {
                    val length: Int = spanEnd - spanStart
                    if (length > longest) {
                        longest = length
                        num = span.foregroundColor
                    }
                }
            }
            // Force the colour to be fully opaque.
            if (num != null)
                // Example: a span colour 0x00112233 becomes 0xFF112233, because OR-ing with the
                // top byte set overrides the alpha and leaves the RGB bits alone.
                return -0x1000000 or num.toInt()
            else
                return null
        }

    /**
     * Hands the stored `LocationResult` to the target.
     */
    override fun dispatchLocation(target: LocationCallbackTarget) {
        target.onLocationResult(delegate as LocationResult)
    }

    /**
     * The delegate must be both a `FiltersListState` and a `HostActivity`. Transaction code 2 is
     * sent with flag 1, the one-way binder flag, so no reply parcel is passed. The parcel is
     * recycled even when `transact` throws. A `RemoteException` is swallowed, so cancellation
     * never fails for the caller.
     */
    override fun onCanceled() {
        val cancelable = delegate as FiltersListState
        try {
            val proxy = cancelable as HostActivity
            val parcel: Parcel = proxy.obtainData()
            try {
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // ignored
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. The layout and the two view ids
     * are looked up by name, in the resources and package read from `activity.w`.
     */
    override fun onComplete(task: Task<Any?>) {
        var str: String?
        val activity = delegate as OssLicensesActivity
        if (!activity.isDestroyed && !activity.isFinishing) {
            val packageName: String = activity.packageName

            activity.w = io.sentry.internal.debugmeta.c_2.J(
                activity,
                if (activity.u.k()) activity.u.i() as String else packageName
            )
            val inflate: View =
                activity.layoutInflater.inflate(
                    (activity.w.source as Resources).getXml(
                        (activity.w.source as Resources).getIdentifier(
                            "libraries_social_licenses_license_activity", "layout",
                            activity.w.target as String?
                        )
                    ), null, false
                )
            activity.setContentView(inflate)
            activity.q = activity.findViewById(
                (activity.w.source as Resources).getIdentifier(
                    "license_activity_scrollview",
                    "id",
                    activity.w.target as String?
                )
            )
            activity.r = activity.findViewById(
                (activity.w.source as Resources).getIdentifier(
                    "license_activity_textview",
                    "id",
                    activity.w.target as String?
                )
            )
            if (activity.t.k()) {
                activity.p = activity.t.i() as String
            }
            // Text is loaded only when `p` is still null or empty. A non-empty path reads `length`
            // bytes at `offset` from that file. A missing file or empty text there throws with the
            // path in the message. An empty path reads the raw resource `third_party_licenses`
            // from the package that owns `R.array.notifications`.
            if (activity.p == null || activity.p!!.isEmpty()) {
                val source = activity.o
                val offset = source.offset
                val path = source.path
                val length = source.length
                if (!path.isEmpty()) {
                    try {
                        str = ContextUtils.readLicenses(
                            BufferedInputStream(FileInputStream(path)), offset, length
                        )
                    } catch (e: FileNotFoundException) {
                        str = null
                    }
                    if (str == null || str.isEmpty()) {
                        throw RuntimeException(path.plus(" does not contain res/raw/third_party_licenses"))
                    }
                } else {
                    val resources2: Resources = activity.applicationContext.resources
                    str = ContextUtils.readLicenses(
                        resources2.openRawResource(
                            resources2.getIdentifier(
                                "third_party_licenses",
                                "raw",
                                resources2.getResourcePackageName(R.array.notifications)
                            )
                        ), offset, length
                    )
                }
                activity.p = str
            }
            // The fallback string is used only for null. An empty string read from the raw
            // resource is kept as is.
            if (activity.p == null) {
                activity.p = activity.getString(R.string.license_exception)
            }
            activity.r.text = activity.p
            if (activity.s != 0) {
                // When `s` is non-zero, a follow-up is queued on the scroll view's message queue,
                // so it runs after this content has been set.
                activity.q.post(DispatchRunnable(this, 24))
            }
        }
    }

    /**
     * Walks a throwable and its causes, recording one `SentryException` per link at the front of
     * `exceptions`. Later causes therefore come before the exceptions that wrap them. `visited`
     * ends the walk on a cycle or a repeated throwable. An `ExceptionMechanismException`
     * contributes its mechanism, thread and snapshot flag, while the throwable it wraps is the one
     * recorded. Suppressed throwables recurse with type "suppressed". Causes after the first link
     * get type "chained".
     */
    fun collectChain(start: Throwable?, counter: AtomicInteger, visited: HashSet<Throwable>,
                             exceptions: ArrayDeque<SentryException>, startType: String?) {
        var error: Throwable? = start
        var type: String? = startType
        var id: Int = counter.get()
        while (error != null && visited.add(error)) {
            if (type == null) {
                type = "chained"
            }
            val snapshot: Boolean
            val mechanism: Mechanism
            val thread: Thread
            val unhandled: Boolean
            if (error is ExceptionMechanismException) {
                mechanism = error.exceptionMechanism
                val cause: Throwable? = error.throwable
                thread = error.thread ?: Thread.currentThread()
                snapshot = error.isSnapshot()
                error = cause
            } else {
                mechanism = Mechanism()
                thread = Thread.currentThread()
                snapshot = false
            }
            // Only an explicit `false` from `isHandled()` marks the error unhandled; null counts
            // as handled.
            unhandled = false == mechanism.isHandled()
            val stackTrace: Array<StackTraceElement> = error!!.stackTrace
            val frames: List<SentryStackFrame> =
                (delegate as StackFrameFactory)
                    .framesFor(stackTrace, unhandled)
            exceptions.addFirst(toSentryException(error, mechanism, thread.id, frames, snapshot))
            if (mechanism.type == null) {
                mechanism.type = type
            }
            // Example: with the counter at -1, the first error gets no parent and id 0. Its cause
            // then gets parentId 0 and id 1. The parent link uses the local `id`, which recursion
            // into suppressed errors does not change.
            if (counter.get() >= 0) {
                mechanism.parentId = id
            }
            id = counter.incrementAndGet()
            mechanism.exceptionId = id
            val suppressed = error.suppressed
            if (suppressed != null && suppressed.isNotEmpty()) {
                for (suppressedError in suppressed) {
                    collectChain(suppressedError, counter, visited, exceptions, "suppressed")
                }
            }
            error = error.cause
            type = null
        }
    }

    /**
     * Clears the parser's data and header before putting it back in the pool deque (kind 19). The
     * method is synchronized on this instance, so concurrent returns do not collide.
     */
    @Synchronized
    fun recycleEntry(parser: HeaderParser) {
        parser.rawData = null
        parser.header = null
        (delegate as ArrayDeque<HeaderParser>).offer(parser)
    }

    /**
     * Sends a parcel holding a single int 0 with transaction code 18. A `RemoteException` is
     * rethrown unchecked.
     */
    fun writeEmptyParcel() {
        try {
            val proxy: Collector = (delegate as Collector)
            val parcel: Parcel = proxy.obtainData()
            val flags: Int = ParcelHelper.flags
            parcel.writeInt(0)
            proxy.transactVoid(parcel, 18)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Subscribes a forwarding observer that pushes into a local queue, then loops on that queue.
     * Each pass tries a non-blocking `poll` first and blocks in `take` only when the queue is
     * empty. The loop ends when `FlowHelper.accept` returns true for an item. On interrupt, the
     * thread's flag is restored and the error goes to the wrapper. The subscription is dropped on
     * every exit path.
     */
    fun awaitCallback(listener: ActionClickListener) {
        val hint = io.sentry.hints.i_2(15)
        val wrapper = TaskWrapper(13, listener, hint)
        val linkedBlockingQueue: LinkedBlockingQueue<Any> = LinkedBlockingQueue<Any>()
        val observer = ForwardingObserver(linkedBlockingQueue, 3)

        val subscription: Cancellable =
            (delegate as AdResult<*>)
                .subscribe(observer)
        try {
            var item: Any?
            do {
                item = linkedBlockingQueue.poll()
                if (item == null) {
                    item = linkedBlockingQueue.take()
                }
            } while (!FlowHelper.accept(wrapper, item))
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            wrapper.onError(e)
            return
        } finally {
            subscription.unsubscribe()
        }
    }



    fun handleCall(call: BridgeCall, result: DataHolder) {
        // Nothing to do for this event.
    }

    fun validateCall(call: BridgeCall) {
        // Nothing to do for this event.
    }

    companion object {
        @JvmStatic
        private fun createDelegate(kind: Int): Any? {
            return when (kind) {
                6 -> android.util.SparseArray<Any>(10)
                14 -> ByteBuffer.allocate(8)
                19 -> {
                    val hexDigits = Hex.DIGITS
                    ArrayDeque<Any>(0)
                }
                28 -> io.sentry.transport.ReusableCountLatch()
                else -> null
            }
        }

        @JvmStatic
        fun blockForResult(source: AdResult<*>) : Any? {
            var caught = AtomicReference<Any?>()
            var thrown = AtomicReference<Any?>()
            val countDownLatch = CountDownLatch(1)
            val subscription = source.subscribe(BlockingObserver(countDownLatch, thrown, caught, 1))
            BlockingAwait.await(countDownLatch, subscription)
            if (thrown.get() == null) {
                return caught.get()
            }
            val error = thrown.get() as Throwable
            if (error is RuntimeException) {
                throw error
            }
            if (error is Error) {
                throw error
            }
            throw java.lang.RuntimeException(error)
        }

        @JvmStatic
        fun toSentryException(error: Throwable, mechanism: Mechanism,
                                                  threadId: Long, list: List<SentryStackFrame>?, snapshot: Boolean) : SentryException {
            val p = error.javaClass.getPackage()
            val fqn = error.javaClass.getName()
            var exception = SentryException()
            val message = error.message
            var simpleClassName = fqn
            if (p != null) {
                simpleClassName = simpleClassName.replace("${p.name}.", "")
            }

            var packageName = p?.name

            if (list != null && !list.isEmpty()) {
                val stackTrace = SentryStackTrace(list)
                if (snapshot) {
                    stackTrace.setSnapshot(true)
                }
                exception.stacktrace = stackTrace
            }

            exception.threadId = threadId
            exception.type = simpleClassName
            exception.mechanism = mechanism
            exception.module = packageName
            exception.value = message
            return exception
        }
    }

    /**
     * Takes its delegate from `createDelegate`, so kinds without an entry there start with a null
     * delegate.
     */
    constructor(kind: Int) : this(createDelegate(kind), kind)
    /**
     * The null check runs after the primary constructor, because the delegating call comes first.
     */
    constructor(service: ServiceContract): this(service, 22) {
        Checks.checkNotNull(service)
    }
    constructor(initial: Boolean) : this(AtomicBoolean(initial), 1)

    /** A flag (kind 1) that starts off: the contact panel's "contact information shown". */
    constructor() : this(false)
    constructor(view: TextView) : this(TextViewHelper(view), 7)
    /**
     * Only the feature is stored, as kind 25; the country helper is not kept.
     */
    constructor(feature: Feature, countryHelper: CountryHelper) : this(feature, 25)
    /**
     * Only the engine is stored, as kind 16; the listener is not kept.
     */
    constructor(listener: BridgeListener, engine: ScriptEngine) : this(engine, 16)
    constructor(pipe: ChannelPipe, options: PipeOptions) : this(pipe, 23) {
        val reader = DefaultReader.INSTANCE
        val writer = DefaultWriter.INSTANCE
    }

    /**
     * The context is wrapped in a `ContextWrapper2` built with `false`, and stored as kind 4.
     */
    constructor(context: Context) : this(ContextWrapper2(context, false), 4)
}
