/*
 * Packs a task kind and two untyped arguments into one Runnable, so a single class can carry many
 * small deferred jobs. run() switches on kind and casts arg0 and arg1 to the types that branch
 * expects. Each branch then either forwards them to a static helper or does a short inline job,
 * such as notifying listeners, releasing a latch or choosing between a static map image and a live
 * map. The creator must pair each kind with arguments of the right types and order, because a
 * mismatch only shows up as a ClassCastException when the task runs.
 */
package app.lifecycle

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.Processor
import app.activity.Activity2
import app.advertiser.SwitchFunction
import app.concurrency.ActivityNavigator
import app.concurrent.IndexedRunnable
import app.coroutines.ContinuationHandle
import app.crash.CrashShield
import app.crashmeta.ContactButtonPresenter
import app.crashstore.RolloutRecord
import app.filter.RecentSearchView
import app.flow.ProcessorContinuation
import app.locality.LocationTypeIndex
import app.usecase.AppServiceLocator
import app.login.ContactAgencyViewModelFactory
import com.braze.images.f
import io.sentry.DefaultCompositePerformanceCollector
import io.sentry.Scopes
import io.sentry.SentryTracer
import it.mivenia.android.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import maps.MapObjectsRenderer
import app.player.PlayerEvent
import player.PlayerState
import app.reports.TaskCoordinator
import app.result.ResultListener
import app.result.tracker.ResultEvent
import app.rolloutdata.AssignmentData
import app.rolloutdata.Item
import app.rollouts.RolloutsHolder
import app.search.SearchFromMapTracker
import app.sparse.SparseEntry
import app.sparse.SparseHelper
import app.state.SearchState
import app.transport.TransportRegistry
import app.transport.TransportTarget
import app.transport.api.SendPriority
import app.usecase.SearchModelHolder
import app.work.WorkToken
import app.workbackground.FilterHolder
import app.workers.WorkerSet
import app.core.FilterCheckRepositories
import app.core.MultiPurposeHelper
import app.workmodel.WorkEvent
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.maps.MapView
import io.didomi.sdk.d7_2
import io.didomi.sdk.eg_2
import io.didomi.sdk.events.Event
import io.didomi.sdk.fj_2
import io.didomi.sdk.gk_2
import io.didomi.sdk.kh_2
import io.didomi.sdk.km_2
import io.didomi.sdk.nk
import io.didomi.sdk.p3_2
import io.didomi.sdk.pf_2
import io.didomi.sdk.qm_2
import io.didomi.sdk.sf_2
import io.didomi.sdk.t6_2
import io.didomi.sdk.ti
import io.didomi.sdk.zf_2
import io.sentry.b0_2
import java.util.concurrent.CountDownLatch

// kind selects which deferred task run() executes with the two stored arguments
class DispatchRunnable : Runnable {
    /**
     * Set once at construction: 0 to 28 each pick a named branch in run(), and any other value
     * falls to the last branch.
     */
    @JvmField val kind: Int
    /**
     * These slots have no fixed type and every branch casts them. Kinds 7, 17 and 24 read the main
     * object from arg1 and the string from arg0, so slot order matters per kind.
     */
    @JvmField val arg0: Any?
    @JvmField val arg1: Any?

    constructor(kind: Int, arg0: Any?, arg1: Any?) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
    }

    /**
     * Sets the same three fields as the primary constructor, with the parameters reordered; this
     * overload is chosen when the first argument is statically a String.
     */
    constructor(arg0: String, kind: Int, arg1: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg0 = arg0
    }

    override fun run() {
        when (this.kind) {
            // Passes an empty float array where TaskRunnable kind 0 passes the dense features it
            // computed.
            0 -> AdInfoSerializer.processPredictedResult(arg0 as String, arg1 as String, FloatArray(0))
            1 -> {
                // Rebuilds the transport's target at HIGHEST send priority and has the registry's
                // uploader log and update state for it with 1, before the latch below counts down.
                val reportQueue = arg0 as TaskCoordinator
                try {
                    val transport = reportQueue.transport
                    val target = (transport.target as TransportTarget).withPriority(SendPriority.HIGHEST)
                    TransportRegistry.getInstance().uploader.logAndUpdateState(target, 1)
                } catch (ignored: Exception) {
                    // sending is best-effort; the latch is released either way
                }
                (arg1 as CountDownLatch).countDown()
            }
            // run{} scopes the reads of inAppMessage, inAppMessageView and the lifecycle listener
            // to the wrapper itself, and attaches them to the ViewGroup passed in arg1.
            2 -> (arg0 as DefaultInAppMessageViewWrapper).run { addInAppMessageViewToViewGroup(arg1 as ViewGroup, inAppMessage, inAppMessageView, inAppMessageViewLifecycleListener) }
            3 -> {
                val loginLogger = arg0 as ContactAgencyViewModelFactory
                val bundle = arg1 as Bundle
                // Skips the heartbeat when CrashShield reports the class as crashed; a Throwable
                // from logging is recorded against the class rather than thrown to the caller.
                if (!CrashShield.isCrashed(ContactAgencyViewModelFactory::class.java)) {
                    try {
                        loginLogger.eventLogger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(ContactAgencyViewModelFactory::class.java, e)
                    }
                }
            }
            4 -> {
                val processor = arg0 as Processor
                val workId = arg1 as WorkEvent
                // Holds the processor's lock while iterating its outer listeners and calls
                // onExecuted(workId, false) on each.
                synchronized(processor.lock) {
                    for (listener in processor.outerListeners) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            // Makes the image container visible, then shows a static map image, a live MapView of
            // the search areas, or neither.
            5 -> {
                val recentSearch = arg0 as RecentSearchView
                recentSearch.imageContainer.visibility = View.VISIBLE
                val imageView = recentSearch.imageView
                val mapView = recentSearch.mapView
                val dimensionPixelSize = imageView.resources.getDimensionPixelSize(R.dimen.dispatch_runnable_dimension_pixel_size)
                val mapHandler = AppServiceLocator.createSessionTracker()
                val searchModel = arg1 as SearchModelHolder
                val location = searchModel.location
                // A missing location rules out any map. Type indices 1 to 3 depend on the
                // static-map flag, and every other index, including -1 for a null type, passes
                // this first check.
                val canShowMap: Boolean
                if (location == null) {
                    canShowMap = false
                } else {
                    val type = location.type
                    val typeIndex: Int
                    if (type == null) {
                        typeIndex = -1
                    } else {
                        typeIndex = LocationTypeIndex.`$SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type`[type.ordinal]
                    }
                    if (typeIndex != 1 && typeIndex != 2 && typeIndex != 3) {
                        canShowMap = true
                    } else {
                        canShowMap = SearchFromMapTracker.config.isStaticMapEnabled()
                    }
                }
                if (canShowMap) {
                    val currentLocation = searchModel.location
                    var showImage = true
                    if (currentLocation != null) {
                        val type = currentLocation.type
                        var typeIndex = -1
                        if (type != null) {
                            typeIndex = LocationTypeIndex.`$SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type`[type.ordinal]
                        }
                        // Second pass over the same location: indices 1 to 3 again follow the
                        // static-map flag, 4 and 5 need a non-empty static-map key, and any other
                        // index gets no image. Example: a null type gives -1, passes canShowMap,
                        // then hasImage is false, so the areas branch decides between a live map
                        // and a reset.
                        val hasImage: Boolean
                        if (typeIndex != 1 && typeIndex != 2 && typeIndex != 3) {
                            if (typeIndex == 4 || typeIndex == 5) {
                                hasImage = SearchFromMapTracker.config.getStaticMapKey().length > 0
                            } else {
                                hasImage = false
                            }
                        } else {
                            hasImage = SearchFromMapTracker.config.isStaticMapEnabled()
                        }
                        if (!hasImage) {
                            showImage = false
                        }
                    } else {
                        showImage = false
                    }
                    if (showImage) {
                        val context = imageView.context
                        // Called with the image view's current width, the dimension resource, the
                        // screen density and 1, before imageUrl is read from the model.
                        mapHandler.buildStaticMapUrl(
                            context, currentLocation!!, searchModel, imageView.width, dimensionPixelSize,
                            imageView.resources.displayMetrics.density, 1
                        )
                        val imageUrl = searchModel.imageUrl
                        val helper = MultiPurposeHelper(recentSearch, imageView, mapView, 24)
                        // With no image URL both views are reset through the helper's secondary
                        // and tertiary views; otherwise the URL is loaded with a SwitchFunction
                        // built on the helper.
                        if (imageUrl == null) {
                            RecentSearchView.resetImage(helper.secondary as ImageView, helper.tertiary as View)
                        } else {
                            ActivityNavigator.loadImage(imageView, imageUrl, null, builder = SwitchFunction(helper, 9))
                        }
                        // The image path and the map path each show one of the two views and hide
                        // the other.
                        imageView.visibility = View.VISIBLE
                        mapView.visibility = View.GONE
                    } else {
                        // With no image, an empty area list resets both views; otherwise the
                        // MapView is created and MapObjectsRenderer receives the areas when the
                        // map is ready.
                        val areas = searchModel.areas
                        if ((areas as List<*>).isEmpty()) {
                            RecentSearchView.resetImage(imageView, mapView)
                        } else {
                            AppServiceLocator.createSessionTracker()
                            val map = mapView as MapView
                            // MapView needs onCreate forwarded before getMapAsync; null means no
                            // saved state is restored.
                            map.onCreate(null)
                            map.getMapAsync(MapObjectsRenderer(areas, map))
                            mapView.visibility = View.VISIBLE
                            imageView.visibility = View.GONE
                        }
                    }
                } else {
                    // Reached when there is no location, or when indices 1 to 3 come with static
                    // maps disabled.
                    RecentSearchView.resetImage(imageView, mapView)
                }
            }
            // Casts the holder's launcher to FilterCheckRepositories, then stops the token's work
            // with argument 3.
            6 -> ((arg0 as FilterHolder).launcher as FilterCheckRepositories).stopWork(arg1 as WorkToken, 3)
            7 -> {
                // Here arg1 holds the player event and arg0 the string value, the reverse of kind
                // 8; every listener of the event's web view gets the web view's instance and the
                // value.
                val playerEvent = arg1 as PlayerEvent
                val value = arg0 as String
                val webView = playerEvent.webView
                for (listener in webView.listeners) {
                    listener.onValue(webView.instance, value)
                }
            }
            8 -> {
                // Sends the new PlayerState to each listener of the web view, together with the
                // same instance that kind 7 passes.
                val playerEvent = arg0 as PlayerEvent
                val state = arg1 as PlayerState
                val webView = playerEvent.webView
                for (listener in webView.listeners) {
                    listener.onStateChange(webView.instance, state)
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = arg0 as List<ResultListener>
                // Forwards the event's currentState to every listener in list order; an empty list
                // does nothing.
                for (listener in listeners) {
                    listener.onValueChanged((arg1 as ResultEvent).currentState)
                }
            }
            10 -> f.a(arg0 as Bitmap, arg1 as ImageView)
            // Resumes the continuation with Unit on the given dispatcher without dispatching
            // again; kind 14 does the same through ProcessorContinuation.
            11 -> (arg0 as ContinuationHandle).resumeUndispatched(arg1 as CoroutineDispatcher, Unit)
            // Turns each rollout assignment into a RolloutRecord and replaces the holder's
            // rollouts under its lock. Only when update reports a change does it submit the
            // current rollouts for a disk write on the background workers.
            12 -> {
                val holder = arg0 as SearchState
                val rolloutsState = arg1 as Item
                val userMetadata = holder.userMetadata as ContactButtonPresenter
                val assignments = rolloutsState.assignments
                val records = assignments.map { entry ->
                    val assignment = entry as AssignmentData
                    val rolloutId = assignment.rolloutId
                    val parameterKey = assignment.parameterKey
                    var parameterValue = assignment.parameterValue
                    val variantId = assignment.variantId
                    val templateVersion = assignment.templateVersion
                    // parameter values are capped at 256 characters
                    if (parameterValue.length > 256) {
                        // For example, a 300-character value keeps its first 256 characters;
                        // values of 256 characters or fewer stay as they are.
                        parameterValue = parameterValue.substring(0, 256)
                    }
                    // The template version is passed first here, unlike the order in which the
                    // fields are read above.
                    RolloutRecord(templateVersion, rolloutId, parameterKey, parameterValue, variantId)
                }
                val rollouts = userMetadata.rolloutsState as RolloutsHolder
                // Update and snapshot both happen while holding the holder's monitor, so they are
                // taken together relative to any other code that locks the same holder.
                synchronized(rollouts) {
                    if ((userMetadata.rolloutsState as RolloutsHolder).update(records)) {
                        val current = (userMetadata.rolloutsState as RolloutsHolder).getRollouts()
                        (userMetadata.backgroundWorkers as WorkerSet).diskWrite.submit(IndexedRunnable(8, userMetadata, current))
                    }
                }
                // The debug line is only written when the FirebaseCrashlytics tag is loggable at
                // DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
                }
            }
            // Adds a lifecycle observer that, on ON_CREATE, gives the activity's
            // onBackInvokedDispatcher to the OnBackPressedDispatcher in arg1; other events are
            // ignored.
            13 -> (arg0 as Activity2).let { activity -> activity.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event -> if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) (arg1 as OnBackPressedDispatcher).setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher) }) }
            14 -> ((arg0 as CancellableContinuation<Unit>) as ProcessorContinuation).resumeUndispatched(arg1 as CoroutineDispatcher, Unit)
            15 -> SparseHelper.applyTo(arg0 as SparseEntry, arg1 as LongSparseArray<*>)
            // Kinds 16 to 27 only cast and forward to static helpers; kinds 17 and 24 pass arg1
            // first.
            16 -> d7_2.b(arg0 as d7_2, arg1 as Event)
            17 -> eg_2.f(arg1 as t6_2, arg0 as String)
            18 -> fj_2.l0(arg0 as RecyclerView, arg1 as fj_2)
            19 -> gk_2.m0(arg0 as RecyclerView, arg1 as gk_2)
            20 -> kh_2.m0(arg0 as RecyclerView, arg1 as kh_2)
            21 -> km_2.d(arg0 as View, arg1 as io.didomi.sdk.a_2)
            22 -> nk.b(arg0 as TextView, arg1 as GradientDrawable)
            23 -> pf_2.l0(arg0 as RecyclerView, arg1 as pf_2)
            24 -> qm_2.b(arg1 as WebView, arg0 as String)
            25 -> sf_2.l0(arg0 as RecyclerView, arg1 as sf_2)
            26 -> ti.l0(arg0 as View, arg1 as p3_2)
            27 -> zf_2.l0(arg0 as RecyclerView, arg1 as zf_2)
            28 -> (arg0 as DefaultCompositePerformanceCollector).n(arg1 as SentryTracer)
            else -> {
                // Any kind not matched above lands here: the shutdownTimeoutMillis read from
                // arg0.k() is passed to d on arg1.
                val shutdownTimeoutMillis = (arg0 as Scopes).k().shutdownTimeoutMillis
                (arg1 as b0_2).d(shutdownTimeoutMillis)
            }
        }
    }
}
