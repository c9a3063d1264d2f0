/*
 * Combines an abstract base of overridable layout and gesture hooks with a companion object of
 * static helpers that share little code. The hooks return neutral defaults (zero insets, left and
 * right margins, unscaled sizes, false predicates), so a subclass overrides only what it needs and
 * must supply indicatorState. The companion covers instant-app detection cached per application
 * context, Facebook stack-frame checks, spherical distance and destination math, Result2
 * unwrapping, JSON files kept under the app cache's "instrument" folder, event batch upload, a
 * lazily created Room database, factory wiring, a lazily built vector icon and a view-hierarchy
 * walk. Companion fields keep process-wide state: the instant-app answer, the icon and reflection
 * lookups.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.Owner
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.account.FlowHolder
import app.analytics2.EntryPoint
import app.api.ApiResponse
import app.apiflow.ApiErrorSource
import app.apiflow.ApiSuccessSource
import app.background.ThreadUtils
import app.cache.CacheHelper
import app.common.FlowNode
import app.config.AppConfig
import contactform.ContactReason
import app.coroutines.dispatch.NumberParser
import app.delegate.DefaultSource
import app.futures.UploadOutcomeSink
import app.helpers.CountryHelper
import Im.ActivityIntents
import app.login2.UserManager
import app.galsatro.AppMapAdapter
import app.parcel2.ButtonSizes
import app.parcel2.ErrorMessage
import app.requests.PostRequests
import app.rx.SingleMapper
import it.mivenia.android.R
import java.util.concurrent.Executor
import search.save.SaveButtonObserver
import search2.SearchComponentFactory
import app.settings.AdUseCase
import app.store.SearchStore
import app.tracing.ContactAgencyFragment
import app.tracing.FeatureSource
import app.typography.TypographyHelper
import app.ui.button.ButtonColorsHolder
import app.ui.button.ButtonComposables
import app.ui.button.ComponentSize
import app.ui.button.DefaultSize
import app.usecase.AppServiceLocator
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import util.system.Hex
import app.util4.PickerComposables
import ad.detail2.AdInfo
import repository.AdRepository
import ads.FlowBuilder
import ads.FlowFactory
import ads.FlowSource
import analytics.events.AdvertiserInfo
import com.google.android.gms.maps.model.LatLng
import com.fenrorix.android.database.GeoDb
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.t_2
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.clientreport.a_2
import io.sentry.hints.i_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity
import it.mivenia.android.database.FensaLio
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.LoadingButton
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.Serializable
import java.lang.reflect.Field
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import app.di.getInstance
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import search.repository.SearchRepository

/**
 * Every open member has a working default, so a subclass that overrides nothing behaves as if it
 * had no insets, no scroll range and never claims a view or gesture.
 */
abstract class ResultHelper {

    abstract val indicatorState: FlowSource

    open val topInset: Int get() = 0

    open val bottomInset: Int get() = 0

    open val peekHeight: Int get() = 0

    open val scrollRange: Int get() = 0

    open val anchorOffset: Int get() = 0

    /**
     * Start and end map straight onto leftMargin and rightMargin; nothing here consults layout
     * direction.
     */
    open fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int = params.leftMargin

    open fun setMarginStart(params: ViewGroup.MarginLayoutParams, start: Int) { params.leftMargin = start }

    /**
     * By default no density factor is applied: 8 becomes 8.0f.
     */
    open fun getDensityScale(dp: Int): Float = dp.toFloat()

    /**
     * Writes both horizontal margins in one call, with the same left/right mapping as the getters.
     */
    open fun setMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int) { params.leftMargin = start; params.rightMargin = end }

    open fun getMarginEnd(params: ViewGroup.MarginLayoutParams): Int = params.rightMargin

    open fun getChildSpacing(view: View): Int = 0

    /**
     * Defaults to the parent's full width, measured from its left edge.
     */
    open fun getParentEdge(parent: CoordinatorLayout): Int = parent.width

    /**
     * This and the next three predicates default to false, so dragging, slop and fling checks stay
     * off until a subclass opts in.
     */
    open fun canHandleView(view: View?): Boolean = false

    open fun isWithinSlop(x: Float, y: Float): Boolean = false

    open fun isFlingDismissed(velY: Float): Boolean = false

    open fun canScrollView(view: View?, direction: Float): Boolean = false
    companion object {
        /**
         * Holds the application context the cached instant-app answer belongs to, compared by
         * identity in isInstantApp2.
         */
        var cachedContext: Context? = null
        /**
         * Null means no answer has been cached yet; it is reset to null before each fresh lookup.
         */
        var cachedInstantApp: Boolean? = null

        /**
         * UTF-8 continuation bytes run from 0x80 to 0xBF, which is -128 to -65 as signed bytes, so
         * anything above -65 starts a character: 'A' (65) and 0xC3 (-61) give true, 0x80 (-128)
         * gives false.
         */
        fun isUtf8CharStart(byte: Byte): Boolean {
            return byte > -65
        }

        /**
         * Synchronized because it reads and writes the two shared cache fields as a pair.
         */
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val appContext = context.applicationContext
            // The cache is reused only when the same application context asks again; a different
            // context forces a new lookup.
            if (cachedContext != null && cachedInstantApp != null && cachedContext === appContext) {
                return cachedInstantApp!!
            }
            cachedInstantApp = null
            // When Hex.isAtLeastO() is true the package manager answers directly; otherwise the
            // check is whether the instant-apps runtime class can be loaded.
            if (Hex.isAtLeastO()) {
                cachedInstantApp = appContext.packageManager.isInstantApp
            } else {
                try {
                    // Loading succeeds only when that runtime class is on the class path, so a
                    // ClassNotFoundException is the normal "not instant" outcome.
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (e: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            cachedContext = appContext
            return cachedInstantApp!!
        }

        /**
         * Matches by class-name prefix only, so any class under com.facebook or com.meta counts.
         */
        fun isFacebookFrame(stackTraceElement: java.lang.StackTraceElement): Boolean {
            return stackTraceElement.className.startsWith("com.facebook") || stackTraceElement.className.startsWith(
                "com.meta"
            )
        }

        /**
         * Returns true at the first Facebook or Meta frame unless that frame is in the codeless or
         * suggested-events packages and its method starts with onClick, onItemClick or onTouch;
         * frames of that kind are skipped and the scan continues.
         */
        fun isFacebookClickThread(thread: Thread): Boolean {
            val stackTraceElements = thread.stackTrace
            // getStackTrace normally returns an empty array rather than null; the guard just keeps
            // the method total.
            if (stackTraceElements == null) {
                return false
            }
            for (stackTrace in stackTraceElements) {
                if (isFacebookFrame(stackTrace)) {
                    if (stackTrace.className.startsWith("com.facebook.appevents.codeless") || stackTrace.className.startsWith(
                            "com.facebook.appevents.suggestedevents"
                        )
                    ) {
                        if (!stackTrace.methodName.startsWith("onClick") && !stackTrace.methodName.startsWith(
                                "onItemClick"
                            ) && !stackTrace.methodName.startsWith("onTouch")
                        ) {
                            return true
                        }
                    } else {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Splits on commas and trims each piece, keeping empty entries: "a, b ," yields "a", "b"
         * and "".
         */
        fun splitCommaList(value: String?): List<String> {
            if (value == null || value.isEmpty()) {
                return emptyList()
            }
            val parts = value.split(",")
            val result: MutableList<String> = ArrayList(parts.size)
            for (element: String in parts) {
                result.add(element.trim())
            }
            return result
        }

        /**
         * Builds a FlowNode around an AppMapAdapter that combines the repository, the app-flags
         * provider from the service locator and the optional country-code source.
         */
        fun createAppFlagsSession(adRepository: AdRepository, countryCodeProvider: DefaultSource?): FlowNode {
            val appFlagsProvider = AppServiceLocator.provider._appFlagsProvider
            return FlowNode(
                13,
                AppMapAdapter(
                    adRepository,
                    appFlagsProvider,
                    countryCodeProvider
                ), adRepository
            )
        }

        /**
         * Submits the work through UploadOutcomeSink and returns a new ContactAgencyFragment, not
         * the tracer that was passed in.
         */
        fun runTraced(
            tracer: ContactAgencyFragment,
            label: String,
            executor: Executor,
            fn: () -> Unit
        ): ContactAgencyFragment {
            // Starts the shared LiveData at 0 before FeatureSource receives it.
            val state = MutableLiveData<Any?>(0)
            UploadOutcomeSink.submit(FeatureSource(executor, tracer, label, fn, state))
            return ContactAgencyFragment()
        }

        fun createDebugMetaLoader(context: Context): c_2 {
            return c_2(context)
        }

        /**
         * Returns null when search saving is disabled in config or there is no search; otherwise
         * the observer wraps the store in a CacheHelper.
         */
        fun createSearchPresenter(
            lifecycle: LifecycleOwner,
            search: Search?,
            config: AppConfig,
            store: SearchStore,
            locService: SearchComponentFactory,
            button: LoadingButton,
            onSaved: Function1<Any?, Unit>
        ): SaveButtonObserver? {
            return if (!config.isSearchSavingEnabled() || search == null) {
                null
            } else SaveButtonObserver(
                lifecycle,
                search, CacheHelper(store), locService, button, onSaved
            )
        }

        fun createHttpClient(context: Context): CountryHelper {
            return CountryHelper(context)
        }

        /**
         * Applies the locale default before building the factory, so anything the factory formats
         * already sees it.
         */
        fun createContactPresenter(context: Context, languageTag: String?): SearchComponentFactory {
            applyDefaultSetting(languageTag)
            return SearchComponentFactory(
                context
            )
        }

        /**
         * A null languageTag falls back to the defaultSetting of the required config.
         */
        fun applyDefaultSetting(languageTag: String?) {
            // fails early if the provider isn't initialized
            AppServiceLocator.provider
            NumberParser.setDefault(
                languageTag ?: AppServiceLocator.requireConfig().defaultSetting
            )
        }

        /**
         * The error source is built on both paths but is only used when the response is not a
         * success.
         */
        fun createCombinedFlow(apiResult: ApiResponse): FlowBuilder {
            val errorSource = ApiErrorSource(apiResult, 1)
            return if (apiResult.isSuccess()) {
                val successSource = ApiSuccessSource(apiResult, 1)
                val factory = FlowFactory(successSource, 3)
                FlowBuilder(factory)
            } else FlowBuilder.fromMapper(SingleMapper(errorSource, 26))
        }

        /**
         * Wires the handlers, config and repository into a FlowHolder, then wraps it with the
         * fastMode flag.
         */
        fun createSamplingTransport(
            migrationHandler: a_2,
            failFastGuard: UserManager,
            config: AppConfig,
            transport: SearchRepository,
            fastMode: Boolean
        ): AdUseCase {
            return AdUseCase(
                FlowHolder(
                    migrationHandler,
                    failFastGuard,
                    config,
                    transport,
                    i_2(21)
                ), fastMode
            )
        }

        /**
         * Checks only the first len slots; a len larger than the array ends with
         * ArrayIndexOutOfBoundsException rather than the NullPointerException naming the index.
         */
        fun requireNonNullElements(len: Int, buffer: Array<Any?>) {
            for (i in 0 until len) {
                if (buffer[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        /**
         * Haversine distance on a sphere whose radius in metres is the constant below. Two equator
         * points one degree apart: a is about 7.615e-5, its square root about 0.0087265, and asin
         * of that times 2 times the radius gives about 111,195 m.
         */
        fun distanceBetween(from: LatLng, to: LatLng): Double {
            val lat1: Double = Math.toRadians(from.latitude)
            val lon1: Double = Math.toRadians(from.longitude)
            val lat2: Double = Math.toRadians(to.latitude)
            val dLon: Double = lon1 - Math.toRadians(to.longitude)
            val sinDLat = sin((lat1 - lat2) * 0.5)
            val sinDLon = sin(dLon * 0.5)
            // The haversine term: sin squared of half the latitude gap plus the cosine-weighted
            // sin squared of half the longitude gap.
            val a = cos(lat2) * (cos(lat1) * (sinDLon * sinDLon)) + sinDLat * sinDLat
            return asin(sqrt(a)) * 2.0 * 6371009.0
        }

        /**
         * Inverse of distanceBetween: moves distMeters along a great circle at the given bearing,
         * in degrees clockwise from north.
         */
        fun computeDestination(from: LatLng, distMeters: Double, bearingDegrees: Double): LatLng {
            // The angular distance in radians; 111,195 m gives about 0.01745, or one degree.
            val deltaRad = distMeters / 6371009.0
            val bearingRad: Double = Math.toRadians(bearingDegrees)
            val lat1: Double = Math.toRadians(from.latitude)
            val lon1: Double = Math.toRadians(from.longitude)
            val cosDelta = cos(deltaRad)
            val sinDelta = sin(deltaRad)
            val sinLat1 = sin(lat1)
            val sinDeltaCosLat1 = sinDelta * cos(lat1)
            // From (0,0) with bearing 90 this is cos(90°) times sinDelta plus zero, so the
            // latitude stays about 0.
            val sinLat2 = cos(bearingRad) * sinDeltaCosLat1 + cosDelta * sinLat1
            val y = sin(bearingRad) * sinDeltaCosLat1
            val x = cosDelta - sinLat1 * sinLat2
            // The same case gives atan2(0.01745, 0.99985), about 0.01745 rad, so the result is
            // roughly (0, 1). No wrap into -180..180 happens in this method.
            val lon2 = lon1 + atan2(y, x)
            return LatLng(Math.toDegrees(asin(sinLat2)), Math.toDegrees(lon2))
        }

        /** Same as [computeDestination]: the point [distance] metres from [from] along [heading]. */
        @JvmStatic
        fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng =
            computeDestination(from, distance, heading)

        /**
         * Only a Success carries a value; every other Result2 yields null.
         */
        fun getValueOrNull(apiResult: Result2<*>): Any? {
            return if (apiResult is Success) apiResult.value else null
        }

        /**
         * Any non-Success result returns default, including ones that are neither Success nor
         * ErrorState.
         */
        fun getValueOrDefault(
            apiResult: Result2<*>,
            default: Serializable
        ): Any? {
            return if (apiResult is Success) apiResult.value else default
        }

        /**
         * Success returns its value, ErrorState rethrows its stored exception, and any other
         * Result2 subtype raises NoWhenBranchMatchedException.
         */
        fun getValueOrThrow(apiResult: Result2<*>): Any? {
            return if (apiResult is Success) apiResult.value else if (apiResult is ErrorState) throw apiResult.exception else throw NoWhenBranchMatchedException()
        }

        fun getFailureOrNull(apiResult: Result2<*>): Throwable? {
            return if (apiResult is ErrorState) apiResult.exception else null
        }

        /**
         * Sends nothing for an empty array. Otherwise the events go into the body as one JSON
         * string under the key named by context, and any extra fields from ThreadUtils are copied
         * alongside.
         */
        fun postEventsBatch(context: String?, events: JSONArray, transport: ButtonSizes) {
            if (events.length() == 0) {
                return
            }
            val body = JSONObject()
            try {
                body.put(context, events.toString())
                val extra: JSONObject? = ThreadUtils.loadExtra()
                if (extra != null) {
                    val ok = extra.keys()
                    while (ok.hasNext()) {
                        val key: String = ok.next()
                        // Extra keys are copied after the events, so an extra key equal to context
                        // overwrites the events entry.
                        body.put(key, extra[key])
                    }
                }
            } catch (e: JSONException) {
                // A JSONException while building the body drops the whole batch with no retry and
                // no log.
                return
            }
            // Posts asynchronously to the app id followed by "/instruments" through the given
            // transport.
            PostRequests.newPostRequest(
                null, String.format(
                    "%s/instruments",
                    ErrorMessage.appId()
                ), body, transport
            ).executeAsync()
        }

        /**
         * Double-checked lazy creation of one shared GeoDb: a lock-free read first, then a second
         * read inside the lock so that two racing callers create only one database.
         */
        fun getFensaLio(context: Context): FensaLio {
            // fails early if the provider isn't initialized
            AppServiceLocator.provider
            val current = GeoDb.instance
            if (current != null) {
                return current
            }
            synchronized(GeoDb) {
                var db = GeoDb.instance
                if (db == null) {
                    // Main-thread queries are allowed and multi-instance invalidation is on, so
                    // changes made through another instance of this database in the same app reach
                    // observers here.
                    val builder = Room.databaseBuilder(context, GeoDb::class.java, "cities_new.sqlite")
                        .enableMultiInstanceInvalidation()
                        .allowMainThreadQueries()
                    AppServiceLocator.provider
                    db = builder
                        .createFromAsset("geo/cities_new.sqlite")
                        .fallbackToDestructiveMigration()
                        .build()
                    GeoDb.instance = db
                }
                return db
            }
        }

        fun getMiveniaDb(context: Context): MiveniaDb {
            return MiveniaDb.getInstance(context)
        }

        /**
         * Does nothing when the cache folder is unavailable or no name is given; the delete result
         * is ignored.
         */
        fun deleteCacheFile(filename: String?) {
            val cacheDir = instrumentCacheDir
            if (cacheDir == null || filename == null) return
            val f = File(cacheDir, filename)
            f.delete()
        }

        /**
         * Any failure, such as a missing file or a read or parse error, deletes the file and
         * returns null, so a corrupt entry is read at most once.
         */
        fun readCacheJson(filename: String): JSONObject? {
            val cacheDir = instrumentCacheDir
            if (cacheDir != null) {
                val f = File(cacheDir, filename)
                return try {
                    JSONObject(
                        ThreadUtils.readStream(
                            FileInputStream(f)
                        )
                    )
                } catch (e: Exception) {
                    deleteCacheFile(filename)
                    null
                }
            }
            return null
        }

        /**
         * Overwrites the whole file with UTF-8 bytes; null arguments or a missing folder skip the
         * write, and write errors are swallowed.
         */
        fun writeCacheFile(filename: String?, json: String?) {
            val cacheDir = instrumentCacheDir
            if (cacheDir == null || filename == null || json == null) return
            val f = File(cacheDir, filename)
            try {
                FileOutputStream(f).use { stream ->
                    stream.write(json.toByteArray(Charsets.UTF_8))
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Resolved on each access: the "instrument" folder under the context's cache dir is
         * created when missing, and null is returned if it cannot be created.
         */
        val instrumentCacheDir: File?
            get() {
                val cacheDir: File = File(ErrorMessage.getContext().cacheDir, "instrument")
                return if (cacheDir.exists() || cacheDir.mkdirs()) cacheDir else null
            }

        /**
         * Maps by ordinal, so reordering ContactReason constants silently changes the string
         * shown. Ordinal 5 maps to the features heading, and ordinals above 5 throw.
         */
        fun getThemeStyleRes(consent: ContactReason): Int {
            when (consent.ordinal) {
                1 -> return R.string.consent_rejected
                2 -> return R.string.consent_limited
                3 -> return R.string.consent_withdrawn
                4 -> return R.string.consent_expired
                5 -> return R.string.features_default_heading
                0 -> return R.string.consent_default
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Also keyed by ordinal; ordinals 0 and 4 both map to consent_unknown.
         */
        fun getThemeDialogStyleRes(consent: ContactReason): Int {
            when (consent.ordinal) {
                1 -> return R.string.consent_accepted
                2 -> return R.string.consent_denied
                3 -> return R.string.consent_pending
                4 -> return R.string.consent_unknown
                5 -> return R.string.consent_partial
                0 -> return R.string.consent_unknown
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Namespaces the file with the package name: name "session" opens the file named
         * "<packageName>_session", in private mode.
         */
        fun getPrefs(context: Context, name: String): SharedPreferences {
            return context.getSharedPreferences(context.packageName + "_" + name, Context.MODE_PRIVATE)
        }

        /**
         * Passes enabled and a fixed false flag to ClickableButton by position, together with the
         * shared button colours and the default shape from TypographyHelper.
         */
        @Composable
        fun AppButton(
            label: String,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            style: ComponentSize = DefaultSize.INSTANCE,
            enabled: Boolean = true
        ) {
            ButtonComposables.ClickableButton(
                label,
                onClick,
                enabled,
                false,
                style,
                ButtonColorsHolder,
                modifier,
                shape = TypographyHelper.defaultShape()
            )
        }

        /**
         * Backing cache for getCrossCircleIcon, renamed for the JVM so its getter cannot clash
         * with that function.
         */
        @get:JvmName("getCrossCircleIconField")
        var crossCircleIcon: ImageVector? = null

        /**
         * Built on the first call, then the stored vector is returned. The calls are not
         * synchronized, so two threads starting together can each build one.
         */
        fun getCrossCircleIcon(): ImageVector {
            val current = crossCircleIcon
            if (current != null) {
                return current
            }
            val builder = ImageVector.Builder(
                name = "Filled.CrossCircle",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = SolidColor(Color(0xFF000000))
            val pathData = PathBuilder().apply {
                // First subpath: a circle of radius 10 centred on (12,12), traced through four
                // cubic arcs.
                moveTo(12.0f, 22.0f)
                curveTo(17.523f, 22.0f, 22.0f, 17.523f, 22.0f, 12.0f)
                curveTo(22.0f, 6.477f, 17.523f, 2.0f, 12.0f, 2.0f)
                curveTo(6.477f, 2.0f, 2.0f, 6.477f, 2.0f, 12.0f)
                curveTo(2.0f, 17.523f, 6.477f, 22.0f, 12.0f, 22.0f)
                close()
                // Second subpath: an X with rounded arm ends. Under EvenOdd fill its area inside
                // the circle is left unpainted, so the cross shows as a cut-out.
                moveTo(16.78f, 7.22f)
                curveTo(17.073f, 7.513f, 17.073f, 7.988f, 16.78f, 8.28f)
                lineTo(13.061f, 12.0f)
                lineTo(16.78f, 15.72f)
                curveTo(17.073f, 16.013f, 17.073f, 16.487f, 16.78f, 16.78f)
                curveTo(16.487f, 17.073f, 16.013f, 17.073f, 15.72f,
                    16.78f)
                lineTo(12.0f, 13.061f)
                lineTo(8.28f, 16.78f)
                curveTo(7.987f, 17.073f, 7.513f, 17.073f, 7.22f, 16.78f)
                curveTo(6.927f, 16.487f, 6.927f, 16.013f, 7.22f, 15.72f)
                lineTo(10.939f, 12.0f)
                lineTo(7.22f, 8.28f)
                curveTo(6.927f, 7.988f, 6.927f, 7.513f, 7.22f, 7.22f)
                curveTo(7.513f, 6.927f, 7.987f, 6.927f, 8.28f, 7.22f)
                lineTo(12.0f, 10.939f)
                lineTo(15.72f, 7.22f)
                curveTo(16.013f, 6.927f, 16.487f, 6.927f, 16.78f, 7.22f)
                close()
            }.nodes
            builder.addPath(pathData, PathFillType.EvenOdd, fill = fill)
            val imageVector: ImageVector = builder.build()
            crossCircleIcon = imageVector
            return imageVector
        }

        /**
         * Walks the views depth-first, building a node for each child and recursing before moving
         * to the next sibling.
         */
        fun traverseViewHierarchy(
            v: View,
            parent: ViewHierarchyNode,
            options: SentryOptions
        ) {
            if (v !is ViewGroup) {
                return
            }
            // A Compose host is matched by class name; when it exposes an Owner with a root, its
            // layout tree is handed to buildViewHierarchy and the walk stops here.
            if (v.javaClass.name.contains("AndroidComposeView")) {
                try {
                    (v as? Owner)?.let { owner ->
                        owner.root?.let { root ->
                            ActivityIntents.buildViewHierarchy(root, parent, true, options)
                            return
                        }
                    }
                } catch (t: Throwable) {
                    // If the Compose walk throws, the error is logged and the host is walked as a
                    // plain ViewGroup instead.
                    options.getLogger().log(
                        SentryLevel.ERROR,
                        t,
                        "Error traversing Compose tree. Most likely you're using an unsupported version of\n" +
                                "androidx.compose.ui:ui. The minimum supported version is 1.5.0. If it's a newer\n" +
                                "version, please open a github issue with the version you're using, so we can add\n" +
                                "support for it."
                    )
                }
            }
            // A ViewGroup with no children leaves parent.children as it was.
            if (v.childCount == 0) {
                return
            }
            val children: ArrayList<ViewHierarchyNode> = ArrayList(v.childCount)
            for (i in 0 until v.childCount) {
                // A null child slot is skipped, so the list can end up shorter than childCount.
                val child: View = v.getChildAt(i) ?: continue
                v.indexOfChild(child)
                val childNode =
                    PickerComposables.buildViewHierarchyNode(child, parent, options)
                children.add(childNode)
                traverseViewHierarchy(child, childNode, options)
            }
            // Assigned once the loop ends, replacing any list the node had before.
            parent.children = children
        }

        /**
         * Skips a missing view or an observer that is no longer alive, since adding a listener to
         * a dead observer throws.
         */
        fun addDrawListener(decorView: View?, listener: t_2) {
            if (decorView == null ||
                decorView.viewTreeObserver == null
                || !decorView.viewTreeObserver.isAlive
            ) {
                return
            }
            try {
                // The observer can still die between the isAlive check and this call, which then
                // throws IllegalStateException; that case is ignored.
                decorView.viewTreeObserver.addOnDrawListener(listener)
            } catch (e: IllegalStateException) {
                /* ignore */
            }
        }

        fun isNullOrEmpty(list: String?): Boolean {
            return list == null || list.isEmpty()
        }

        fun startCallAgencyActivity(
            context: Context,
            phoneList: ArrayList<out Parcelable?>?,
            adInfo: AdInfo?,
            advertiser: AdvertiserInfo?,
            entryPoint: EntryPoint?
        ) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context has to be one that can start an
            // activity directly, such as an Activity.
            context.startActivity(
                Intent(context, CallAgencyActivity::class.java).apply {
                    putParcelableArrayListExtra("CallAgencyActivity.EXTRA_PHONE_LIST", phoneList)
                    putExtra("CallAgencyActivity.EXTRA_AD_INFO", adInfo)
                    putExtra("CallAgencyActivity.EXTRA_ADVERTISER_INFO", advertiser)
                    // entryPoint is cast to Parcelable so the Parcelable overload of putExtra is
                    // chosen.
                    putExtra("CallAgencyActivity.ENTRY_POINT", entryPoint as Parcelable?)
                }
            )
        }

        // Reflection caches
        var rootField: Field? = null
        var rootFieldChecked = false
        var viewClass: Class<*>? = null
        var viewClassChecked = false
        var ownerField: Field? = null
        var ownerFieldChecked = false
        var childrenField: Field? = null
        var childrenFieldChecked = false
        var recordComponentsCache: Any? = null
    }
}
