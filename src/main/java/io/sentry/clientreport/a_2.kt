/*
 * Wraps one untyped object, held in a_7, and implements many unrelated callbacks and data sources
 * on top of it. Each constructor stores a different kind of object there, and the methods that use
 * it cast a_7 to the one type they work with. A holder can therefore only serve the methods that
 * match what it was built with; any other method fails its cast with a ClassCastException. Most
 * methods pass their work straight to that object, such as the map's remote UI settings, an
 * activity's menu panels, a user DAO or a crash report controller. Four suspend methods wrap their
 * outcome in Success or Failure and rethrow only cancellation, and registerBreadcrumbHandler is
 * the one method that replaces a_7 after construction.
 */
package io.sentry.clientreport

import ads.list.FlowAdapter
import analytics.AnalyticsEventReceiver
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.N0_2
import appcompatdelegate.ActivityDelegate
import appcompatdelegate.PanelState
import binder.BaseProxy
import breadcrumbs.BreadcrumbSource
import cacheresults.CachedEntryResult
import cachesession.CacheSession
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.Tasks
import contentcache.CacheRequest
import contentcache.ContentCache
import coroutines.CoroutineLauncher
import crashreports.BreadcrumbLogger
import crashreports.BreadcrumbWriteTask
import crashreports.ReportController
import app.handlers.DispatchHandler
import drawevents.AreaSearchSelected
import drawevents.PointSearchSelected
import it.mivenia.android.R
import search2.QueryDatabase
import facebook.FacebookSdk
import app.continuations.WrappedSuspendCollector2
import formatting.DateLabelFormatter
import geometry.GeoBounds
import app.shared.TypedHelper
import imagerequests.ImageLoadRequest
import io.sentry.android.core.B_2
import io.sentry.util.e_2
import it.mivenia.android.data.network.ApiServerException
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.profile.data.UserNotFoundException
import it.mivenia.android.search.data.entity.Search
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import logging.Logger
import lookup.CacheLookup
import mapregion.MapVisibleArea
import mapsbinder.UiSettingsProxy
import mapsdata.MapsDataSource
import mapsearch.DrawMode
import mapui.MapUiSettings
import mapviewport.VisibleRegionProvider
import menu.MenuModel
import menu.MenuModelCallback
import menu.MenuPresenterListener
import menuproviders.MenuItemHandler
import numbers.NumberParsing
import org.json.JSONException
import org.json.JSONObject
import outcome.Failure
import app.usecase.Success
import app.filter.RecentSearchView
import remote.RemoteListSource
import responses.ResponseUtils
import roomflow.ObservedQueryFlow
import roomflow.RoomSqlQuery
import roomquery.QueryAcquirer
import schedulers.IoScheduler
import searchbar.SearchExpandListener
import searchruntime.SearchRuntimeEnvironmentFactory
import app.search7.SearchUtils
import tasks.PendingTask
import tasks.SuccessTaskContinuation
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import app.label.AnalyticsEvent
import ui.ImageLoadCallback
import app.user.data.UserDao
import app.user.data.UserQueryCallable
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import userdata.UserDataSource

/**
 * TaskContinuation and SuccessTaskContinuation both name their method then, so the two overloads
 * below differ only in parameter type: PendingTask versus Any?.
 */
class a_2 : MenuPresenterListener, CacheLookup, TaskCompleteListener,
    MenuModelCallback, ImageLoadCallback, SearchExpandListener, VisibleRegionProvider, BreadcrumbSource,
    AnalyticsEventReceiver, TaskContinuation, SuccessTaskContinuation, DateLabelFormatter, UserDataSource {

    @JvmField
    var a_7: Any? = null

    /** The wrapped object ([a_7]), such as a map's UI settings. */
    val delegate: Any? get() = a_7

    /**
     * This serves every wrapped type without a constructor of its own, such as a MapVisibleArea,
     * an ActionMenuView, an ActivityDelegate or a list. Nothing checks the type until a method
     * casts it.
     */
    constructor(o: Any?) {
        a_7 = o
    }

    // The second argument is ignored.
    constructor(o: Any?, o1: Any?) {
        a_7 = o
    }

    constructor(environment: QueryDatabase) {
        a_7 = environment
    }

    constructor(userDao: UserDao) {
        a_7 = userDao
    }

    /**
     * Chooses the wrapped object by code: 10 opens the Facebook SDK's private AccessTokenManager
     * preferences, 25 creates an empty HashSet, and every other value stores e_2(B_2(5)).
     */
    constructor(i1: Int) {
        when (i1) {
            10 -> {
                val sharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                a_7 = sharedPreferences
            }

            25 -> a_7 = HashSet<Any?>()
            else -> a_7 = e_2(B_2(5))
        }
    }

    constructor(searchRuntimeEnvironmentFactory: SearchRuntimeEnvironmentFactory) {
        a_7 = searchRuntimeEnvironmentFactory
    }

    /**
     * Leaves a_7 null, so onEvent drops every event until registerBreadcrumbHandler stores a
     * logger.
     */
    constructor()

    /**
     * True when the app sends alerts for saved searches (the app config's flag); the saved search
     * screens only offer what depends on alerts when it is.
     */
    fun isEnabled(): Boolean = app.usecase.AppServiceLocator.getConfig().isSavedSearchAlertsEnabled()

    /**
     * The current user read from the [UserDao] this holder was built with, once per collection;
     * null while no user is signed in.
     */
    override val user: Flow<User?>
        get() = flow {
            emit((a_7 as UserDao).getCurrentUser() as User?)
        }

    /**
     * Forwards the mode change to the ActionMenuView's v callback; when v is null the change is
     * ignored.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val callback = (a_7 as ActionMenuView).v

        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Replaces whatever a_7 held with the logger, so onEvent writes breadcrumbs only after this
     * call. The debug line is written only when the FirebaseCrashlytics tag is loggable at level
     * 3.
     */
    override fun registerBreadcrumbHandler(receiver: BreadcrumbLogger) {
        a_7 = receiver

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null as Throwable?)
        }
    }

    /**
     * Closes the panel that shows this menu. For a submenu, the search matches the root menu
     * instead; that panel is reported closed together with the root menu and then closed with
     * true, whatever z is. For a top-level menu, the panel is closed with z as given. When panels
     * is null or no panel holds the menu, nothing happens.
     */
    override fun onCloseMenu(menu: MenuModel, z: Boolean) {
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val menuToClose = if (isSubMenu) rootMenu else menu
        val delegate = a_7 as ActivityDelegate
        val panels = delegate.panels
        val count = panels?.size ?: 0
        var panel: PanelState? = null

        // Matches by identity: the first panel holding exactly this menu object wins, and null
        // entries are skipped.
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === menuToClose) {
                panel = candidate
                break
            }
        }

        if (panel != null) {
            if (isSubMenu) {
                delegate.onPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
                return
            }
            delegate.closePanel(panel, z)
        }
    }

    /**
     * Each corner getter (nearLeft, nearRight, farLeft, farRight) reads one corner of the
     * MapVisibleArea and returns it converted by T1_2.z.
     */
    override fun nearLeft(): LatLng {
        val area = a_7 as MapVisibleArea

        return T1_2.z(area.nearLeft)
    }

    /**
     * Runs when the search field collapses. It hides the location map, stores an empty address
     * query and posts one analytics event for the draw mode, AREA or POINT; any other mode posts
     * nothing.
     */
    override fun onCollapse() {
        val activity = a_7 as SearchLocationOnMapActivity

        CollectionUtils.showSearchLocationMap(activity, false, false)

        activity.viewModel.queryState.update("", "key_address_query")

        val viewModel = activity.viewModel
        val event: AnalyticsEvent? = when (viewModel.drawMode) {
            DrawMode.AREA -> AreaSearchSelected
            DrawMode.POINT -> PointSearchSelected
            else -> null
        }

        if (event != null) {
            viewModel.events.post(event)
        }
    }

    override fun farRight(): LatLng {
        val area = a_7 as MapVisibleArea

        return T1_2.z(area.farRight)
    }

    /**
     * Turns an analytics event into a crash breadcrumb. The JSON from u gets the $A$: prefix, is
     * stamped with milliseconds since the core's startTime and is queued on the disk write worker
     * rather than written on the calling thread. A null logger drops the event. A JSONException
     * from a bundle value is logged, and that event is dropped too.
     */
    override fun onEvent(bundle: Bundle, str: String) {
        val logger = a_7 as BreadcrumbLogger?

        if (logger != null) {
            try {
                val message = "\$A\$:" + u(bundle, str)
                val core = logger.core
                // Example: a startTime of 1000 and a current clock of 4500 store a timestamp of
                // 3500.
                val timestamp = System.currentTimeMillis() - core.startTime
                core.crashWorkers.diskWriteWorker.submit(BreadcrumbWriteTask(core, timestamp, message, 0))
            } catch (exception: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    /**
     * Counterpart of onCollapse: it shows the map with the first flag true, but it neither touches
     * the query nor posts an event.
     */
    override fun onExpand() {
        CollectionUtils.showSearchLocationMap(a_7 as SearchLocationOnMapActivity, true, false)
    }

    override fun nearRight(): LatLng {
        val area = a_7 as MapVisibleArea

        return T1_2.z(area.nearRight)
    }

    /**
     * Only a root menu is reported, and only when the delegate has an action bar and a window
     * callback and is not destroyed; the callback then gets feature id 108. The method returns
     * true in every case.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        if (menu === menu.getRootMenu()) {
            val delegate = a_7 as ActivityDelegate
            if (delegate.hasActionBar) {
                val callback = delegate.window.callback
                if (callback != null && !delegate.isDestroyed) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }

        return true
    }

    /**
     * Looks up the request's key in the session's cache. Marking the session active and the find
     * both run under the cache's lock, so no other code locking the cache runs between them. A hit
     * comes back wrapped with code 2; a miss returns null.
     */
    fun j(): CachedEntryResult? {
        val session = a_7 as CacheSession
        val cache = session.cache as ContentCache

        val entry = synchronized(cache) {
            session.setActive(true)
            cache.find((session.request as CacheRequest).key)
        }

        if (entry != null) {
            return CachedEntryResult(entry, 2)
        }

        return null
    }

    /**
     * Fetches the remote list and unwraps its body with ResponseUtils.bodyOrThrow. An empty list
     * is turned into an ApiServerException, so Success always holds at least one item.
     * CancellationException is rethrown so that coroutine cancellation still propagates; anything
     * else thrown, including by bodyOrThrow, becomes Failure.
     */
    suspend fun k(): Any {
        return try {
            val collection = ResponseUtils.bodyOrThrow((a_7 as RemoteListSource).fetch()) as Collection<*>
            if (collection.isEmpty()) {
                throw ApiServerException(null as String?)
            }
            Success(collection as List<*>)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    override fun farLeft(): LatLng {
        val area = a_7 as MapVisibleArea

        return T1_2.z(area.farLeft)
    }

    /**
     * Reads the signed-in user; a null user, or one whose id is null, becomes a
     * UserNotFoundException. Unlike p, every Failure is also logged under the UserDiskDataSource
     * tag before it is returned, while cancellation is rethrown without logging.
     */
    suspend fun m(): app.usecase.Result2<Any?> {
        val result = try {
            val user = (a_7 as UserDao).getCurrentUser()
            if (user?.id == null) {
                throw UserNotFoundException()
            }
            Success(user)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }

        if (result is Failure) {
            Logger.error("UserDiskDataSource", result.throwable)
        }

        return result
    }

    /**
     * Returns the maps URL as Success. A null maps object or a null url makes url!! throw a
     * NullPointerException, which the catch turns into Failure, so callers never receive
     * Success(null).
     */
    suspend fun n(): Any {
        return try {
            val maps = (a_7 as MapsDataSource).getMaps()
            val url = maps?.url
            Success(url!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    /** Same as [o]: the name of a saved search, the label with the last view date when unnamed. */
    fun buildSearchTitle(name: String?, lastViewTimestamp: String?): String = o(name, lastViewTimestamp)

    /**
     * Returns a non-null name unchanged. Otherwise it joins the search_of string, a space and a
     * date formatted by SearchUtils.dateFormat. The date is the second argument when
     * NumberParsing.toLongOrNull returns a value for it, and the current time when the argument is
     * null or yields null. Example: a null name and "5000" give the label, a space and the instant
     * 5000 ms after the epoch.
     */
    fun o(optString: String?, optString2: String?): String {
        var result = optString

        if (result == null) {
            val timestamp: Long? = if (optString2 != null) {
                NumberParsing.toLongOrNull(optString2)
            } else null
            val environment = a_7 as QueryDatabase

            if (timestamp == null) {
                return N0_2.i(
                    QueryDatabase.query(environment, R.string.search_of, arrayOf<Any?>()),
                    " ",
                    SearchUtils.dateFormat.format(System.currentTimeMillis())
                )
            }
            result = N0_2.i(
                QueryDatabase.query(environment, R.string.search_of, arrayOf<Any?>()),
                " ",
                SearchUtils.dateFormat.format(timestamp)
            )
        }

        return result
    }

    /**
     * Each completed task counts the latch down once; threads waiting on it are released when the
     * count reaches zero.
     */
    override fun onComplete(task: PendingTask) {
        (a_7 as CountDownLatch).countDown()
    }

    /**
     * On a failed image load, resets the image view together with its fallback view. A successful
     * load needs no action, so onSuccess is empty.
     */
    override fun onError() {
        val request = a_7 as ImageLoadRequest

        RecentSearchView.resetImage(request.imageView as ImageView, request.fallbackView as View)
    }

    override fun onSuccess() {
    }

    /**
     * Works like m, but for the user with the given id and without logging. A null user or a null
     * id becomes a UserNotFoundException inside Failure.
     */
    suspend fun p(longExtra: Long): Any {
        return try {
            val user = (a_7 as UserDao).getUser(longExtra)
            if (user?.id == null) {
                throw UserNotFoundException()
            }
            Success(user)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (a_7 as ActionMenuView).A

        if (listener != null) {
            val toolbar = (listener as DispatchHandler).toolbar as Toolbar
            val iterator = toolbar.G.b.iterator()
            var handledByProvider = false

            while (iterator.hasNext()) {
                if ((iterator.next() as MenuItemHandler).onMenuItemSelected(item)) {
                    handledByProvider = true
                    break
                }
            }

            val handled = if (handledByProvider) {
                true
            } else {
                toolbar.I?.onMenuItemClick(item) ?: false
            }

            return handled
        }

        return false
    }

    /**
     * Converts the MapVisibleArea's latLngBounds with z1_2.R; r returns the same result.
     */
    override fun bounds(): GeoBounds {
        val area = a_7 as MapVisibleArea

        return z1_2.R(area.latLngBounds)
    }

    /** Same as [bounds]: the map area on screen. */
    fun r(): GeoBounds = bounds()

    /**
     * Builds a flow for the row with is_current = 1. The query, the table name User and a
     * UserQueryCallable built with argument 2 go into an ObservedQueryFlow on the DAO's database,
     * which is then adapted and wrapped. Unlike user, which reads once per collection, this hands
     * the User table to the observing flow.
     */
    fun s(): WrappedSuspendCollector2 {
        val userDao = a_7 as UserDao
        val query: RoomSqlQuery = QueryAcquirer.acquire(0, "SELECT * FROM User WHERE is_current = 1")
        val tables = arrayOf("User")
        val callable = UserQueryCallable(userDao, query, 2)
        val flow = ObservedQueryFlow(false, userDao.database, tables, callable, null)

        return WrappedSuspendCollector2(FlowAdapter(flow), 2)
    }

    /**
     * Runs create through CoroutineLauncher.runOn on IoScheduler.instance and returns whatever it
     * gives. Unlike k, m, n and p, nothing here is wrapped in Success or Failure.
     */
    suspend fun t(search: Search, str: String, i1: Int): Any? =
        CoroutineLauncher.runOn(IoScheduler.instance) {
            (a_7 as SearchRuntimeEnvironmentFactory).create(search, str, i1)
        }

    /**
     * Ignores the finished task and completes with a new ArrayList holding the wrapped list's
     * elements. Later adds or removes on one list therefore do not show in the other.
     */
    override fun then(task: PendingTask): Any? {
        val list = ArrayList<Any?>()
        list.addAll(a_7 as List<Any?>)

        return Tasks.forResult(list)
    }

    /**
     * Runs once the app settings arrive. With null settings, cached reports cannot be sent, so it
     * logs and completes with null. Otherwise the steps run in a fixed order: reports are
     * prepared, then sendReports is called with the background executor, and only then is
     * unsentReportsHandled resolved.
     */
    override fun then(o: Any?): PendingTask? {
        if (o == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as Throwable?)
            return Tasks.forResult(null)
        }

        val helper = a_7 as TypedHelper
        ReportController.prepareReports(helper.controller as ReportController)
        val controller = helper.controller as ReportController
        controller.reportingCoordinator.sendReports(controller.backgroundWorkers.executor, null)
        controller.unsentReportsHandled.trySetResult(null)

        return Tasks.forResult(null)
    }

    /**
     * Writes the flag as 1 or 0 to call 8 of the remote UI settings. A RemoteException is rethrown
     * unchecked as RuntimeRemoteException, as in each binder helper below.
     */
    fun v(b: Boolean) {
        val settings = a_7 as MapUiSettings

        try {
            val proxy: BaseProxy = settings.delegate as UiSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (b) 1 else 0)
            proxy.transact(parcel, 8)
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    /**
     * The map controls the app's maps start with: [w] and [y] turned off, and [x] (the my-location
     * button) off, as the map screens set them one by one.
     */
    fun applyDefaults() {
        w()
        y()
        x(false)
    }

    /** Shows the my-location button ([x] on). */
    fun enableMyLocation() = x(true)

    /** Sends [enabled] as call [setCode] of the remote UI settings. */
    private fun setUiFlag(setCode: Int, enabled: Boolean) {
        val proxy = (a_7 as MapUiSettings).delegate as UiSettingsProxy
        try {
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, setCode)
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    /** Reads the flag of call [getCode] of the remote UI settings. */
    private fun uiFlag(getCode: Int): Boolean {
        // transactForResult returns the reply parcel, in which any nonzero int reads as true. The
        // reply is recycled before the value is returned.
        val proxy = (a_7 as MapUiSettings).delegate as UiSettingsProxy
        try {
            val reply = proxy.transactForResult(proxy.obtainParcel(), getCode)
            val value = reply.readInt() != 0
            reply.recycle()
            return value
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    /** Whether pinching zooms the map (calls 13 and 5 of the remote UI settings). */
    var isZoomGesturesEnabled: Boolean
        get() = uiFlag(13)
        set(value) = setUiFlag(5, value)

    /** Whether the zoom buttons show (calls 9 and 1). */
    var isZoomControlsEnabled: Boolean
        get() = uiFlag(9)
        set(value) = setUiFlag(1, value)

    /** Whether the my-location button shows (calls 11 and 3). */
    var isMyLocationButtonEnabled: Boolean
        get() = uiFlag(11)
        set(value) = setUiFlag(3, value)

    /** Hides the map toolbar (call 18). */
    fun disableMapToolbar() = setUiFlag(18, false)

    /**
     * Sends 0 to call 2, a code that none of the properties above use.
     */
    fun w() {
        val settings = a_7 as MapUiSettings

        try {
            val proxy: BaseProxy = settings.delegate as UiSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transact(parcel, 2)
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    /**
     * Sends the flag to call 3, the same call the isMyLocationButtonEnabled setter uses.
     */
    fun x(b: Boolean) {
        val settings = a_7 as MapUiSettings

        try {
            val proxy: BaseProxy = settings.delegate as UiSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (b) 1 else 0)
            proxy.transact(parcel, 3)
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    /**
     * Sends 0 to call 1, the same call the isZoomControlsEnabled setter uses, so it hides the zoom
     * buttons.
     */
    fun y() {
        val settings = a_7 as MapUiSettings

        try {
            val proxy: BaseProxy = settings.delegate as UiSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transact(parcel, 1)
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    companion object {
        /**
         * Builds the breadcrumb payload: name holds str, and parameters holds every bundle entry.
         * Example: str "view" with a bundle of item = "x" gives
         * {"name":"view","parameters":{"item":"x"}}. A value JSONObject refuses, such as a
         * non-finite double, throws JSONException, which onEvent catches.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun u(bundle: Bundle, str: String): String {
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()

            for (str2 in bundle.keySet()) {
                jSONObject2.put(str2, bundle.get(str2))
            }

            jSONObject.put("name", str)
            jSONObject.put("parameters", jSONObject2)

            return jSONObject.toString()
        }
    }
}
