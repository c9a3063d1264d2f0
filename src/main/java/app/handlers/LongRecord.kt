/*
 * Bundles implementations of several unrelated interfaces in one class: a monotonic clock, a flag
 * reader chosen by kind, GeoJSON-to-polyline parsing, feature-to-label conversion and empty
 * session callbacks. Two instance methods lazily create process-wide singletons, guarded by the
 * class object's monitor. The companion object sends each app event down up to three paths: the
 * event store, an optional on-device forwarder, and an activation check. It also reads the install
 * referrer, reports flush behavior and starts a daily flush; these share EventLogger's lock and
 * fields.
 */
package app.handlers

import android.content.Context
import android.os.SystemClock
import app.background.FeatureFlag
import app.background.FeatureGate
import app.background.RequestLogger
import app.broadcast.BroadcastBus
import app.cache.LoginStoreCache
import app.coroutines.EventCallbacks
import app.crash.CrashShield
import app.dispatch7.SequenceMapper
import app.features.FeatureConverter
import app.geo.AccessTokenAppId
import app.geo.AppEvent
import app.geo.EventLogger
import app.geo.EventStore
import app.geo.FlushBehavior
import app.identity.IdSource
import app.lifecycle.DailyFlushTask
import app.ondevice.OnDeviceEventForwarder
import app.parcel2.FacebookLoginManager
import app.parcel2.FacebookLoginStore
import app.parcel2.FacebookSession
import app.parcel2.LoggingBehavior
import app.referrer.ConsentStepHandler
import app.search.alerts.ResultMapper
import app.supply.InstanceFactory
import app.tasks.EventTask
import app.time.Clock
import app.tracks.TrackParser
import app.ui.controls.FeatureLabel
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U3
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.MultiLineString
import io.sentry.clientreport.a_2
import io.sentry.hints.h_2
import io.sentry.r2_2
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import map.model.MultiPolylineModel
import map.model.PolylineModel

/**
 * kind is fixed at construction and only getFlagValue reads it, so one instance always reports the
 * same flag.
 */
class LongRecord(
    @JvmField val kind: Int
) : FeatureSource, h_2, EventCallbacks, Clock, IdSource, FeatureConverter, TrackParser, InstanceFactory {
    /**
     * Counts from boot, including deep sleep, so values do not jump when the wall clock is
     * changed.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * Each branch makes the .get() call first and then reads one value, cast to its expected type;
     * a wrong stored type throws ClassCastException. Any kind not listed, including negative
     * numbers or 9 and up, falls to the last Boolean branch.
     */
    override fun getFlagValue(): Any? =
        when (kind) {
            0 -> {
                N2_2.b.get()
                P2_2.I.b() as Long
            }
            1 -> {
                N2_2.b.get()
                P2_2.y.b() as Long
            }
            2 -> {
                N2_2.b.get()
                P2_2.x.b() as Long
            }
            3 -> {
                S3_2.b.a.a as T3_2
                U3.a.b() as Boolean
            }
            4 -> {
                N2_2.b.get()
                P2_2.F.b() as Long
            }
            5 -> {
                // kind 5 reads a Long and narrows it with toInt, which keeps only the low 32 bits;
                // for example, 4294967297 becomes 1.
                A3_2.b.get()
                (C3.d.b() as Long).toInt()
            }
            6 -> {
                N2_2.b.get()
                P2_2.b0.b() as Long
            }
            7 -> {
                N2_2.b.get()
                P2_2.X.b() as String?
            }
            8 -> {
                N2_2.b.get()
                (P2_2.g0.b() as Long).toInt()
            }
            else -> {
                N2_2.b.get()
                P2_2.A.b() as Boolean
            }
        }

    override fun getUserId(): String? = null

    /**
     * Features pass two filters and are then grouped by the "idEurekasa" property, with one
     * MultiPolylineModel built per group. groupBy keeps the order of first occurrence, so ids A,
     * B, A give two models, A with two polylines followed by B with one.
     */
    override fun parseGeoJson(geoJson: String): List<MultiPolylineModel> {
        val root =
            (
                FeatureCollection
                    .fromJson(
                        geoJson,
                    ).features()
                    ?: return emptyList()
            ).asSequence()
                .filter { SequenceMapper(1)(it) as Boolean }
                .filterNot { ResultMapper(16)(it) as Boolean }
                .groupBy {
                    // A feature without this property goes into a null-keyed group, and the
                    // entry.key!! below then throws NullPointerException.
                    it.getStringProperty("idEurekasa")
                }.map { entry ->
                    val polylines =
                        entry.value.map { feature ->
                            val multiLineString = feature.geometry() as MultiLineString
                            // Each feature's geometry must be a MultiLineString; any other
                            // geometry fails the cast. A null line-string list throws
                            // IllegalArgumentException with the message below.
                            val lineStrings =
                                requireNotNull(multiLineString.lineStrings()) {
                                    "Null line string list in MultiLineString"
                                }

                            // Each LineString becomes one path of LatLng points in the same order,
                            // so a MultiLineString with three parts gives a PolylineModel with
                            // three paths.
                            PolylineModel(
                                path =
                                    lineStrings.map { line ->
                                        line.coordinates().map { point ->
                                            LatLng(
                                                latitude = point.latitude(),
                                                longitude = point.longitude(),
                                            )
                                        }
                                    },
                            )
                        }
                    // Name, color and parent id come only from the first feature of the group;
                    // differing values on later features are ignored. Any of them missing throws
                    // NullPointerException.
                    val first = entry.value.first()
                    val name = first.getStringProperty("name")
                    val color = first.getStringProperty("color")
                    val parentId = first.getStringProperty("idEurekasaParent")
                    MultiPolylineModel(polylines, entry.key!!, parentId!!, name!!, color!!)
                }
        return root
    }

    /**
     * The first check runs without the lock. Only when it sees null does the method lock and check
     * again, so two racing callers do not both build a manager. Once set, the instance is returned
     * without locking.
     */
    fun getClientReportRecorder(): FacebookLoginManager {
        val existing = FacebookLoginManager.instance
        if (existing == null) {
            synchronized(LongRecord::class.java) {
                var created = FacebookLoginManager.instance
                if (created == null) {
                    created =
                        FacebookLoginManager(
                            BroadcastBus.getInstance(FacebookSession.context()),
                            a_2(10),
                        )
                    FacebookLoginManager.instance = created
                }
                return created
            }
        }
        return existing
    }

    /**
     * A new, mutable list on every call, so callers can change it without affecting each other.
     */
    override fun getEmptyList(): Any = ArrayList<Any?>()

    /**
     * The capacity is preset to the input size; output order matches the input, and labels is
     * always null.
     */
    override fun convertFeatures(features: List<Feature>): ArrayList<FeatureLabel> {
        val result = ArrayList<FeatureLabel>(features.size)
        for (feature in features) {
            result.add(
                FeatureLabel(
                    label = feature.label,
                    value = feature.value,
                    labels = null,
                ))
        }
        return result
    }

    @Synchronized
    fun getTrackerInstance(): FacebookLoginStore {
        synchronized(LongRecord::class.java) {
            if (FacebookLoginStore.instance == null) {
                FacebookLoginStore.instance =
                    FacebookLoginStore(
                        BroadcastBus.getInstance(FacebookSession.context()),
                        LoginStoreCache(),
                    )
            }
            return FacebookLoginStore.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
    }

    companion object {
        /**
         * The store step and the forwarder step each run inside CrashShield guards, so a failure
         * in one is handled and the rest of the method still runs.
         */
        fun logEvent(
            appEvent: AppEvent,
            key: AccessTokenAppId,
        ) {
            if (!CrashShield.isCrashing(EventStore::class.java)) {
                try {
                    // The write is queued on EventStore's executor, so the event is stored
                    // asynchronously after this call returns.
                    EventStore.executor.execute(r2_2(21, key, appEvent))
                } catch (e: Throwable) {
                    CrashShield.handle(EventStore::class.java, e)
                }
            }
            val onDeviceEnabled = FeatureGate.isEnabled(FeatureFlag.OnDevicePostInstallEventProcessing)
            val eventName = appEvent.name
            val isImplicit = appEvent.isImplicit
            // The forwarder path runs only when the feature gate is on and the forwarder reports
            // itself available.
            if (onDeviceEnabled && OnDeviceEventForwarder.isAvailable()) {
                val applicationId = key.applicationId
                if (!CrashShield.isCrashing(OnDeviceEventForwarder::class.java)) {
                    try {
                        val forwarder = OnDeviceEventForwarder.instance
                        if (!CrashShield.isCrashing(forwarder)) {
                            // Implicit events are forwarded only when their name is in the allowed set
                            val allowed =
                                if (isImplicit) {
                                    // If the lookup fails, the error goes to CrashShield and the
                                    // event counts as not allowed, so it is dropped instead of
                                    // forwarded.
                                    try {
                                        OnDeviceEventForwarder.allowedEventNames.contains(eventName)
                                    } catch (e: Throwable) {
                                        CrashShield.handle(forwarder, e)
                                        false
                                    }
                                } else {
                                    false
                                }
                            if (!isImplicit || allowed) {
                                // Forwarding runs on the session scheduler, tagged with the
                                // token's application id instead of the whole key.
                                FacebookSession.scheduler().execute(
                                    EventTask(
                                        9,
                                        applicationId,
                                        appEvent,
                                    ),
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(OnDeviceEventForwarder::class.java, e)
                    }
                }
            }
            // Only explicit events take part in the activation check; implicit ones skip it.
            if (!isImplicit) {
                var activated = false
                if (!CrashShield.isCrashing(EventLogger::class.java)) {
                    try {
                        activated = EventLogger.activateAppRequested
                    } catch (e: Throwable) {
                        CrashShield.handle(EventLogger::class.java, e)
                    }
                }
                // Until the activate-app event has been seen, every other explicit event logs the
                // warning. For example, logging "purchase" first warns, then logging the
                // activate-app event sets the flag, and later events pass silently.
                if (!activated) {
                    if (eventName == "fb_mobile_activate_app") {
                        if (!CrashShield.isCrashing(EventLogger::class.java)) {
                            try {
                                EventLogger.activateAppRequested = true
                            } catch (e: Throwable) {
                                CrashShield.handle(EventLogger::class.java, e)
                            }
                        }
                    } else {
                        RequestLogger.log(
                            LoggingBehavior.APP_EVENTS,
                            "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)" +
                                "from the long-lived activity's onResume() method" +
                                "before logging other app events.",
                        )
                    }
                }
            }
        }

        /**
         * Returns AUTO unless CrashShield reports EventLogger as crashing, in which case it
         * returns null.
         */
        fun getFlushBehavior(): FlushBehavior? {
            var behavior: FlushBehavior? = null
            synchronized(EventLogger.lock()) {
                if (!CrashShield.isCrashing(EventLogger::class.java)) {
                    try {
                        behavior = FlushBehavior.AUTO
                    } catch (e: Throwable) {
                        CrashShield.handle(EventLogger::class.java, e)
                    }
                }
            }
            return behavior
        }

        fun getInstallReferrer(): String? {
            val context = FacebookSession.context()
            val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            // The connection starts only while the "is_referrer_updated" flag is false. Errors
            // from startConnection are swallowed.
            if (!sharedPreferences.getBoolean("is_referrer_updated", false)) {
                val referrerClient = InstallReferrerClient.newBuilder(context).build()
                try {
                    referrerClient.startConnection(
                        ConsentStepHandler(
                            referrerClient,
                            Action(16),
                        ),
                    )
                } catch (_: Exception) {
                }
            }
            // The result comes through a listener later, so this read does not wait for it. On a
            // first call it may return null or an older stored value.
            return context
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getString("install_referrer", null)
        }

        /**
         * The check and the executor setup share EventLogger's lock, so a caller that finds a
         * scheduler already present returns early. Scheduling happens after the lock is released.
         */
        fun scheduleDailyFlush() {
            synchronized(EventLogger.lock()) {
                if (EventLogger.scheduler() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!CrashShield.isCrashing(EventLogger::class.java)) {
                    try {
                        EventLogger.executor = executor
                    } catch (e: Throwable) {
                        CrashShield.handle(EventLogger::class.java, e)
                    }
                }
            }
            val task = DailyFlushTask(10)
            // Runs once a day
            checkNotNull(EventLogger.scheduler()).scheduleAtFixedRate(
                task,
                0L,
                86400L,
                TimeUnit.SECONDS,
            )
        }
    }

    /**
     * This callback and the three session callbacks below have empty bodies, so these events cause
     * no work here.
     */
    override fun onEventLogged(
        time: Long,
        message: String?,
    ) {
    }

    override fun onSessionStart() {
    }

    override fun onSessionPause() {
    }

    override fun onSessionEnd() {
    }
}
