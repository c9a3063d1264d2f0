/*
 * Packs a task kind and up to four untyped arguments into one Runnable. run() casts them per kind
 * to predict click events, reschedule work, schedule transport events, draw screenshots or write
 * session user metadata. Kind 0 is built by ViewClickTracker from the view JSON, the button text,
 * the tracker itself and its path id, and is run off the UI thread. Two convenience constructors
 * fix the kind (0 and 4) and place each argument in the slot its branch reads; the general
 * constructor leaves kind and slot order to the caller.
 */
package app.lifecycle

import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityManager
import androidx.work.impl.WorkDatabase
import app.background.ThreadUtils
import app.common.IoUtils
import app.crash.CrashShield
import app.crashmeta.ContactButtonPresenter
import app.crashstore.SessionMetadataStore
import app.crashstore.UserDataJson
import app.ml.PredictionModels
import app.ml.PredictionTask
import app.parcel2.FacebookSession
import app.tasks.SchedulingRunnable
import app.transport.TransportEvent
import app.transport.TransportTarget
import app.transport.api.ScheduleCallback
import app.transport.cct.CctBackend
import app.transport.scheduling.EventScheduler
import app.transport.store.EventStore
import app.work.SchedulerRegistry
import app.work.WorkScheduler
import app.workconfig.WorkConfiguration
import app.workmodel.WorkEvent
import io.didomi.sdk.km_2
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

// kind selects which deferred task run() executes with the four stored arguments
class TaskRunnable : Runnable {
    /**
     * 0 to 6 select named branches; any other value writes session metadata in the last branch.
     */
    @JvmField val kind: Int
    /**
     * Constructors and branches refer to the slots by name, not by declaration order; kinds 0 and
     * 4 put the tracker or manager in arg3.
     */
    @JvmField val arg0: Any?
    @JvmField val arg3: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?

    constructor(view: View, manager: AccessibilityManager, first: String, second: String) {
        // Fixes kind 4, with the AccessibilityManager in arg3 and the two strings in arg1 and
        // arg2, the slots case 4 reads.
        this.kind = 4
        arg0 = view
        arg3 = manager
        arg1 = first
        arg2 = second
    }

    /**
     * General form with kind last; the caller must supply arguments of the types and order the
     * chosen branch casts to.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Used for kind 0; the tracker goes into arg3 and the path id into arg2.
     */
    constructor(viewData: JSONObject, buttonText: String, listener: ViewClickTracker, pathId: String) {
        this.kind = 0
        arg0 = viewData
        arg1 = buttonText
        arg3 = listener
        arg2 = pathId
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val viewData = arg0 as JSONObject
                val buttonText = arg1 as String
                val listener = arg3 as ViewClickTracker
                val pathId = arg2 as String
                // Builds features from the lowercased app name, the view JSON, the button text and
                // the tracker's screen name, then predicts on a one-element batch. The first
                // result is cached under pathId and handled unless it is "other": a result of
                // "other" is cached but not processed. Only non-Exception throwables reach
                // recordCrash.
                if (!CrashShield.isCrashed(ViewClickTracker::class.java)) {
                    try {
                        try {
                            val appName = (ThreadUtils.getAppName(FacebookSession.getApplicationContext()) as String)
                                .lowercase(Locale.getDefault())
                            val denseFeatures = AdInfoSerializer.getDenseFeatures(appName, viewData)
                            val textFeature = AdInfoSerializer.getTextFeature(buttonText, listener.screenName, appName)
                            // Without dense features, or when predict returns null, nothing is
                            // cached.
                            if (denseFeatures != null) {
                                val predictions = PredictionModels.predict(
                                    PredictionTask.MTML_APP_EVENT_PREDICTION, arrayOf(denseFeatures), arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    val prediction = predictions[0]
                                    CacheFormat.addPrediction(pathId, prediction)
                                    if (prediction != "other") {
                                        AdInfoSerializer.processPredictedResult(prediction, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(ViewClickTracker::class.java, e)
                    }
                }
            }
            // Cancels the work spec on each scheduler first, then schedules again through
            // SchedulerRegistry with the same scheduler list, configuration and database.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val schedulers = arg0 as List<WorkScheduler>
                for (scheduler in schedulers) {
                    scheduler.cancel((arg1 as WorkEvent).workSpecId)
                }
                SchedulerRegistry.schedule(arg2 as WorkConfiguration, arg3 as WorkDatabase, schedulers)
            }
            // Looks up the backend named by the target. The callback gets an
            // IllegalArgumentException if none is registered, null after a SchedulingRunnable with
            // the decorated event runs inside the store's critical section, or any Exception
            // thrown along the way.
            2 -> {
                val target = arg1 as TransportTarget
                val backendName = target.backendName
                val callback = arg2 as ScheduleCallback
                val event = arg3 as TransportEvent
                val scheduler = arg0 as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = (backend as CctBackend).decorate(event)
                        (scheduler.guard as EventStore).runCriticalSection(
                            SchedulingRunnable(scheduler, target, decoratedEvent, 9)
                        )
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            // Kinds 3 and 4 call different km_2 methods with the same four values; kind 4 passes
            // the AccessibilityManager second.
            3 -> km_2.c(arg0 as View, arg1 as String, arg2 as String, arg3 as String)
            4 -> km_2.b(arg0 as View, arg3 as AccessibilityManager, arg1 as String, arg2 as String)
            5 -> {
                val window = arg0 as Window
                // peekDecorView returns null before the window's decor view exists; in that case
                // neither the window callback nor the first-draw listener is installed.
                val view = window.peekDecorView()
                if (view != null) {
                    window.callback = arg1 as Window.Callback
                    FirstDrawDoneListener.registerForNextDraw(view, arg2 as Runnable, arg3 as BuildInfoProvider)
                }
            }
            6 -> {
                val view = arg0 as View
                val canvas = arg1 as Canvas
                val logger = arg2 as ILogger
                val latch = arg3 as CountDownLatch
                try {
                    try {
                        // Draw failures are logged at ERROR rather than thrown, and the finally
                        // block counts the latch down on every path, so any thread awaiting it is
                        // released.
                        view.draw(canvas)
                    } catch (e: Throwable) {
                        logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e)
                    }
                } finally {
                    latch.countDown()
                }
            }
            else -> {
                // Writes session metadata in three independent steps: user-id JSON when an id is
                // set, key data when the map is non-empty, and rollouts when the list is
                // non-empty. Example: a null user id with two keys and no rollouts writes only the
                // key data.
                val userMetadata = arg0 as ContactButtonPresenter
                val currentUserId = (userMetadata.userId as AtomicMarkableReference<*>).reference as String?
                val sessionId = arg1 as String
                val store = userMetadata.metaDataStore as SessionMetadataStore
                if (currentUserId != null) {
                    val userId = (userMetadata.userId as AtomicMarkableReference<*>).reference as String?
                    val file = store.files.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    try {
                        val json: JSONObject = UserDataJson()
                        json.put("userId", userId)
                        val serialized = json.toString()
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), SessionMetadataStore.CHARSET))
                        writer.write(serialized)
                        writer.flush()
                    } catch (e: Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        IoUtils.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }
                val keys = arg2 as Map<*, *>
                if (!keys.isEmpty()) {
                    store.writeKeyData(sessionId, keys, false)
                }
                val rollouts = arg3 as List<*>
                if (!rollouts.isEmpty()) {
                    store.writeRollouts(sessionId, rollouts)
                }
            }
        }
    }
}
