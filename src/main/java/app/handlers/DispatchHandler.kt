/*
 * Serves as one callback object for many unrelated roles: swipe-to-dismiss, menu panel callbacks,
 * window insets for coordinator and app bar layouts, a Blockstore restore request, an image memory
 * cache, static map URL building, map loading, feedback and push search fetching, crash handling,
 * analytics event logging, JSON writing for Sentry reports, stack frame conversion and the
 * open-source licenses screen. Most constructors store one collaborator in target together with a
 * kind number. Each method then casts target to the type its role needs, so an instance should
 * only get calls for the role it was built for. The kind only steers branching in the Byte
 * constructor, in g and in logEventInternal. The JSON writers call each other recursively:
 * writeValue dispatches on the runtime type and descends into writeArray and writeMap for
 * containers.
 */
package app.handlers

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import common.CommonUtils
import content.ContentRepository
import env.AppEnvironment
import feedback.FeedbackDataSource
import feedbackform.FeedbackForm
import app.handlers.t0_2
import images.ImageLoaderProvider
import I3.A
import I3.B
import I3.a
import I3.d
import I3.l
import I3.t
import I3.z
import D1.d
import io.sentry.SentryOptions
import io.sentry.i
import it.mivenia.android.R
import n7.i
import n7.k
import io.sentry.vendor.gson.stream.a
import io.sentry.vendor.gson.stream.b
import io.sentry.vendor.gson.stream.c
import io.sentry.vendor.gson.stream.h
import io.sentry.vendor.gson.stream.k
import io.sentry.vendor.gson.stream.q
import it.mivenia.android.ContextualException
import it.mivenia.android.data.network.ApiServerException
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationTypeMapping
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.data.entity.Search
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import locale.LocaleUtils
import logging.Logger
import lookup.LookupTask
import map.LocationMapFragment
import map.MapReadyCallback
import maps.MapUtil
import mapsupport.MapReadyCallbackAdapter
import markers.ConstructorMarker
import preview.MapPreviewModel
import records.RecordRepository
import result.Failure
import result.Outcome
import app.usecase.Success
import staticmap.StaticMapPathTask
import staticmap.StaticMapService
import staticmap.StaticMapTypeMapping
import tasks.TaskContinuation
import theme.ThemeUtils

/**
 * Each interface method and helper below reads the same target field under a different type. For
 * example, f expects a SwipeDismissBehavior, E a k.G_2 and onComplete an OssLicensesMenuActivity.
 * Calling a method meant for another role ends in a ClassCastException at that method's first
 * cast.
 */
class DispatchHandler : com.google.android.gms.tasks.OnCompleteListener<Any?>, q.e0_2, p.j_2, D1.x_2, com.google.android.gms.tasks.OnCanceledListener, o3.g_2, q.n_2, E1.p_2, z6.j_2 {

    companion object {
        /** Animates [target]'s translationY through [values]; the caller sets duration and listeners, then starts it. */
        @JvmStatic
        fun translationYAnimator(target: android.view.View, vararg values: Float): android.animation.ObjectAnimator =
            android.animation.ObjectAnimator.ofFloat(target, "translationY", *values)

        /** The map preview of [location]'s area, as the save search sheet shows it; see [newLocationFragment]. */
        fun create(location: Location): LocationMapFragment = newLocationFragment(location)

        /**
         * Builds a new fragment on every call, with arguments holding the location under the key
         * "location" and 0 under the key "target". bundleOf only accepts value types a Bundle can
         * hold, so Location must be one of them or this call throws.
         */
        @JvmStatic
        fun newLocationFragment(location: Location): LocationMapFragment {
            return LocationMapFragment().apply {
                arguments = bundleOf(
                    "location" to location,
                    "target" to 0
                )
            }
        }
    }

    /**
     * Holds the single collaborator of this instance. Its runtime type depends on which
     * constructor ran, and methods cast it without checking.
     */
    @JvmField
    var target: Any? = null

    /** The client this handler was made for (the settings client of the location checks). */
    val client: Any?
        get() = target

    /** The repository this handler was built around (kept in [target]). */
    val repository: Any?
        get() = target

    /**
     * Set once by each constructor. Only the Byte constructor, g and logEventInternal read it; all
     * other methods ignore it.
     */
    @JvmField
    val kind: Int

    /**
     * Sets only the kind and leaves target null, so any method that casts target fails on this
     * instance.
     */
    constructor(unused: Char, kind: Int) {
        this.kind = kind
    }

    /**
     * Uses kind 17 with a p5.j_2 built from the context and a null string. logEvent casts target
     * to this type.
     */
    constructor(context: Context) {
        this.kind = 17
        this.target = p5.j_2(context, null)
    }

    /**
     * Same as the Context-only constructor, but passes str through to p5.j_2 instead of null.
     */
    constructor(context: Context, str: String?) {
        this.kind = 17
        this.target = p5.j_2(context, str)
    }

    /**
     * The argument only feeds A.l; the stored kind is 3 whatever value is passed. writeValue's
     * fallback branch casts target to A.l, so this is the constructor that branch relies on.
     */
    constructor(kind: Int) {
        this.kind = 3
        this.target = A.l(kind)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Built for [target] with the kind that [dispatchers] carries. */
    constructor(target: Any?, dispatchers: app.delegate.BatchSizer) : this(target, dispatchers.kind)

    /**
     * Kind 10 gets a messaging store with two fresh A_2 fields and its own ReentrantLock; every
     * other kind gets a Handler on the main looper. fetchSearchFromPush casts target to the store
     * type, so it needs kind 10.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
        when (kind) {
            10 -> {
                val pushStore = com.google.firebase.messaging.x_2()
                pushStore.a_7 = app.coroutines.A_2()
                pushStore.b = app.coroutines.A_2()
                pushStore.d = ReentrantLock()
                this.target = pushStore
            }
            else -> {
                this.target = Handler(Looper.getMainLooper())
            }
        }
    }

    /**
     * The marker argument is ignored; it only makes this overload distinct. Kind 27 keeps the
     * image loader provider as target.
     */
    constructor(imageLoaderProvider: ImageLoaderProvider, marker: ConstructorMarker?) {
        this.kind = 27
        this.target = imageLoaderProvider
    }

    /**
     * Kind 25 keeps the record repository as target.
     */
    constructor(repository: RecordRepository) {
        this.kind = 25
        this.target = repository
    }

    /**
     * The marker is ignored here too; kind 14 keeps the content repository.
     */
    constructor(repository: ContentRepository, marker: ConstructorMarker?) {
        this.kind = 14
        this.target = repository
    }

    /**
     * Kind 22; fetchFromRemote casts target back to FeedbackDataSource.
     */
    constructor(feedbackDataSource: FeedbackDataSource) {
        this.kind = 22
        this.target = feedbackDataSource
    }

    /**
     * Returns true only when the behavior's w accepts the view. In that case the view is shifted
     * by its full width, made fully transparent and reported to the behavior's listener b;
     * otherwise nothing changes and false is returned.
     */
    override fun f(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val swipeDismissBehavior = this.target as SwipeDismissBehavior<View>
        if (swipeDismissBehavior.w(view)) {
            val isRtl = view.layoutDirection == 1
            val viewWidth = view.width
            // Slide the view out towards the side given by the swipe direction
            val offset = when (swipeDismissBehavior.e) {
                0 -> if (isRtl) -viewWidth else viewWidth
                1 -> if (isRtl) viewWidth else -viewWidth
                else -> viewWidth
            }
            // Worked example for a 300 px wide view: with e = 0 the view moves +300 in
            // left-to-right layouts and -300 in right-to-left ones. With e = 1 the signs flip, and
            // any other e moves it +300.
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            // When no listener b is set, the safe call skips the notification, but the view is
            // still moved and hidden.
            swipeDismissBehavior.b?.v(view)
            return true
        }
        return false
    }


    /**
     * Never consumes a menu item selection; the caller keeps handling it.
     */
    override fun q(menu: p.l, item: MenuItem): Boolean {
        return false
    }

    /**
     * If the overflow is showing, only onPanelClosed is reported. Otherwise onMenuOpened is sent
     * only when onPreparePanel returns true, so a window callback that refuses to prepare the
     * panel never sees the open event.
     */
    override fun E(menu: p.l) {
        val callback = this.target as k.G_2
        val isOverflowShowing = callback.a.a.o()
        val windowCallback = callback.b

        if (isOverflowShowing) {
            windowCallback.onPanelClosed(108, menu)
            return
        }

        // Preparing the panel and then issuing the 'onMenuOpened' command
        if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Sends the request from target to the restore credential service of the client, with a
     * callback that completes taskSource. The parcel is written in a fixed order: interface token,
     * the int 1, the request, then the callback binder. The receiving side reads fields in that
     * order, so reordering these writes breaks the call.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any?, completionSource: Any?) {
        val blockstoreClient = client as v6.f_2
        val taskSource = completionSource as n7.k_2
        val request = target as u6.d_2
        // The callback wraps taskSource, so the task completes from the service's reply, not from
        // this method returning.
        val resultCallback = v6.d_2(1, taskSource)
        val service = blockstoreClient.n() as v6.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        parcel.writeStrongBinder(resultCallback)
        service.a(parcel, 2)
    }

    /**
     * No-op.
     */
    override fun b() {
    }

    /**
     * Kind 12 treats target as a CoordinatorLayout; every other kind treats it as an AppBarLayout.
     * Both branches return the incoming insets unchanged, leaving them for other listeners.
     */
    override fun g(k0: androidx.core.view.WindowInsetsCompat, view: View): androidx.core.view.WindowInsetsCompat {
        when (kind) {
            12 -> {
                val coordinatorLayout = this.target as CoordinatorLayout

                // Objects.equals also handles a null stored value. When identical insets arrive
                // again, nothing is updated and no layout pass is requested.
                if (!Objects.equals(coordinatorLayout.n, k0)) {
                    coordinatorLayout.n = k0
                    // o records whether d() of the insets is positive. The next line uses that
                    // flag to decide whether the layout must draw.
                    coordinatorLayout.o = k0.d() > 0
                    // Drawing is skipped only when o is false and there is no background; either
                    // one keeps drawing enabled.
                    coordinatorLayout.setWillNotDraw(!coordinatorLayout.o && coordinatorLayout.background == null)

                    val insetsImpl = k0.a
                    if (!insetsImpl.n()) {
                        val childCount = coordinatorLayout.childCount
                        var j = 0
                        while (j < childCount) {
                            val childAt = coordinatorLayout.getChildAt(j)
                            if (childAt.fitsSystemWindows && (childAt.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).a != null && insetsImpl.n()) {
                                break
                            }
                            j++
                        }
                    }
                    // Runs once per change of insets, after the stored fields are updated, so the
                    // layout pass sees the new values.
                    coordinatorLayout.requestLayout()
                }
                return k0
            }

            else -> {
                val appBarLayout = this.target as AppBarLayout
                // An app bar that does not fit system windows stores null, so its insets stay
                // cleared however often they change.
                val k0Object: androidx.core.view.WindowInsetsCompat? = if (appBarLayout.fitsSystemWindows) k0 else null

                if (!Objects.equals(appBarLayout.g, k0Object)) {
                    appBarLayout.g = k0Object
                    // Drawing is enabled only when x is set and topInset is above zero; otherwise
                    // the view skips onDraw.
                    appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.topInset > 0))
                    appBarLayout.requestLayout()
                }

                return k0
            }
        }
    }

    /**
     * No-op; selection mode changes are ignored.
     */
    override fun a(selectionMode: Int) {
    }

    /**
     * Measures the bitmap's allocated byte count and hands it, with the key, bitmap and extra map,
     * to the weak cache held in target. The cache gets the size from this call instead of
     * measuring it itself.
     */
    override fun h(request: coil.memory.MemoryCache.Key, source: Bitmap, result: Map<*, *>) {
        val size = AppEnvironment.allocationByteCount(source)
        val weakCache = (target as o3.h_2)
        weakCache.h(request, source, result, size)
    }

    /**
     * Sets model.url to a map image URL for the location, or to null when none can be built, then
     * refreshes the model. Types mapped to 1 to 3 get a locality tile path; types mapped to 4 or 5
     * get a drawn polygon or circle; an unmapped or null type clears the URL.
     */
    fun buildStaticMapUrl(
        context: Context,
        location: Location,
        model: MapPreviewModel,
        requestedWidth: Int,
        requestedHeight: Int,
        pixelDensity: Float,
        zoomDelta: Int
    ) {
        val provider = target as StaticMapService

        val locationType = location.type
        // A null type becomes -1, which falls to the last branch and leaves path null.
        val c = if (locationType == null) {
            -1
        } else {
            StaticMapTypeMapping.`$SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type`[locationType.ordinal]
        }
        var path: String? = null

        when (c) {
            1, 2, 3 -> {
                // runBlocking blocks the calling thread until the path task finishes. When the
                // resulting segment is null, no URL is built and the model ends up with null.
                val segment = CommonUtils.valueOrNull(
                    runBlocking(
                        EmptyCoroutineContext,
                        StaticMapPathTask(provider, null) as (suspend CoroutineScope.() -> Outcome)
                    )
                ) as String?
                if (segment != null) {
                    val id = location.id
                    val labels = location.labels
                    // Derived from density, requested size and zoom delta; width, height and scale
                    // below all come from this one result.
                    val size = StaticMapService.sizeFor(pixelDensity, requestedWidth, requestedHeight, zoomDelta)
                    val baseUrl = AppEnvironment.config.localityMapsUrl()
                    val slug: String
                    if (labels != null) {
                        // Drop the first bracketed part of each label
                        val cleaned = labels.map { label ->
                            val match = Regex("\\[(.*?)]").find(label)
                            if (match != null) label.removeRange(match.range) else label
                        }
                        // Worked example: the labels ["Milano [MI]", "Lombardia"] become "Milano "
                        // and "Lombardia" after the bracket removal. They then pass through
                        // Sk.g_2.m1 and are joined with "-". A null result from m1 gives an empty
                        // slug.
                        slug = (Sk.g_2.m1(cleaned) as List<*>?)?.joinToString("-") ?: ""
                    } else {
                        slug = ""
                    }
                    // Gives baseUrl/segment/widthxheight/scale/id/slug, for example
                    // base/abc/400x300/2/42/Milano -Lombardia. With no labels the URL ends in a
                    // trailing slash.
                    path = StringBuilder().apply {
                        append(baseUrl)
                        append("/")
                        append(segment)
                        append("/")
                        append(size.width)
                        append("x")
                        append(size.height)
                        append("/")
                        append(size.scale)
                        append("/")
                        append(id)
                        append("/")
                        append(slug)
                    }.toString()
                }
            }

            // Both outer cases share this code. The second mapping table then picks polygon (1) or
            // circle (2), and any other value throws IllegalArgumentException.
            4, 5 -> {
                val shapeType = location.type
                val shapeCase = if (shapeType != null) {
                    LocationTypeMapping.`$SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type`[shapeType.ordinal]
                } else {
                    -1
                }
                val shapePath: String? = when (shapeCase) {
                    1 -> {
                        val points = location.points
                        val distinctPoints: ArrayList<LatLng>
                        if (points != null) {
                            var normalized = ArrayList<LatLng>(points)
                            // Polygons of up to 70 points are kept as given, apart from the
                            // consecutive-duplicate pass below.
                            if (normalized.size <= 70) {
                                Logger.v("MapDrawMapper", "Skipping normalization as points count is lower than threshold")
                            } else {
                                Logger.d("MapDrawMapper", "First normalization taking place...")
                                // Checked before any filtering, so an uninitialised MapUtil fails
                                // every polygon longer than 70 points, not just those that reach
                                // the second pass.
                                if (MapUtil.sphericalUtil == null) {
                                    throw IllegalArgumentException("MapUtil SphericalUtil has not been initialized")
                                }
                                // Keep only points farther than 100 from the previously kept one
                                val filtered = ArrayList<LatLng>()
                                for (point in normalized) {
                                    if (filtered.isEmpty()) {
                                        filtered.add(point)
                                    } else {
                                        val previous = filtered.last()
                                        if (CommonUtils.distanceBetween(T1_2.y(previous), T1_2.y(point)) > 100) {
                                            filtered.add(point)
                                        }
                                    }
                                }
                                Logger.d(
                                    "MapDrawMapper", "Removed %d points. Total points now: %d",
                                    normalized.size - filtered.size, filtered.size
                                )
                                if (filtered.size > 70) {
                                    Logger.d("MapDrawMapper", "Second normalization taking place..")
                                    // Drop evenly spaced inner points until the polygon fits the limit
                                    val size = filtered.size
                                    val toRemove = ArrayList<LatLng>()
                                    // Worked example for 100 points: skipPoints is 100 / 32 =
                                    // 3.125. Inner indices 4, 7, 10, 13 and so on are collected
                                    // each time the index reaches the moving threshold. That
                                    // removes 31 points and leaves 69. The first and last points
                                    // are never removed, because the loop covers only indices 1 to
                                    // size - 2.
                                    val skipPoints = size.toFloat() / (size - 68)
                                    Logger.v("MapDrawMapper", "skipPoints: %f", skipPoints)
                                    var threshold = skipPoints
                                    for (index in 1 until size - 1) {
                                        if (index >= threshold) {
                                            threshold += skipPoints
                                            toRemove.add(filtered[index])
                                        }
                                    }
                                    Logger.d(
                                        "MapDrawMapper", "Second normalization collected %d points to remove",
                                        toRemove.size
                                    )
                                    for (point in toRemove) {
                                        // indexOf removes the first point equal to each collected
                                        // one, so repeated coordinates are removed from their
                                        // earliest position.
                                        filtered.removeAt(filtered.indexOf(point))
                                    }
                                    Logger.d(
                                        "MapDrawMapper", "Removed %d points. Total points now: %d",
                                        normalized.size - filtered.size, filtered.size
                                    )
                                }
                                // From here on only the reduced list is used. Both log lines above
                                // count against the list before any filtering.
                                normalized = filtered
                            }
                            // Removes only back-to-back repeats; equal points that are not
                            // adjacent stay.
                            distinctPoints = ArrayList()
                            for (point in normalized) {
                                if (distinctPoints.lastOrNull() != point) {
                                    distinctPoints.add(point)
                                }
                            }
                        } else {
                            distinctPoints = ArrayList()
                        }
                        // A closed polygon needs one more point than an open one
                        val minSize = if (distinctPoints.isEmpty()) {
                            Int.MAX_VALUE
                        } else if (distinctPoints.first() == distinctPoints.last()) {
                            4
                        } else {
                            3
                        }
                        // Rejects empty lists (minimum Int.MAX_VALUE), open rings under 3 points,
                        // closed rings under 4 points and lists in which every point is the same.
                        // Each of these produces no path, so the model URL becomes null.
                        if (distinctPoints.size >= minSize && !distinctPoints.isEmpty()
                            && !distinctPoints.all { it == distinctPoints[0] }
                        ) {
                            // Closes an open ring by repeating the first point, so the drawn
                            // outline returns to where it started.
                            if (distinctPoints.first() != distinctPoints.last()) {
                                distinctPoints.add(distinctPoints[0])
                            }
                            // Each point becomes "lat,lng", and points are joined with a
                            // URL-encoded separator so the string can go straight into the path
                            // parameter.
                            distinctPoints.joinToString(
                                separator = "%7C",
                                transform = { (latitude, longitude) -> "$latitude,$longitude" })
                        } else {
                            null
                        }
                    }

                    2 -> {
                        // A location without a circle yields no path. Worked example: radius 2000
                        // at latitude 0 gives lat = 2000 / 1000 / 111 ≈ 0.018, and lng ≈ 0.018 as
                        // well because the cosine factor is 1. Indices 0 to 70 give 71 points, and
                        // the first and last coincide, so the outline is closed.
                        location.circle?.let { circle ->
                            val lat = circle.radius / 1000.0 / 111.0
                            val lng = lat / cos(circle.latitude * 0.017453292519943295)
                            (0..70).joinToString(
                                separator = "%7C",
                                transform = { i ->
                                    val angle = 2 * PI * i / 70
                                    val dx = lng * cos(angle)
                                    val dy = lat * sin(angle)
                                    "${circle.latitude + dy},${circle.longitude + dx}"
                                }
                            )
                        }
                    }

                    else -> throw IllegalArgumentException("Invalid location type ${location.type}")
                }

                // Runs only when a shape string was produced; otherwise path stays null.
                path = shapePath?.let {
                    val configuration = Configuration()
                    // The AND clears the night bits of uiMode and the OR then forces night-no, so
                    // colors always resolve from the light theme.
                    configuration.uiMode = (context.resources.configuration.uiMode and 0x30.inv()) or 0x10
                    // Colors are read from this light-mode context with the map theme applied, not
                    // from the caller's own theme.
                    val themedContext = ContextThemeWrapper(context.createConfigurationContext(configuration), R.style.theme_app_map)

                    val fillColorValue = themedContext.getColor(R.color.area_highlight_fill)
                    val pathColorValue = ThemeUtils.resolveColor(themedContext, R.attr.colorMapPath)
                    // Same size calculation as the locality branch, so both URL kinds use matching
                    // dimensions for equal inputs.
                    val info = StaticMapService.sizeFor(pixelDensity, requestedWidth, requestedHeight, zoomDelta)
                    val language = LocaleUtils.currentLanguage().lowercase(Locale.ROOT)
                    val baseUrl = AppEnvironment.config.staticMapsUrl()
                    val pathColor = MapUtil.toHexColor(pathColorValue)
                    val fillColor = MapUtil.toHexColor(fillColorValue)
                    val apiKey = AppEnvironment.config.mapsApiKey()

                    // The query always sets roadmap type, hides road labels, and passes scale,
                    // size, language, path color, fill color, a weight of 2, the shape points and
                    // the key, in that order.
                    StringBuilder().apply {
                        append(baseUrl)
                        append("?sensor=false&maptype=roadmap&scale=")
                        append(info.scale)
                        append("&size=")
                        append(info.width)
                        append("x")
                        append(info.height)
                        append("&language=")
                        append(language)
                        append("&style=feature%3Aroad%7Celement%3Alabels%7Cvisibility%3Aoff&path=color%3A0x")
                        append(pathColor)
                        append("%7Cfillcolor%3A0x")
                        append(fillColor)
                        append("%7Cweight%3A2%7C")
                        append(it)
                        append("&key=")
                        append(apiKey)
                    }.toString()
                }
            }

            else -> path = null
        }

        // A null path also reaches the model, clearing any previous URL before refresh.
        model.url = path
        model.refresh()
    }

    /**
     * Must run on the main thread or it throws IllegalStateException. If the map already exists,
     * the callback goes straight to it; otherwise it waits in the fragment's pending list.
     */
    fun loadMapAsync(fragment: androidx.fragment.app.Fragment, onMapReadyCallback: MapReadyCallback) {
        val mapFragment = fragment as com.google.android.gms.maps.SupportMapFragment
        val callbackAdapter = MapReadyCallbackAdapter(onMapReadyCallback, 0)

        // The check runs before any map state is read or changed, so a call from a background
        // thread leaves the pending list untouched.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("getMapAsync must be called on the main thread.")
        }

        val mapDelegate = mapFragment.l
        val mapHandle = mapDelegate.a
        if (mapHandle != null) {
            (mapHandle as com.google.android.gms.maps.internal.MapLifecycleDelegate).f(callbackAdapter)
            return
        }
        // The map is not created yet: queue the callback
        mapDelegate.h.add(callbackAdapter)
    }

    /** Same as [loadMapAsync], under the name the map search screen calls it by. */
    fun loadMap(fragment: androidx.fragment.app.Fragment, onMapReadyCallback: MapReadyCallback) = loadMapAsync(fragment, onMapReadyCallback)

    /**
     * A success is returned as it came from the data source. On an error, an ApiServerException is
     * swapped for a new one with a null message whose cause is the original; any other error is
     * kept as it is. Either way the result is wrapped in a new Failure.
     */
    suspend fun fetchFromRemote(form: FeedbackForm): Outcome {
        val remoteResult: Outcome = (target as FeedbackDataSource).send(form)
        val error = CommonUtils.errorOrNull(remoteResult)

        // If there is no error, return the result directly
        return error?.let {
            val modifiedError = if (it is ApiServerException) {
                ApiServerException(null as String?).initCause(it)
            } else {
                it
            }
            Failure(modifiedError)
        } ?: remoteResult
    }

    suspend fun fetchSearchFromPush(
        accountId: Long?,
        searchId: String,
        timeStamp: String?,
        pushId: String?
    ): Outcome {
        val result: Outcome

        // Validate the input parameters
        if (searchId.isEmpty() || (timeStamp.isNullOrEmpty() && pushId.isNullOrEmpty())) {
            // Validation example: searchId "12" with a timestamp and no pushId passes, but an
            // empty searchId, or a missing timestamp together with a missing pushId, fails. All
            // three values are put in the exception context for the log. A non-numeric searchId or
            // timestamp makes toLong throw instead of producing a Failure.
            val error = ContextualException(
                "Cannot get search from push",
                listOf(
                    "Search id  = $searchId",
                    "Push Id  = $pushId",
                    "Timestamp  = $timeStamp"
                )
            )
            result = Failure(error)
        } else {
            // Parse the searchId to Long and handle other parameters appropriately
            val search = (target as com.google.firebase.messaging.x_2).m(
                accountId,
                searchId.toLong(),
                timeStamp?.toLong(),
                pushId
            )

            // Process the search result
            result = when (search) {
                is Success<*> -> {
                    // The value from the store is changed in place before being wrapped in a new
                    // Success: timestamp string, push id and a new-ad count of 1.
                    val value = search.value as Search
                    value.notificationTimestamps = "$timeStamp"
                    value.pushIds = pushId
                    value.totNewAds = 1
                    Logger.d("PushRepository", "Search retrieved from push successfully $value")
                    Success(value)
                }

                is Failure -> Failure(search.error)
            }
        }

        // Handling possible errors
        if (result is Failure) {
            // Logs both validation failures and store failures, since both end up as a Failure in
            // result.
            Logger.e("PushRepository", "Error when retrieving search from push", result.error)
        }

        return result
    }

    /**
     * Runs LookupTask with this handler and arg on the IO dispatcher, suspending the caller until
     * it finishes.
     */
    suspend fun fetchDataSuspend(arg: String): Any? {
        return withContext(Dispatchers.IO, LookupTask(this, arg, null) as (suspend CoroutineScope.() -> Any?))
    }

    /**
     * Holds the core's monitor for the whole call, so concurrent uncaught exceptions are handled
     * one at a time. The debug line is written only when the FirebaseCrashlytics tag is loggable
     * at that level.
     */
    fun handleUncaughtException(crashlytics: com.google.firebase.crashlytics.internal.settings.SettingsProvider, thread: Thread, throwable: Throwable) {
        val crashlyticsCore = this.target as w8.j_2
        synchronized(crashlyticsCore) {
            val logMessage = "Handling uncaught exception \"$throwable\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", logMessage, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = crashlyticsCore.e.a
            val handlingTask = w8.i_2(crashlyticsCore, currentTimeMillis, throwable, thread, crashlytics)
            // The handling task is chained after the worker's current task while holding the
            // worker's lock b. Tasks therefore run in submission order, and c always points to the
            // newest one.
            val task = synchronized(worker.b) {
                worker.c = worker.c.g(worker.a, TaskContinuation(handlingTask, 20))
                worker.c
            }
            // A TimeoutException is logged as a settings timeout and any other exception with its
            // stack. Neither is rethrown, so this method returns normally.
            try {
                w8.u_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Kind 0 uses the client-side path, which accepts only a null or empty str and records an
     * "_err" event with origin "auto". Any other kind treats target as a MeasurementService.
     */
    fun logEventInternal(str: String?, str2: String?, bundle: Bundle?) {
        when (this.kind) {
            0 -> {
                val client = this.target as com.google.android.gms.measurement.internal.c_2
                // A non-empty str on the client side is rejected with IllegalStateException before
                // anything is logged.
                if (!(str == null || str.isEmpty())) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                client.t("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }

            else -> {
                val service = target as MeasurementService
                // A non-empty str gets a t0_2 built from this handler and all three arguments,
                // handed to service.c().t. An empty str instead logs a warning naming str2 on the
                // service's logger, if l is present.
                if (!(str == null || str.isEmpty())) {
                    service.c().t(
                        t0_2(
                            this,
                            str,
                            str2,
                            bundle
                        )
                    )
                    return
                }
                val measurement = service.l
                if (measurement != null) {
                    val measurementLogger = measurement.i
                    com.google.android.gms.measurement.internal.a_2.i(measurementLogger)
                    measurementLogger.g.c(
                        str2,
                        "AppId not known when logging event"
                    )
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type in a fixed order, so the first matching branch wins.
     * JsonSerializable is checked before Collection, so a collection that serializes itself uses
     * its own serialize. Containers recurse through writeArray and writeMap. Anything unmatched
     * goes through the A.l held in this.target, and the converted value is written recursively.
     */
    @Throws(IOException::class)
    fun <T> writeValue(target: I3.d_2, mutCtx: io.sentry.ILogger, value: T?) {
        // The target parameter shadows the field: plain target here is the writer wrapper, while
        // the fallback branch reads this.target explicitly.
        val writeStream = (target.a as io.sentry.vendor.gson.stream.JsonWriter)
        when (value) {
            // The same k() call also stands in for a Date or TimeZone that fails to convert, so
            // the output stays well-formed.
            null -> {
                writeStream.k()
            }

            is Char -> {
                target.A(value.toString())
            }

            is String -> {
                target.A(value)
            }

            is Boolean -> {
                target.B(value)
            }

            is Number -> {
                target.z(value)
            }

            is Date -> {
                try {
                    // The date is turned into a string by r5.d_2.D. Any exception is logged at
                    // ERROR level and does not propagate.
                    target.A(r5.d_2.D(value))
                } catch (ex: Exception) {
                    mutCtx.i(io.sentry.SentryLevel.ERROR, "Error when serializing Date", ex)
                    writeStream.k()
                }
            }

            is TimeZone -> {
                try {
                    target.A(value.id)
                } catch (ex: Exception) {
                    mutCtx.i(io.sentry.SentryLevel.ERROR, "Error when serializing TimeZone", ex)
                    writeStream.k()
                }
            }

            is io.sentry.JsonSerializable -> {
                // The object writes itself through the same writer and logger.
                value.serialize(target, mutCtx)
            }

            is Collection<*> -> {
                writeArray(target, mutCtx, value)
            }

            else -> if (value?.javaClass?.isArray == true) {
                // Array values are cast to Array<*> and written as a list.
                writeArray(target, mutCtx, (value as Array<*>).asList())
            } else if (value is Map<*, *>) {
                writeMap(target, mutCtx, value)
            } else if (value is Locale) {
                target.A(value.toString())
            } else if (value is AtomicIntegerArray) {
                // Copies each element into a list first, so the array is written as a plain JSON
                // array of its values at the moment of the copy.
                val length = value.length()
                val list = ArrayList<Int>(length)
                for (i in 0 until length) {
                    list.add(value.get(i))
                }
                writeArray(target, mutCtx, list)
            } else if (value is AtomicBoolean) {
                target.B(value.get())
            } else if (value is URI || value is InetAddress || value is UUID || value is Currency) {
                target.A(value.toString())
            } else if (value is Calendar) {
                // A Calendar is written as the map that io.sentry.util.c_2.a returns for it.
                writeMap(target, mutCtx, io.sentry.util.c_2.a(value))
            } else if (value?.javaClass?.isEnum == true) {
                target.A(value.toString())
            } else {
                try {
                    // Uses this.target, not the parameter, as the converter. Its result passes
                    // through writeValue again, so it may land in any branch above.
                    val r = (this.target as A.l).u(mutCtx, value)
                    writeValue(target, mutCtx, r)
                } catch (e: Exception) {
                    mutCtx.i(io.sentry.SentryLevel.ERROR, "Failed serializing unknown object.", e)
                    // When conversion or writing fails, the marker string "[OBJECT]" is written
                    // instead, and serialization of the rest continues.
                    target.A("[OBJECT]")
                }
            }
        }
    }

    /**
     * Only String keys are written: each key is followed by its value, looked up again in the map.
     * Keys of any other type are skipped silently, along with their values.
     */
    @Throws(IOException::class)
    fun writeMap(target: I3.d_2, mutCtx: io.sentry.ILogger, value: Map<*, *>) {
        target.d()
        value.keys.forEach {
            when (it) {
                is String -> {
                    target.t(it)
                    writeValue(target, mutCtx, value[it])
                }
            }
        }
        target.l()
    }

    /**
     * Drives the underlying writer directly instead of through the wrapper. It calls q() and a(),
     * pushes 1 onto the writer's stack array b, writes the opening character and each element,
     * then closes with h(1, 2, ']').
     */
    @Throws(IOException::class)
    fun writeArray(target: I3.d_2, mutCtx: io.sentry.ILogger, value: Collection<*>) {
        val writeStream = (target.a as io.sentry.vendor.gson.stream.JsonWriter)
        writeStream.q()
        writeStream.a()
        // The stack doubles when it is full: with 32 slots and c = 32, b grows to 64 before the
        // push.
        if (writeStream.c == writeStream.b.size) {
            writeStream.b = Arrays.copyOf(writeStream.b, writeStream.c * 2)
        }
        writeStream.b[writeStream.c++] = 1
        writeStream.a.write(91)
        value.forEach {
            writeValue(target, mutCtx, it)
        }
        writeStream.h(1, 2, ']')
    }

    /**
     * A null or empty name counts as in-app. Include prefixes are checked before exclude prefixes,
     * so a name matching both counts as in-app. For example, "com.foo.Bar" with include "com.foo"
     * and exclude "com" gives true. A name matching neither gives null.
     */
    fun isInApp(str: String?): Boolean? {
        if (str != null) {
            if (str.isNotEmpty()) {
                val options = target as SentryOptions
                for (include in options.getInAppIncludes()) {
                    if (str.startsWith(include)) {
                        return true
                    }
                }
                for (exclude in options.getInAppExcludes()) {
                    if (str.startsWith(exclude)) {
                        return false
                    }
                }
                return null
            }
        }
        return true
    }

    /**
     * Returns null for a null or empty trace and skips null elements. At most 100 frames are kept,
     * and the list is reversed before returning, so the first kept element of the trace comes
     * last.
     */
    fun buildStackFrames(
        stackTrace: Array<StackTraceElement?>?,
        includeSentryFrames: Boolean
    ): ArrayList<io.sentry.protocol.SentryStackFrame>? {
        if (stackTrace == null || (stackTrace.size == 0)) {
            return null
        }
        val frames = ArrayList<io.sentry.protocol.SentryStackFrame>()
        for (stack: StackTraceElement? in stackTrace) {
            if (stack == null) {
                continue
            }
            val className = stack.className
            // Frames from io.sentry classes are dropped unless includeSentryFrames is set. The
            // samples and mobile packages are always kept.
            if (includeSentryFrames || !className.startsWith("io.sentry.")
                || className.startsWith("io.sentry.samples.") || className.startsWith("io.sentry.mobile.")
            ) {
                val frame = io.sentry.protocol.SentryStackFrame()
                frame.h = (isInApp(className))
                frame.c = (className)
                frame.b = (stack.methodName)
                frame.a = (stack.fileName)
                // A negative line number leaves d unset, so no line appears in the frame.
                if (stack.lineNumber >= 0) {
                    frame.d = (stack.lineNumber)
                }
                frame.j = (stack.isNativeMethod)
                frames.add(frame)
                // The cap counts only kept frames, so dropped Sentry frames do not use up the
                // limit.
                if (frames.size >= 100) {
                    break
                }
            }
        }
        Collections.reverse(frames)
        return frames
    }

    /**
     * Forwards to the p5.j_2 in target only when app.parcel2.D_2.c() returns true; otherwise the
     * event is dropped without a trace.
     */
    fun logEvent(bundle: Bundle, str: String?) {
        if (app.parcel2.D_2.c()) {
            (target as p5.j_2).f(bundle, str)
        }
    }

    /**
     * This cache role keeps nothing: no keys, c always misses, and e never removes anything.
     */
    override fun d(): Set<coil.memory.MemoryCache.Key> {
        return emptySet()
    }

    override fun c(source: coil.memory.MemoryCache.Key): coil.memory.MemoryCache.Value? {
        return null
    }

    override fun e(source: coil.memory.MemoryCache.Key): Boolean {
        return false
    }

    /**
     * Does nothing if the activity is already destroyed or finishing. Otherwise it sets r first,
     * because the later layout and list lookups read Resources and the package name from r.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val ossLicensesMenuActivity = (target as OssLicensesMenuActivity)
        val packageName = ossLicensesMenuActivity.packageName
        if (ossLicensesMenuActivity.isDestroyed || ossLicensesMenuActivity.isFinishing) return
        // A successful task supplies the package whose resources hold the license UI; otherwise
        // the activity's own package name is used.
        ossLicensesMenuActivity.r = io.sentry.internal.debugmeta.c_2.J(
            ossLicensesMenuActivity,
            if (task.k()) task.i() as String? else packageName
        )
        val layoutInflater = ossLicensesMenuActivity.layoutInflater
        val licenseResources = ossLicensesMenuActivity.r
        val resources = licenseResources.a_7 as Resources
        // The layout is looked up by name in r's package and inflated from its XML with no parent.
        ossLicensesMenuActivity.setContentView(
            layoutInflater.inflate(
                resources.getXml(
                    resources.getIdentifier(
                        "libraries_social_licenses_license_menu_activity",
                        "layout",
                        licenseResources.b as String?
                    )
                ), null, false
            )
        )
        val listResources = ossLicensesMenuActivity.r
        // The list view is found by the name "license_list" in the same package, and the adapter
        // is attached to it before the click listener is set.
        ossLicensesMenuActivity.o = ossLicensesMenuActivity.findViewById<View>(
            (listResources.a_7 as Resources).getIdentifier("license_list", "id", listResources.b as String?)
        ) as ListView
        val adapter = j7.g_2(
            ossLicensesMenuActivity,
            ossLicensesMenuActivity
        )
        ossLicensesMenuActivity.p = adapter
        ossLicensesMenuActivity.o.adapter = adapter
        // Clicks go to a W7.p_2 built from this handler with 1.
        ossLicensesMenuActivity.o.setOnItemClickListener(W7.p_2(this, 1))
    }

    /**
     * Calls q on the a of the completion source held in target when the task is cancelled.
     */
    override fun onCanceled() {
        (target as n7.k_2).a.q()
    }
}
