/*
 * Packs many unrelated roles into one class: the integer kind, fixed by the constructor, picks the
 * role, and primary and secondary hold the two values that role needs. Each method casts those
 * fields back to the types its role expects, so calling it on an instance built for another kind
 * fails with a cast exception. The map roles keep a ServiceBridge in primary and send each call as
 * a Parcel through its MapDelegateProxy delegate. Any RemoteException from those calls is rethrown
 * unchecked as RuntimeRemoteException. The Sentry role (kind 18) adds discarded items to
 * per-reason and per-category AtomicLong counters through a, c, l and n, and m later drains those
 * counters into a ClientReport on an outgoing envelope. Other roles forward action-mode callbacks,
 * cache serializers behind soft references, look up country labels and collect canonicalized name
 * and value pairs.
 */
package app.galsatro

import actionmode.Mode
import actionmode.ModeCallback
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.RemoteException
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import apiclient.ApiManager
import app.map.model2.AppMap
import app.map.model2.FilterPredicate
import app.map.model2.LatLngListener
import app.map.model2.MapActionListener
import app.map.model2.MapCancelListener
import app.map.model2.MapMarkerData
import app.map.model2.MapMarkerState
import app.map.model2.MapPadding
import app.map.model2.MapRenderState
import app.map.model2.MapStyle
import app.map.model2.Refreshable
import app.map.model2.SelectionListener
import app.search7.ResolveLambda
import app.search7.ResolveRequest
import app.search7.ResolvedData
import binder.BinderProxy
import bitmappool.ReusableBitmapPool
import bridge.EnvelopeData
import bridge.ServiceBridge
import calls.CallAdapterContract
import calls.ExecutorRemoteCall
import calls.RemoteCall
import calls.RemoteResponse
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.RuntimeRemoteException
import compat.CallbackAdapter
import compat.CompatCallback
import compat.CompatDelegate
import compat.FadeListener
import compat.GmsWrapper
import dates.DateHelper
import decode.DecodeCallbacks
import dynamic.ObjectWrapper
import featureflags.FlagSource
import flags.FlagCheckTask
import fragmenthooks.FragmentObserver
import insets.InsetsValue
import io.sentry.DataCategory
import io.sentry.SentryEnvelopeHeader
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.clientreport.ClientReport
import clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.DiscardedEvent
import io.sentry.clientreport.g_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivity
import it.mivenia.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import launch.LaunchCondition
import layout.LayoutSnapshot
import listenerkeys.ListenerKey
import listeners.ListenerBox
import maplisteners.ListenerStub
import mapmodel.CircleSpec
import mapmodel.MarkerSpec
import mapmodel.PolygonSpec
import mapmodel.StyleSpec
import mapobjects.CameraUpdateHandle
import mapobjects.ConstructorTag
import mapsgoogle.GoogleCameraPosition
import mapsgoogle.GoogleCircle
import mapsgoogle.GoogleListenerAdapter
import maps.MapMarker
import mapsgoogle.MapPolygon
import mapsinternal.MapDelegateProxy
import mapsinternal.ProjectionProxy
import menu.MenuModel
import messaging.ImmediateExecutor
import messaging.RetryContinuation
import messaging.RpcClient
import outcome.Failure
import outcome.OutcomeSource
import app.usecase.Success
import painting.PaintTarget
import parcelutil.ParcelHelper
import predraw.PreDrawHook
import registry.Registry
import registry.RegistryView
import remoteconfig.ConfigReader
import sercache.CacheEntry
import sercache.ClassValueStore
import sercache.SerializerCache
import sercache.SoftRefHolder
import splash.SplashController
import state.EqualityPolicies
import state.ObservableState
import state.StateFactory
import streams.PassthroughStream
import tasks.CancelListener
import tasks.CompletionSource
import tasks.TaskContinuation
import tasks.TaskHandle
import timing.TimingSource
import urlencoding.PartBodyFactory
import viewcompat.InsetsHelper
import viewcompat.ViewCompatHelper
import wrappers.TaggedHolder

import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

import kotlin.reflect.KClass

/**
 * Shared holder whose [kind] decides what [primary] and [secondary] hold and which of the
 * implemented roles is in use.
 */
class AppMapAdapter : OutcomeSource, CallAdapterContract, CancelListener, DecodeCallbacks, SplashController,
    g_2, ModeCallback, SerializerCache, AppMap, TaskContinuation, app.map.model2.MapListener {
    /**
     * Chosen once by the constructor and never changed; toString reads it to tell a kind 0 result
     * and kind 2 bounds apart from the default text.
     */
    @JvmField
    val kind: Int

    /** Moves the camera of the map by [update] with the default animation; a null move does nothing. */
    fun animateCamera(update: com.google.android.gms.maps.CameraUpdate?) {
        if (update != null) map.animateCamera(update)
    }

    /**
     * Main value of the role: the ServiceBridge for map kinds, the counter storage for kind 18,
     * the serializer factory for kind 20, the default label for kind 4.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second value of the role; setPadding and attachPreDrawListener replace it after
     * construction, so its type can change over the life of an instance.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Generic constructor: stores both values as given, for kinds whose methods cast them later.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary. The Boolean is needed only because a second (Int, Any?,
     * Any?) signature would clash with the constructor above.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, reversed: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 15 binds the observer to the host before the constructor returns, so it is attached as
     * soon as the instance exists.
     */
    constructor(host: FragmentActivity, observer: FragmentObserver) {
        kind = 15
        primary = host
        secondary = observer
        observer.attach(host)
    }

    /**
     * Kind 4 holds country labels: primary is the fallback text, secondary maps codes to labels.
     */
    constructor(context: Context) {
        kind = 4
        // IT and BE map to this same default text, so labelFor("IT"), labelFor("BE") and any
        // unknown code such as "ES" all return it.
        val defaultText = context.getString(R.string.country_default)
        primary = defaultText
        secondary = mapOf(
            "IT" to defaultText,
            "FR" to context.getString(R.string.country_france),
            "CH" to context.getString(R.string.country_switzerland),
            "SL" to context.getString(R.string.country_slovenia),
            "MC" to context.getString(R.string.country_monaco),
            "HR" to context.getString(R.string.country_croatia),
            "BE" to defaultText,
            "DE" to context.getString(R.string.country_germany),
            "LU" to context.getString(R.string.country_luxembourg)
        )
    }

    /**
     * Kind 25 keeps the config reader and the flag object; the tag is not stored.
     */
    constructor(reader: ConfigReader?, remoteConfigFlags: c_2, tag: ConstructorTag?) {
        kind = 25
        primary = reader
        secondary = remoteConfigFlags
    }

    /**
     * Kind 13 keeps the flag source and the app flag provider; the tag is not stored.
     */
    constructor(flagSource: FlagSource?, appFlagsProvider: model.AppFlagsProvider, tag: ConstructorTag?) {
        kind = 13
        primary = flagSource
        secondary = appFlagsProvider
    }

    /**
     * Kind 17 needs a url. A bad one always ends as IllegalArgumentException: URI.create throws it
     * for bad syntax, and a MalformedURLException from toURL is rewrapped below with its cause.
     */
    constructor(url: String?, headers: HashMap<*, *>?) {
        kind = 17
        t1_2.w(url, "url is required")
        try {
            primary = URI.create(url).toURL()
        } catch (exception: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", exception)
        }
        secondary = headers
    }

    /**
     * Kind 18: options go in secondary for logging and serialization, and primary holds the object
     * whose map recordLostCount and m read the counters from.
     */
    constructor(options: SentryOptions?) {
        kind = 18
        secondary = options
        primary = io.sentry.clientreport.a_2(0)
    }

    /**
     * Kind 3 wraps the snapshot in observable state in secondary; getFlowValue reads its current
     * value back.
     */
    constructor(target: PaintTarget?, snapshot: LayoutSnapshot?) {
        kind = 3
        primary = target
        secondary = StateFactory.create(snapshot, EqualityPolicies.structural)
    }

    /**
     * Kind 20 backs get(): primary builds a serializer for a class, and secondary keeps one
     * soft-reference holder per class.
     */
    constructor(function: Function1<KClass<*>, KSerializer<*>>?) {
        kind = 20
        primary = function
        secondary = ClassValueStore()
    }

    /**
     * Kind 23 is the map adapter. Padding starts at (0, 0) until setPadding records real values.
     */
    constructor(bridge: ServiceBridge?) {
        kind = 23
        primary = bridge
        secondary = MapPadding(0, 0)
    }

    /**
     * Kind 1 wraps the launch activity. The LaunchCondition stays in secondary until
     * attachPreDrawListener replaces it with a ListenerBox.
     */
    constructor(activity: LaunchActivity?) {
        kind = 1
        primary = activity
        secondary = LaunchCondition(1)
    }

    /**
     * Kind 21 gets two separate mutable lists for the encoded name and value methods, and kind 22
     * gets two Rects. Every other kind shares the immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            22 -> {
                primary = Rect()
                secondary = Rect()
            }
            else -> {
                primary = Collections.EMPTY_LIST
                // Both fields point at one shared list object.
                secondary = primary
            }
        }
    }

    /**
     * Kind 9 keeps only the timing source; primary stays null.
     */
    constructor(timingSource: TimingSource?) {
        kind = 9
        secondary = timingSource
    }

    /**
     * Kind 8 keeps the registry and a RegistryView built over it.
     */
    constructor(registry: Registry) {
        kind = 8
        secondary = registry
        primary = RegistryView(registry)
    }

    /**
     * Needs a ServiceBridge in primary. Each call reads the bridge's current settings and wraps
     * them in a new object; nothing is cached.
     */
    fun uiSettings(): io.sentry.clientreport.a_2 {
        val settings = (primary as ServiceBridge).uiSettings
        return io.sentry.clientreport.a_2(settings)
    }

    /**
     * Picks the raw style resource by the enum's ordinal, for example ordinal 1 gives
     * map_style_second. It loads the resource and returns whatever the bridge's setMapStyle
     * reports. A fourth MapStyle constant would throw NoWhenBranchMatchedException.
     */
    fun showTypeNotice(context: Context, style: MapStyle): Boolean {
        val resId = when (style.ordinal) {
            0 -> R.raw.map_style_first
            1 -> R.raw.map_style_second
            2 -> R.raw.map_style_third
            else -> throw NoWhenBranchMatchedException()
        }
        val styleSpec = StyleSpec.load(context, resId)
        return (primary as ServiceBridge).setMapStyle(styleSpec)
    }

    /**
     * Needs kind 1, with the LaunchActivity in primary. One TypedValue is reused by every lookup,
     * and applyMapTheme resolves its own attribute into it again, so only that last lookup decides
     * the theme that gets set.
     */
    fun applyThemeAttributes() {
        val typedValue = TypedValue()
        val theme = (primary as LaunchActivity).theme
        theme.resolveAttribute(R.attr.mapThemeStyle, typedValue, true)
        // getDrawable runs only when the attribute resolves; otherwise resourceId would still hold
        // the value from the previous lookup.
        if (theme.resolveAttribute(R.attr.mapThemeDrawable, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.mapThemeColor, typedValue, true)
        applyMapTheme(theme, typedValue)
    }

    /**
     * Runs ResolveLambda with this instance on the Default dispatcher. Any exception it throws
     * comes back as a failed Result instead of propagating to the caller.
     */
    suspend fun awaitResult(request: ResolveRequest): Result<ResolvedData> = runCatching {
        withContext(Dispatchers.Default) { ResolveLambda(this@AppMapAdapter, request).invoke() }
    }

    /** Same as [awaitResult]: checks whether the active search can be turned on for [request]. */
    suspend operator fun invoke(request: ResolveRequest): Result<ResolvedData> = awaitResult(request)

    /**
     * Builds the key from the two strings and adds quantity to its AtomicLong. A key missing from
     * the counter map is ignored and no counter is created. quantity must be non-null whenever the
     * key exists. Example: a counter at 3 with quantity 2 becomes 5.
     */
    fun recordLostCount(reason: String, category: String, quantity: Long?) {
        val clientReportKey = ClientReportKey(reason, category)
        val storage = primary as io.sentry.clientreport.a_2
        val counts = (storage.a_7 as io.sentry.util.e_2).a() as Map<*, *>
        val counter = counts[clientReportKey] as AtomicLong?
        if (counter != null) {
            counter.addAndGet(quantity!!)
        }
    }

    /**
     * Adds back every discarded event from an earlier report, so those counts go out again in the
     * next report. A null report changes nothing.
     */
    fun restoreCounts(clientReport: ClientReport?) {
        if (clientReport != null) {
            for (event in clientReport.discardedEvents) {
                val reason = event.reason
                val quantity = event.quantity
                recordLostCount(reason, event.category, quantity)
            }
        }
    }

    /**
     * Stores the condition before registering the hook, so the PreDrawHook, given this instance,
     * can read it from secondary. The activity's content view must already exist.
     */
    fun attachPreDrawListener(condition: ListenerBox?) {
        this.secondary = condition
        val content = (primary as LaunchActivity).findViewById<View>(android.R.id.content)
        content!!.viewTreeObserver.addOnPreDrawListener(PreDrawHook(this, content, 0))
    }

    /**
     * The map type is passed straight to the bridge, unchecked.
     */
    fun setMapType(type: Int) {
        (primary as ServiceBridge).setMapType(type)
    }

    /**
     * This map-delegate pattern repeats below: get a parcel from the delegate, write the arguments
     * in order, send it with a fixed transaction code, and rethrow RemoteException unchecked.
     */
    fun setMinZoom(zoom: Float) {
        val bridge = primary as ServiceBridge
        try {
            val delegate: BinderProxy = bridge.delegate as MapDelegateProxy
            val parcel = delegate.obtainParcel()
            parcel.writeFloat(zoom)
            delegate.transactVoid(parcel, 92)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /**
     * The Boolean goes over the binder as the int 1 or 0.
     */
    fun setIndoorEnabled(shouldEnable: Boolean) {
        val bridge = primary as ServiceBridge
        try {
            val delegate: BinderProxy = bridge.delegate as MapDelegateProxy
            val parcel = delegate.obtainParcel()
            parcel.writeInt(if (shouldEnable) 1 else 0)
            delegate.transactVoid(parcel, 22)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /**
     * The listener is boxed, then wrapped in a ListenerStub whose binder is written into the
     * parcel. The delegate cast happens outside the try, so only the remote call's RemoteException
     * is converted.
     */
    fun setCameraChangeListener(mapActionListener: MapActionListener?) {
        val box = ListenerBox(mapActionListener, 13)
        val delegate: BinderProxy = (primary as ServiceBridge).delegate as MapDelegateProxy
        try {
            val stub = ListenerStub(box, 0.toByte())
            val parcel = delegate.obtainParcel()
            ParcelHelper.writeInterface(parcel, stub)
            delegate.transactVoid(parcel, 99)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /**
     * The selection listener reaches the map through GoogleListenerAdapter and a ListenerStub sent
     * as a binder interface.
     */
    fun setOnCircleClickListener(selectionListener: SelectionListener?) {
        val adapter = GoogleListenerAdapter(selectionListener)
        val delegate: BinderProxy = (primary as ServiceBridge).delegate as MapDelegateProxy
        try {
            val stub = ListenerStub(adapter)
            val parcel = delegate.obtainParcel()
            ParcelHelper.writeInterface(parcel, stub)
            delegate.transactVoid(parcel, 96)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /**
     * A null callback passes null to setClickHandler; otherwise the callback is boxed first.
     */
    fun setOnMapLoadedListener(callback: LatLngListener?) {
        val callbackWrapper = if (callback == null) null else ListenerBox(callback, 14)
        (primary as ServiceBridge).setClickHandler(callbackWrapper)
    }

    /**
     * Same binder pattern as above, with the refreshable wrapped in GoogleListenerAdapter.
     */
    fun setOnMapLongClickListener(refreshable: Refreshable?) {
        val adapter = GoogleListenerAdapter(refreshable)
        val delegate: BinderProxy = (primary as ServiceBridge).delegate as MapDelegateProxy
        try {
            val stub = ListenerStub(adapter, 0.toByte())
            val parcel = delegate.obtainParcel()
            ParcelHelper.writeInterface(parcel, stub)
            delegate.transactVoid(parcel, 42)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /**
     * Same binder pattern, with the predicate wrapped in a ListenerBox.
     */
    fun setOnMarkerDragListener(filterPredicate: FilterPredicate?) {
        val box = ListenerBox(filterPredicate, 12)
        val delegate: BinderProxy = (primary as ServiceBridge).delegate as MapDelegateProxy
        try {
            val stub = ListenerStub(box)
            val parcel = delegate.obtainParcel()
            ParcelHelper.writeInterface(parcel, stub)
            delegate.transactVoid(parcel, 30)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /** Same as [uiSettings]: the map's UI settings (buttons and gestures). */
    val uiSettings: io.sentry.clientreport.a_2
        get() = uiSettings()

    /**
     * The map's padding from the edges of its view; the map takes a left and a bottom padding, so
     * [top] and [right] are not applied (the map screens pass 0 for both).
     */
    @Suppress("UNUSED_PARAMETER")
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, bottom)

    /**
     * Records the padding in secondary before applying it, so onAnimRatioProgress can read the
     * current value during a later animation frame.
     */
    fun setPadding(leftPadding: Int, bottom: Int) {
        this.secondary = MapPadding(leftPadding, bottom)
        (primary as ServiceBridge).setPadding(leftPadding, bottom)
    }

    /** A frame of a padding animation: [ratio] is the new bottom padding, the top one is kept. */
    override fun onAnimRatioProgress(ratio: Float) =
        setPadding((secondary as? MapPadding)?.top ?: 0, ratio.toInt())

    /**
     * Sets the overlay theme only when the attribute resolves to a real resource; a resourceId of
     * 0 means no resource was found, so the theme is left as it is.
     */
    fun applyMapTheme(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(R.attr.mapThemeOverlay, typedValue, true)) {
            val themeReferenceId = typedValue.resourceId
            if (themeReferenceId != 0) {
                (primary as LaunchActivity).setTheme(themeReferenceId)
            }
        }
    }

    /**
     * Runs FlagCheckTask on the IO dispatcher and wraps its Boolean in Success.
     * CancellationException is rethrown so coroutine cancellation still propagates. Any other
     * Throwable, including a failed cast, becomes a Failure.
     */
    suspend fun postAdSelection(): Any {
        return try {
            val value = withContext(Dispatchers.IO, FlagCheckTask(this, null)) as Boolean
            Success(value)
        } catch (exception: CancellationException) {
            throw exception
        } catch (th: Throwable) {
            Failure(th)
        }
    }

    /**
     * Counts one lost item for this reason and category through l, which also handles logging.
     */
    override fun a(reason: DiscardReason, category: DataCategory) {
        l(reason, category, 1L)
    }

    /**
     * Asks for insets to be applied to the subDecor before handing the call to the wrapped
     * callback in primary.
     */
    override fun onPrepareMode(mode: Mode?, menu: MenuModel?): Boolean {
        val subDecor = (this.secondary as CompatDelegate).subDecor
        InsetsHelper.requestApplyInsets(subDecor)
        return (this.primary as ModeCallback).onPrepareMode(mode, menu)
    }

    /**
     * Hands each envelope item to n. A failure anywhere in the loop is logged, not thrown, and it
     * stops the remaining items. A null envelope is ignored.
     */
    override fun c(reason: DiscardReason, envelope: EnvelopeData?) {
        if (envelope != null) {
            try {
                val iterator = (envelope.items as List<*>).iterator()
                while (iterator.hasNext()) {
                    n(reason, iterator.next() as SentryEnvelopeItem?)
                }
            } catch (th: Throwable) {
                (this.secondary as SentryOptions).logger.log(SentryLevel.ERROR, th, "Unable to record lost envelope.")
            }
        }
    }

    /**
     * Passes the click straight to the wrapped callback in primary.
     */
    override fun onItemClicked(mode: Mode?, item: MenuItem?): Boolean {
        return (this.primary as ModeCallback).onItemClicked(mode, item)
    }

    /**
     * Holds the stream's own monitor while fixing the mark limit, so this runs in turn with other
     * code that locks the stream.
     */
    override fun onObtainBounds() {
        val stream = this.primary as com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
        synchronized(stream) {
            stream.fixMarkLimit()
        }
    }

    /**
     * Double-checked lookup. The soft reference is read first without a lock; on a miss it is read
     * again under the holder's lock before the factory runs, so only one serializer is built per
     * class at a time. Memory pressure can clear the reference, and the serializer is then rebuilt
     * on the next call.
     */
    override fun get(kClass: KClass<*>): KSerializer<*> {
        val holder = (this.secondary as ClassValueStore).get(kClass.java) as SoftRefHolder
        var entry: Any? = holder.reference.get()
        if (entry == null) {
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = this.primary as Function1<KClass<*>, KSerializer<*>>
                    entry = CacheEntry(factory.invoke(kClass))
                    // A new SoftReference replaces the cleared one; the local entry keeps the new
                    // value strongly reachable until it is returned.
                    holder.reference = SoftReference(entry)
                }
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * Passes creation straight to the wrapped callback in primary.
     */
    override fun onCreateMode(mode: Mode?, menu: MenuModel?): Boolean {
        return (this.primary as ModeCallback).onCreateMode(mode, menu)
    }

    /**
     * Example: "FR" returns the country_france string, and "XX" or null, having no entry, falls
     * back to the default text in primary.
     */
    override fun labelFor(key: Any?): Any? {
        val countryCode = key as String?
        val label = (this.secondary as Map<*, *>)[countryCode] as String?
        return label ?: this.primary as String?
    }

    /**
     * Works only when primary was built holding a java.lang.reflect.Type.
     */
    override fun responseType(): Type {
        return this.primary as Type
    }

    /**
     * The wrapped callback runs first, then the delegate's own teardown. The order matters:
     * onSupportActionModeFinished must get the mode before actionMode is set to null below.
     */
    override fun onDestroyMode(mode: Mode?) {
        (this.primary as ModeCallback).onDestroyMode(mode)
        val delegate = this.secondary as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Any running fade is cancelled before a new fade to alpha 0 starts, so two animations
            // never drive the view at once.
            val previousAnimation = delegate.fadeAnim
            previousAnimation?.cancel()
            val fadeOut = ViewCompatHelper.animate(delegate.actionModeView)
            fadeOut.alpha(0.0f)
            delegate.fadeAnim = fadeOut
            fadeOut.setListener(FadeListener(this, 2))
        }
        (delegate.appCompatCallback as CompatCallback).onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        InsetsHelper.requestApplyInsets(delegate.subDecor)
        delegate.updateBackCallbackState()
    }

    /**
     * When the stream recorded an exception, the decoded bitmap goes back to the pool for reuse
     * and the exception is rethrown. Without an exception nothing happens.
     */
    override fun onDecodeComplete(pool: ReusableBitmapPool, bitmap: Bitmap?) {
        val exception = (this.secondary as PassthroughStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Turns the enums into their string forms for the counter key. A failure is logged, not
     * thrown.
     */
    override fun l(reason: DiscardReason, category: DataCategory, quantity: Long) {
        try {
            recordLostCount(reason.reason, category.category, quantity)
        } catch (th: Throwable) {
            (this.secondary as SentryOptions).logger.log(SentryLevel.ERROR, th, "Unable to record lost event.")
        }
    }

    /**
     * Drains every counter with getAndSet(0), so each loss is reported once, and keeps only counts
     * above zero. Example: counters {(a, error)=3, (b, session)=0} give one DiscardedEvent with 3,
     * and both counters end at 0. With no events, the same envelope comes back unchanged.
     */
    override fun m(envelope: EnvelopeData): EnvelopeData {
        val options = this.secondary as SentryOptions
        val date = DateHelper.now()
        val storage = this.primary as io.sentry.clientreport.a_2
        val events = ArrayList<DiscardedEvent>()
        val counts = (storage.a_7 as io.sentry.util.e_2).a() as Map<*, *>
        for (entry in counts.entries) {
            val count = (entry.value as AtomicLong).getAndSet(0L)
            if (count > 0L) {
                val key = entry.key as ClientReportKey
                events.add(DiscardedEvent(key.reason, key.category, count))
            }
        }
        val clientReport: ClientReport? = if (events.isEmpty()) {
            null
        } else {
            ClientReport(date, events)
        }
        if (clientReport == null) {
            return envelope
        }
        // Builds a new envelope with the same header: the old items in order, plus the client
        // report item at the end. If that fails, the error is logged and the original envelope is
        // returned.
        try {
            options.logger.log(SentryLevel.DEBUG, "Attaching client report to envelope.")
            val items = ArrayList<SentryEnvelopeItem>()
            val iterator = (envelope.items as List<*>).iterator()
            while (iterator.hasNext()) {
                items.add(iterator.next() as SentryEnvelopeItem)
            }
            items.add(SentryEnvelopeItem.fromClientReport(options.serializer, clientReport))
            return EnvelopeData(envelope.header as SentryEnvelopeHeader, items)
        } catch (th: Throwable) {
            options.logger.log(SentryLevel.ERROR, th, "Unable to attach client report to envelope.")
            return envelope
        }
    }

    /**
     * A dropped client report item has its counts restored, so they are sent again later. Any
     * other item adds 1 to its own category.
     */
    override fun n(reason: DiscardReason, item: SentryEnvelopeItem?) {
        val options = this.secondary as SentryOptions
        if (item != null) {
            try {
                val itemType = item.header.type
                if (SentryItemType.ClientReport == itemType) {
                    try {
                        restoreCounts(item.getClientReport(options.serializer))
                    } catch (exception: Exception) {
                        options.logger.log(SentryLevel.ERROR, "Unable to restore counts from previous client report.")
                    }
                } else {
                    val category = categoryOf(itemType)
                    if (category == DataCategory.Transaction) {
                        val transaction = item.getTransaction(options.serializer)
                        if (transaction != null) {
                            val spans = transaction.spans
                            // For a transaction, the Span category gets one more than the size of
                            // the span list. Example: 4 spans add 5 to Span and 1 to Transaction.
                            recordLostCount(reason.reason, DataCategory.Span.category, spans.size + 1L)
                        }
                    }
                    recordLostCount(reason.reason, category.category, 1L)
                }
            } catch (th: Throwable) {
                options.logger.log(SentryLevel.ERROR, th, "Unable to record lost envelope item.")
            }
        }
    }

    /**
     * Name and value go into two parallel lists, so index i of primary pairs with index i of
     * secondary. Needs kind 21. This differs from addEncodedField only in the last argument, 91
     * here and 83 there.
     */
    fun addEncodedPair(name: String, value: String) {
        (this.primary as ArrayList<Any?>).add(PartBodyFactory.canonicalize(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91))
        (this.secondary as ArrayList<Any?>).add(PartBodyFactory.canonicalize(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91))
    }

    /**
     * Releases the listener key through the ApiManager with a new CompletionSource. A
     * RemoteException from the release is dropped, so cancellation never throws.
     */
    override fun onCanceled() {
        val apiManager = this.primary as ApiManager
        val listenerKey = this.secondary as ListenerKey
        try {
            apiManager.release(listenerKey, true, CompletionSource())
        } catch (exception: RemoteException) {
            // a failed release is ignored
        }
    }

    /**
     * The center is required and checked before anything reaches the map. Radius, stroke, fill and
     * z-index are copied as given, and the center is converted through T1_2.y.
     */
    fun addCircle(circleOptions: MapMarkerState): GoogleCircle {
        val center = circleOptions.center
        if (center == null) {
            throw IllegalArgumentException("Center cannot be null: $circleOptions")
        }
        val circleSpec = CircleSpec()
        circleSpec.center(T1_2.y(center))
        circleSpec.radius(circleOptions.radius)
        circleSpec.strokeWidth(circleOptions.strokeWidth)
        circleSpec.strokeColor(circleOptions.strokeColor)
        circleSpec.fillColor(circleOptions.fillColor)
        circleSpec.zIndex(circleOptions.zIndex)
        val circle = (this.primary as ServiceBridge).addCircle(circleSpec)
        return GoogleCircle(circle)
    }

    /**
     * Without an executor the call comes back unchanged; otherwise it is wrapped in an
     * ExecutorRemoteCall with that executor.
     */
    override fun adapt(call: RemoteCall): Any {
        val executor = this.secondary as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorRemoteCall(executor, call)
    }

    /**
     * Same as addEncodedPair, with 83 as the last canonicalize argument.
     */
    fun addEncodedField(name: String, value: String) {
        (this.primary as ArrayList<Any?>).add(PartBodyFactory.canonicalize(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 83))
        (this.secondary as ArrayList<Any?>).add(PartBodyFactory.canonicalize(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 83))
    }

    /**
     * Markers are never flat. A null icon becomes a null descriptor. The result is null when the
     * bridge returns no marker.
     */
    fun addMarker(markerOptions: MapMarkerData): MapMarker? {
        val markerSpec = MarkerSpec()
        markerSpec.position(T1_2.y(markerOptions.position))
        val descriptor = markerOptions.icon?.descriptor
        markerSpec.icon(descriptor as BitmapDescriptor?)
        markerSpec.flat = false
        markerSpec.zIndex(markerOptions.zIndex)
        val marker = (this.primary as ServiceBridge).addMarker(markerSpec)
        return if (marker != null) MapMarker(marker) else null
    }

    /** Adds the marker Google's [options] describe (position, icon, z-index, hidden when they say so); null when the map gives none. */
    fun addMarker(options: com.google.android.gms.maps.model.MarkerOptions): MapMarker? =
        addMarker(MapMarkerData().also {
            // Copies position, icon and z-index from Google's options; visibility is applied after
            // the marker exists.
            it.position = T1_2.z(options.position)
            it.icon = options.icon?.let { descriptor -> maps.MarkerIcon(descriptor) }
            it.zIndex = options.zIndex
        })?.also { if (!options.isVisible) it.setVisible(false) }

    /** Adds a marker set up by [params], hidden when they say so; null when the map gives none. */
    fun addMarker(params: lorrirex.MarkerParams): MapMarker? =
        addMarker(params.toMarkerOptions())?.also { if (!params.visible) it.setVisible(false) }

    /** Adds a marker drawn with [icon] at [position], tagged with [position]; null when the map gives none. */
    fun addMarker(position: it.mivenia.android.mobileservices.maps.model.LatLng, icon: maps.MarkerIcon): MapMarker? =
        addMarker(MapMarkerData().also {
            // The position is also set as the marker's tag after creation, so click handlers can
            // read it back.
            it.position = position
            it.icon = icon
        })?.also { it.tag = position }

    /**
     * Copies the points in order and makes the polygon non-clickable. The whole holes list becomes
     * a single hole ring, and an empty list adds no hole.
     */
    fun addPolygon(polygonOptions: MapRenderState): MapPolygon {
        val polygonSpec = PolygonSpec()
        val convertedPoints = polygonOptions.points.map { T1_2.y(it) }
        for (point in convertedPoints) {
            polygonSpec.points.add(point)
        }
        polygonSpec.strokeWidth(polygonOptions.strokeWidth)
        polygonSpec.strokeColor(polygonOptions.strokeColor)
        polygonSpec.fillColor(polygonOptions.fillColor)
        polygonSpec.clickable = false
        polygonSpec.zIndex(polygonOptions.zIndex)
        polygonSpec.visible = polygonOptions.visible
        val holes = polygonOptions.holes
        if (!holes.isEmpty()) {
            val convertedHole = holes.map { T1_2.y(it) }
            val hole = ArrayList<com.google.android.gms.maps.model.LatLng>()
            for (point in convertedHole) {
                hole.add(point)
            }
            polygonSpec.holes.add(hole)
        }
        val polygon = (this.primary as ServiceBridge).addPolygon(polygonSpec)
        return MapPolygon(polygon)
    }

    /**
     * A failed task is returned as it is. A successful one whose Bundle holds the
     * "google.messenger" key makes the client send the Bundle in secondary again, continued on
     * ImmediateExecutor with RetryContinuation; any other result returns the task unchanged.
     */
    override fun then(task: TaskHandle): Any {
        val rpcClient = this.primary as RpcClient
        if (!task.isSuccessful) {
            return task
        }
        val data = task.result as Bundle?
        return if (data != null && data.containsKey("google.messenger")) {
            rpcClient.send(this.secondary as Bundle?).continueWith(ImmediateExecutor.instance, RetryContinuation.instance)
        } else {
            task
        }
    }

    /**
     * For kind 0, a non-null Throwable in secondary means an error result; otherwise primary is
     * shown as the response. Kind 2 prints its two insets as lower and upper. Every other kind
     * uses the default text.
     */
    override fun toString(): String {
        return when (this.kind) {
            0 -> {
                val err = this.secondary as Throwable?
                if (err != null) {
                    "Result{isError=true, error=\"$err\"}"
                } else {
                    "Result{isError=false, response=${this.primary as RemoteResponse?}}"
                }
            }
            2 -> "Bounds{lower=${this.primary as InsetsValue?} upper=${this.secondary as InsetsValue?}}"
            else -> super.toString()
        }
    }

    /**
     * Sends the update's object wrapper to the map delegate with transaction code 5.
     */
    fun removeOverlay(cameraUpdate: GmsWrapper) {
        val update = cameraUpdate.target as CameraUpdateHandle
        val bridge = this.primary as ServiceBridge
        try {
            val delegate: BinderProxy = bridge.delegate as MapDelegateProxy
            val objectWrapper = update.zza() as ObjectWrapper
            val parcel = delegate.obtainParcel()
            ParcelHelper.writeInterface(parcel, objectWrapper)
            delegate.transactVoid(parcel, 5)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /** Removes every marker, shape and overlay from the map (call 14 of the map). */
    fun clear() = ((this.primary as ServiceBridge).delegate as MapDelegateProxy).clear()

    /** Moves the camera at once, with no animation, as [cameraUpdate] says (call 4 of the map). */
    fun moveCamera(cameraUpdate: GmsWrapper) {
        // cameraUpdate.target must be a CameraUpdateHandle; its wrapped object is the only
        // argument sent.
        val update = cameraUpdate.target as CameraUpdateHandle
        val bridge = this.primary as ServiceBridge
        try {
            val delegate: BinderProxy = bridge.delegate as MapDelegateProxy
            val objectWrapper = update.zza() as ObjectWrapper
            val parcel = delegate.obtainParcel()
            ParcelHelper.writeInterface(parcel, objectWrapper)
            delegate.transactVoid(parcel, 4)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /**
     * Writes, in order, the update's wrapper, the duration, and either the callback stub or null
     * when no callback was given, then sends transaction code 7.
     */
    fun setTileOverlayZIndex(cameraUpdate: GmsWrapper, duration: Int, callback: MapCancelListener?) {
        val callbackAdapter = if (callback == null) null else CallbackAdapter(callback, 16)
        val update = cameraUpdate.target as CameraUpdateHandle
        val bridge = this.primary as ServiceBridge
        try {
            val delegate: BinderProxy = bridge.delegate as MapDelegateProxy
            val objectWrapper = update.zza() as ObjectWrapper
            val stub = if (callbackAdapter != null) ListenerStub(callbackAdapter) else null
            val parcel = delegate.obtainParcel()
            ParcelHelper.writeInterface(parcel, objectWrapper)
            parcel.writeInt(duration)
            ParcelHelper.writeInterface(parcel, stub)
            delegate.transactVoid(parcel, 7)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
    }

    /** Where the camera looks now; same as [getCameraPosition2]. */
    @JvmName("currentCameraPosition")
    fun getCameraPosition(): GoogleCameraPosition = getCameraPosition2()

    /** The map's UI settings (buttons and gestures); same as [uiSettings]. */
    @JvmName("currentUiSettings")
    fun getUiSettings(): io.sentry.clientreport.a_2 = uiSettings()

    /**
     * Asks the delegate for a reply Parcel and reads a CameraPosition from it. The reply is
     * recycled before the position is wrapped for callers.
     */
    fun getCameraPosition2(): GoogleCameraPosition {
        val bridge = this.primary as ServiceBridge
        val position = try {
            val delegate: BinderProxy = bridge.delegate as MapDelegateProxy
            val parcel = delegate.transactForResult(delegate.obtainParcel(), 1)
            val cameraPosition = ParcelHelper.readTyped(parcel, CameraPosition.CREATOR) as CameraPosition
            parcel.recycle()
            cameraPosition
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        return GoogleCameraPosition(position)
    }

    /** Same as [getProjection]: the map's projection, whose visibleRegion is the part on screen. */
    @get:JvmName("getProjectionValue")
    val projection: GmsWrapper
        get() = getProjection()

    /** Same as [getProjection], in the call form the ad's map section uses. */
    fun projection(): GmsWrapper = getProjection()

    /** The map's camera calls (moveCamera), made on the Google map behind this adapter. */
    val googleMap: app.core.ProfileHelper
        get() = app.core.ProfileHelper(mapsinternal.MapDelegate((primary as ServiceBridge).delegate.asBinder()))

    /** The Google map behind this adapter (a [MapDelegateProxy]); null before the map is bound. */
    val delegate: Any?
        get() = (primary as ServiceBridge?)?.delegate

    /** Same as [getCameraPosition2]: where the camera looks now. */
    val cameraPosition: GoogleCameraPosition
        get() = getCameraPosition2()

    /**
     * Returns the current snapshot held in kind 3's observable state.
     */
    fun getFlowValue(): LayoutSnapshot {
        return (this.secondary as ObservableState).value as LayoutSnapshot
    }

    /**
     * Reads a binder from the reply. A null binder gives a null projection, which is still
     * wrapped.
     */
    fun getProjection(): GmsWrapper {
        val bridge = this.primary as ServiceBridge
        val holder = try {
            val delegate: BinderProxy = bridge.delegate as MapDelegateProxy
            val parcel = delegate.transactForResult(delegate.obtainParcel(), 26)
            val binder = parcel.readStrongBinder()
            val projection: ProjectionProxy? = if (binder == null) {
                null
            } else {
                // When the binder lives in this process, queryLocalInterface returns the object
                // itself and no proxy is built.
                val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate")
                if (local is ProjectionProxy) local
                else ProjectionProxy(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4)
            }
            parcel.recycle()
            TaggedHolder(projection, 21)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        return GmsWrapper(holder)
    }

    companion object {
        /**
         * Maps an envelope item type to the category its losses are counted under. Example: Event
         * gives Error, and CheckIn gives Monitor. Null or unlisted types, such as ClientReport,
         * give Default.
         */
        @JvmStatic
        fun categoryOf(itemType: SentryItemType?): DataCategory {
            if (SentryItemType.Event == itemType) {
                return DataCategory.Error
            }
            if (SentryItemType.Session == itemType) {
                return DataCategory.Session
            }
            if (SentryItemType.Transaction == itemType) {
                return DataCategory.Transaction
            }
            if (SentryItemType.UserFeedback == itemType) {
                return DataCategory.UserReport
            }
            if (SentryItemType.Profile == itemType) {
                return DataCategory.Profile
            }
            if (SentryItemType.ProfileChunk == itemType) {
                return DataCategory.ProfileChunk
            }
            if (SentryItemType.Attachment == itemType) {
                return DataCategory.Attachment
            }
            if (SentryItemType.CheckIn == itemType) {
                return DataCategory.Monitor
            }
            if (SentryItemType.ReplayVideo == itemType) {
                return DataCategory.Replay
            }
            return DataCategory.Default
        }
    }
}
