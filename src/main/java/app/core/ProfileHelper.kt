/*
 * Bundles unrelated helpers behind two untyped fields: each constructor stores a particular pair
 * of objects in source and target, and most methods cast those fields to the types they need. A
 * method therefore works only on an instance built by the matching constructor, and otherwise it
 * fails with a ClassCastException. The map methods write arguments into a parcel, run a binder
 * transaction on a MapDelegate and wrap any returned binder in a local or proxy delegate. Other
 * groups cover word-boundary navigation, string splitting, a one-shot location request, user
 * registration, executor shutdown and scheduling, JSON body conversion, saved-search mapping,
 * cache key hashing, settings caching and a tag query. Between calls, state is kept only by the
 * lazily cached UI settings in target and the cache map that safeKey fills.
 */
package app.core

import ads.AdRepository
import ads.AdsError
import android.content.Context
import android.os.RemoteException
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import api.ListenerHolder
import api.RemoteCall
import binder.BaseProxy
import buttons.ButtonRowBinding
import cache.LruMap
import callbacks.LocationResultCallback
import cancellation.TokenCanceler
import closing.Closeables
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import common.ObjectGroup
import app.config.AppConfig
import contexts.ContextBinding
import crash.CrashContext
import dbconfig.HelperConfiguration
import dbutil.DbQueries
import digests.DigestContainer
import dynamic.ObjectWrapper
import events.EventSource
import factories.MultiFactory
import features.ApiFeature
import files.FileHolder
import flow.asFlow
import forwarding.ForwardingListener
import gmsbase.CancelToken
import gmsbase.CancelTokenProxy
import gmsbase.Checks
import hashing.Hex
import http.BodyConverter
import inserts.InsertAdapter
import io.sentry.F_2
import io.sentry.b0_2
import it.mivenia.android.model.entity.User
import it.mivenia.android.profile.data.EmailAlreadyExistError
import it.mivenia.android.profile.data.EmailPendingError
import it.mivenia.android.profile.data.InvalidRegistrationError
import it.mivenia.android.profile.data.RegistrationError
import it.mivenia.android.profile.data.UserDisabledError
import it.mivenia.android.search.data.entity.Search
import jsonreading.JsonTextReader
import keys.CacheKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import labels.SearchLabels
import listeners.RegistrationWrapper
import location.CurrentLocationListener
import location.ListenerRegistration
import location.LocationClient
import location.LocationServiceProxy
import location.ParcelCodec
import location.ResultForwarder
import location.StatusCallback
import locationrequest.SingleFixRequest
import locationrequest.UpdateRequestBuilder
import logging.AppLogger
import mapdelegates.CircleDelegate
import mapdelegates.CircleDelegateProxy
import mapdelegates.MarkerDelegate
import mapdelegates.MarkerDelegateProxy
import mapdelegates.ParcelWriter
import mapdelegates.PolygonDelegate
import mapdelegates.PolygonDelegateProxy
import maplisteners.ListenerStub
import maplisteners.MapClickCallback
import mapmodel.AdvancedMarkerShape
import mapmodel.CircleShape
import mapmodel.CircleSpec
import mapmodel.MapStyle
import mapmodel.MarkerShape
import mapmodel.MarkerSpec
import mapmodel.PolygonShape
import mapmodel.PolygonSpec
import mapsinternal.MapDelegate
import mapsinternal.UiSettingsDelegate
import mapui.CameraMoveListener
import net.BomAwareReader
import net.ResponseContent
import org.json.JSONObject
import outcome.Failure
import outcome.Mapper
import app.usecase.Success
import pools.ObjectPools
import prefs.PreferenceStore
import profileapi.ProfileApi
import app.registration.RegistrationFormModel
import registration.RegistrationResponse
import registration.RegistrationResult
import removal.RemovalAction
import room.OpenCallback
import room.PrepackagedHelper
import room.RoomDb
import rxsource.EmitterSource
import savedsearch.SavedSearchRecord
import savedsearchui.ActiveSearchStatus
import savedsearchui.SavedSearchItem
import session.LoginListener
import session.UserSession
import session.token
import settings.SettingsController
import settings.SettingsFetchTask
import settings.SettingsRequest
import singles.ResultEmitter
import splitting.CharMatchers
import splitting.SingleCharMatcher
import splitting.SplitIterator
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import sqlite.SqlProgram
import sqlite.SqlQuery
import sqlquery.QueryFactory
import ads.Emitter
import streams.SettingsParser
import strings.Strings
import taskutil.TaskUtils
import tasks.CancelSignal
import tasks.CompletionListener
import tasks.Task
import tasks.SuccessTaskContinuation
import tasks.TaskSource
import textnav.WordIteratorHelper
import textnav.WordSegmentFinder
import utils.Locales
import utils.ResponseParser
import views.HolderValue
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.BreakIterator
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements many unrelated interfaces at once; an instance honours only those whose methods match
 * the objects its constructor stored, and calls to the others hit a failing cast.
 */
class ProfileHelper : SuccessTaskContinuation, BodyConverter, WordSegmentFinder, Mapper, RemoteCall, b0_2, EmitterSource,
    OpenHelperFactory, SqlQuery, CompletionListener {
    /**
     * Both fields are set by the constructors and their meaning depends on which one ran; target
     * is a var because uiSettings replaces it with the fetched settings wrapper on first use.
     */
    val source: Any?
    var target: Any? = null

    /**
     * Takes target before source, the reverse of the three-argument constructor below, so
     * arguments must be passed in this order.
     */
    constructor(target: Any?, source: Any?) {
        this.target = target
        this.source = source
    }

    companion object {
        /**
         * Needs a helper from the AdRepository constructor. Each value emitted by the target's
         * flow starts a new repository observation with first and second, and flatMapLatest
         * cancels the previous observation when a newer value arrives. Any exception upstream is
         * turned into one AdsError(first, second) emission, after which the flow completes.
         */
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun observeAds(helper: ProfileHelper, first: Int, second: Int) =
            (helper.target as io.sentry.clientreport.a_2).s().asFlow()
                .flatMapLatest { (helper.source as AdRepository).observe(it, first, second) }
                .catch { emit(AdsError(first, second)) }

        @JvmStatic
        fun on(separator: Char): ProfileHelper {
            val matcher = SingleCharMatcher(separator)
            return ProfileHelper(HolderValue(matcher, 17), CharMatchers.NONE)
        }
    }

    /**
     * Needs source to be a MapDelegate, as do all the map methods here. The style is written into
     * the parcel and sent as a transaction with code 91, which waits for a reply. A
     * RemoteException is rethrown unchecked as RuntimeRemoteException.
     */
    fun setMapStyle(style: MapStyle?): Boolean {
        try {
            val delegate: BaseProxy = source as MapDelegate
            val data = delegate.obtainData()
            ParcelWriter.writeParcelable(data, style)
            val reply = delegate.transactAndRead(data, 91)
            // The reply carries the result as an int, so 1 gives true and 0 gives false; the reply
            // is recycled before returning, so it must not be read afterwards.
            val applied = reply.readInt() != 0
            reply.recycle()
            return applied
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Sends the type as a one-way transaction with code 16, so no reply is read and nothing
     * reports whether it took effect.
     */
    fun setMapType(type: Int) {
        try {
            val delegate: BaseProxy = source as MapDelegate
            val data = delegate.obtainData()
            data.writeInt(type)
            delegate.transactOneway(data, 16)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * The listener is wrapped in a ListenerStub so the remote side can call it back through a
     * binder, and is sent one-way with code 27.
     */
    fun setOnCameraChangeListener(listener: CameraMoveListener?) {
        val delegate: BaseProxy = source as MapDelegate
        try {
            // A null listener sends a null binder, which clears the listener.
            val stub = if (listener == null) null else ListenerStub(listener)
            val data = delegate.obtainData()
            ParcelWriter.writeBinder(data, stub)
            delegate.transactOneway(data, 27)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Both branches send code 28; the null branch writes a null binder, which detaches any click
     * callback installed before.
     */
    fun setOnMapClickListener(callback: MapClickCallback?) {
        val delegate: BaseProxy = source as MapDelegate
        try {
            if (callback == null) {
                val data = delegate.obtainData()
                ParcelWriter.writeBinder(data, null)
                delegate.transactOneway(data, 28)
                return
            }
            val stub = ListenerStub(callback)
            val data = delegate.obtainData()
            ParcelWriter.writeBinder(data, stub)
            delegate.transactOneway(data, 28)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    // Only the top and bottom padding are set, left and right stay 0.
    fun setVerticalPadding(top: Int, bottom: Int) {
        try {
            val delegate: BaseProxy = source as MapDelegate
            val data = delegate.obtainData()
            // The four ints must be written in exactly this order, because the receiver reads them
            // by position and a swap would move the padding to another edge.
            data.writeInt(0)
            data.writeInt(top)
            data.writeInt(0)
            data.writeInt(bottom)
            delegate.transactOneway(data, 39)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Needs target to be the HolderValue built by on(). The SplitIterator is given this helper and
     * the sequence, and every piece it yields is collected; the list is wrapped as unmodifiable,
     * so callers that try to change it get UnsupportedOperationException.
     */
    fun splitToList(sequence: String): List<String> {
        val strategy = target as HolderValue
        val iterator = SplitIterator(strategy, this, sequence)
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(list)
    }

    /**
     * Needs target to be a WordIteratorHelper and source the same text it iterates. It walks
     * forward through break positions and skips any that land on whitespace. Assuming word breaks,
     * for "ab cd" from offset 0 following gives 2, which is a space, then 3, which is 'c', so it
     * returns 3. It returns -1 when the iterator reports no further boundary.
     */
    override fun nextWordStart(offset: Int): Int {
        var current = offset
        while (true) {
            val helper = target as WordIteratorHelper
            // checkOffset is called on every position before the iterator is moved, the starting
            // offset included.
            helper.checkOffset(current)
            current = (helper.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
            val text = source as CharSequence
            // A boundary at the text length is the end of the text, where no word can start, so
            // the loop stops and -1 is returned; without this check text[current] would be out of
            // range.
            if (current == text.length) {
                break
            }
            if (!Character.isWhitespace(text[current])) {
                return current
            }
        }
        return -1
    }

    /**
     * Starts a single current-location request, with the request in source and an optional cancel
     * signal in target. It tries, in order, the service call for feature
     * "location_updates_with_callback" at version 1 or higher, then the call for
     * "get_current_location" at version 2 or higher, and otherwise falls back to regular location
     * updates. Each path completes the given TaskSource and, when a cancel signal exists,
     * registers how to cancel the request.
     */
    override fun accept(client: Any?, result: Any?) {
        val completion = result as TaskSource
        val locationClient = client as LocationClient
        val request = source as SingleFixRequest
        val cancelSignal = target as CancelSignal?
        val features = locationClient.availableFeatures()
        var cancelToken: CancelToken? = null
        if (features != null) {
            var feature: ApiFeature? = null
            // Only the first feature with a matching name is used, and its version decides whether
            // this path is taken.
            for (candidate in features) {
                if ("location_updates_with_callback" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.version() >= 1L) {
                val service: BaseProxy = locationClient.service() as LocationServiceProxy
                val callback = StatusCallback(1, completion)
                val registration = ListenerRegistration(4, null, callback, null, null)
                val data = service.obtainData()
                ParcelCodec.writeParcelable(data, request)
                ParcelCodec.writeParcelable(data, registration)
                // This transaction waits for a reply, whose binder, when present, is the token
                // used to cancel the request.
                val reply = service.transactForReply(data, 92)
                val binder = reply.readStrongBinder()
                if (binder != null) {
                    // queryLocalInterface returns the object itself when the service runs in this
                    // process; otherwise the binder is wrapped in a proxy.
                    val iface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    cancelToken = if (iface is CancelToken) {
                        iface
                    } else {
                        CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
                    }
                }
                reply.recycle()
                if (cancelSignal != null) {
                    // The cancel token can still be null when the reply carried no binder, and it
                    // is passed to TokenCanceler as it is.
                    cancelSignal.onCanceledRequested(TokenCanceler(cancelToken, 11))
                    return
                }
                return
            }
        }
        val currentFeatures = locationClient.availableFeatures()
        if (currentFeatures != null) {
            var feature: ApiFeature? = null
            for (candidate in currentFeatures) {
                if ("get_current_location" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            // Reached only when the first feature is missing or too old; this call sends the
            // status callback as a raw binder instead of a listener registration, and uses code
            // 87.
            if (feature != null && feature.version() >= 2L) {
                val service: BaseProxy = locationClient.service() as LocationServiceProxy
                val callback = StatusCallback(1, completion)
                val data = service.obtainData()
                ParcelCodec.writeParcelable(data, request)
                data.writeStrongBinder(callback)
                val reply = service.transactForReply(data, 87)
                val binder = reply.readStrongBinder()
                if (binder != null) {
                    val iface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    cancelToken = if (iface is CancelToken) {
                        iface
                    } else {
                        CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
                    }
                }
                reply.recycle()
                if (cancelSignal != null) {
                    cancelSignal.onCanceledRequested(TokenCanceler(cancelToken, 11))
                    return
                }
                return
            }
        }
        // Fallback: request a single high accuracy update through regular location updates.
        val listener = CurrentLocationListener(locationClient, completion)
        // The holder is what RemovalAction needs to unregister the listener, so a null holder
        // fails here before any request is made.
        val registration = RegistrationWrapper(listener)
        val holder = registration.holder as ListenerHolder
        Objects.requireNonNull(holder)
        val callback = LocationResultCallback(registration, completion)
        val updatesSource = TaskSource()
        // The interval and the minimum update interval are both 0, and the priority, granularity,
        // maximum age, bypass flag and work source are copied from the single-fix request.
        val builder = UpdateRequestBuilder(request.priority, 0L)
        builder.minUpdateIntervalMillis = 0L
        val durationMillis = request.durationMillis
        // A duration of 0 or less is rejected, because an unlimited duration would keep updates
        // running after the one fix is delivered.
        Checks.requireArgument("durationMillis must be greater than 0", durationMillis > 0L)
        builder.durationMillis = durationMillis
        builder.setGranularity(request.granularity)
        builder.setMaxUpdateAgeMillis(request.maxUpdateAgeMillis)
        builder.bypass = request.bypass
        val throttleBehavior = request.throttleBehavior
        // Only throttle behaviours 0, 1 and 2 pass, and the message reports any other value.
        Checks.checkArgumentFormatted(
            throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2,
            "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
            throttleBehavior,
        )
        builder.throttleBehavior = throttleBehavior
        builder.waitForAccurateLocation = true
        builder.workSource = request.workSource
        // The updates are registered with their own TaskSource, whose completion is forwarded into
        // the caller's completion so that a failed registration also completes it.
        locationClient.requestLocationUpdates(callback, builder.build(), updatesSource)
        updatesSource.task.addOnCompleteListener(ResultForwarder(completion))
        if (cancelSignal != null) {
            // On cancellation, RemovalAction removes the listener through its holder, which stops
            // the update stream that was started here.
            cancelSignal.onCanceledRequested(RemovalAction(11, locationClient, holder))
        }
    }

    /**
     * Walks backward until the character just before a boundary is not whitespace. Assuming word
     * breaks, for "ab cd" from offset 5 preceding gives 3, preceded by a space, then 2, preceded
     * by 'b', so it returns 2. A boundary of 0 returns -1, because no word can end before the
     * first character.
     */
    override fun previousWordEnd(offset: Int): Int {
        var current = offset
        do {
            val helper = target as WordIteratorHelper
            helper.checkOffset(current)
            current = (helper.breakIterator as BreakIterator).preceding(current)
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((source as CharSequence)[current - 1]))
        return current
    }

    /**
     * Runs the registration call synchronously on the subscribing thread, with the form in target
     * and the data source, session and listeners in the ObjectGroup in source. It builds a Success
     * or a Failure, stores the user and informs the listeners on success, and then signals the
     * emitter exactly once with either the value or the error.
     */
    override fun subscribe(emitter: Any?) {
        val resultEmitter = emitter as Emitter
        val group = source as ObjectGroup
        val dataSource = group.dataSource as ProfileNetworkDataSource
        val form = target as RegistrationFormModel
        AppLogger.debug("ProfileNetworkDataSource", "Start task registration request..")
        val outcome: Any = try {
            val response = (dataSource.api as ProfileApi).register(T1_2.v(form)).execute()
            val body = response.body
            // A successful HTTP status alone is not enough: a null body is handled like an error
            // response.
            if (response.raw.isSuccessful() && body != null) {
                AppLogger.debug("ProfileNetworkDataSource", "Registration is successful")
                val headers = ResponseParser.collectHeaders(response)
                Success(RegistrationResult(body as RegistrationResponse, headers))
            } else {
                val error = ResponseParser.parseError(response)
                // A readable error message takes precedence over the error code, so a response
                // with both becomes InvalidRegistrationError and the code is ignored.
                if (Strings.hasText(error?.message)) {
                    AppLogger.debug("ProfileNetworkDataSource", "Registration error response")
                    Failure(InvalidRegistrationError(error?.message!!))
                } else if ("400-1" == error?.code) {
                    Failure(EmailAlreadyExistError())
                } else if ("400-2" == error?.code) {
                    Failure(EmailPendingError())
                } else if ("400-3" == error?.code) {
                    Failure(UserDisabledError())
                } else {
                    // Reached when the error has neither text nor one of the three known codes, or
                    // could not be parsed at all.
                    Failure(RegistrationError("Something went wrong on registration request within service"))
                }
            }
        } catch (e: IOException) {
            AppLogger.error("ProfileNetworkDataSource", e)
            Failure(e)
        }
        val succeeded = outcome is Success<*>
        if (succeeded) {
            val user: User = z1_2.N((outcome as Success<*>).value as RegistrationResult)
            val session = group.session as UserSession
            session.saveUser(user)
            // Listeners are called in list order after saveUser, so the token each one receives is
            // read after the new user was stored.
            val iterator = (group.listeners as List<*>).iterator()
            while (iterator.hasNext()) {
                (iterator.next() as LoginListener).onLogin(user, session.token(), true, form.getUserSession())
            }
        }
        if (succeeded) {
            (resultEmitter as ResultEmitter).onSuccess((outcome as Success<*>).value)
        }
        if (outcome is Failure) {
            (resultEmitter as ResultEmitter).onError(outcome.error)
        }
    }

    /**
     * Shuts the executor in source down, with target supplying the object whose close ends the
     * work. shutdown stops new tasks, awaitTermination waits up to the timeout, and shutdownNow
     * interrupts what is still running. For example, with 500 and a task still busy after 500 ms,
     * shutdownNow is called. An executor that is already shut down is left as it is.
     */
    override fun d(timeoutMillis: Long) {
        val executor: ExecutorService = source as ScheduledExecutorService
        val token = (target as io.sentry.util.a_2).a()
        try {
            if (!executor.isShutdown) {
                executor.shutdown()
                try {
                    if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        executor.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    // An interrupt while waiting also forces shutdownNow, and the interrupt flag
                    // is set again so callers further up can still see it.
                    executor.shutdownNow()
                    Thread.currentThread().interrupt()
                }
            }
        } catch (e: Throwable) {
            // If anything fails, the object is still closed and a failure of its close is attached
            // as suppressed, so the first exception is the one rethrown.
            try {
                token.close()
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        token.close()
    }

    /**
     * Walks backward until a boundary sits on a non-whitespace character. Assuming word breaks,
     * for "ab cd" from offset 3 preceding gives 2, a space, then 0, the 'a', so it returns 0.
     * Unlike previousWordEnd, 0 is a valid result here, and -1 comes only when the iterator has no
     * earlier boundary.
     */
    override fun previousWordStart(offset: Int): Int {
        var current = offset
        do {
            val helper = target as WordIteratorHelper
            helper.checkOffset(current)
            current = (helper.breakIterator as BreakIterator).preceding(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((source as CharSequence)[current]))
        return current
    }

    /**
     * Reads a response body into an object with the TypeAdapter in target. The reader is created
     * once per body and stored on it, using the content type's charset or UTF-8 when there is no
     * content type or it names no charset.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseContent
        var reader: BomAwareReader? = body.reader
        if (reader == null) {
            val bytes = body.source()
            val contentType = body.contentType()
            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            reader = BomAwareReader(bytes, charset)
            body.reader = reader
        }
        val jsonReader = JsonTextReader(reader)
        jsonReader.strictness = 2
        return try {
            val result = (target as TypeAdapter<*>).read(jsonReader)
            // Any token left after the adapter finishes means trailing content, which fails the
            // whole conversion instead of silently ignoring it.
            if (jsonReader.peekToken() != 10) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            // The body is closed in every case, including when the adapter or the trailing check
            // throws.
            body.close()
        }
    }

    /**
     * Walks forward until the character just before a boundary is not whitespace. Assuming word
     * breaks, for "ab cd" from offset 2 following gives 3, preceded by a space, then 5, preceded
     * by 'd', so it returns 5. It returns -1 when there is no later boundary.
     */
    override fun nextWordEnd(offset: Int): Int {
        var current = offset
        do {
            val helper = target as WordIteratorHelper
            helper.checkOffset(current)
            current = (helper.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((source as CharSequence)[current - 1]))
        return current
    }

    /**
     * Maps each SavedSearchRecord in the list to a SavedSearchItem in the same order, with target
     * as the AppConfig and source as the Context for the labels. A record without a search gets a
     * null timestamp, no push flags and NOT_ELIGIBLE.
     */
    override fun map(data: Any?): Any? {
        val records = data as List<*>
        return records.map { entry ->
            val record = entry as SavedSearchRecord
            val id = record.id
            val title = record.title
            val summary = record.summary
            val details = record.details
            val search: Search? = record.search
            // Active searches show when they were last viewed, the others when they were created.
            val timestamp = if (search != null && search.status != null && search.status == 2) {
                search.lastview_timestamp
            } else {
                search?.creation_timestamp
            }
            val thumbnailUrl = record.thumbnailUrl
            val place = record.place
            val filters = record.filters
            val rawBadge = record.badge
            // An empty badge string is turned into null, so the item has either a real badge or
            // none.
            val badge = if (rawBadge != null && rawBadge.length != 0) record.badge else null
            val newAdsCount = record.newAdsCount
            var immediatePush = false
            // For example, a count of 0 gives false and a count of 3 gives true; the count itself
            // is passed on as well.
            val hasNewAds = newAdsCount > 0
            if (search != null && search.isImmediatePushEnabled) {
                immediatePush = true
            }
            val dailyPush = search != null && search.isDailyPushEnabled
            // NOT_ELIGIBLE when the config disables active search or the search has no flag, so a
            // false flag gives DISABLED only while the feature is available.
            val activeSearchStatus =
                if ((target as AppConfig).isActiveSearchAvailable() && search?.isActiveSearchEnabled != null) {
                    if (search.isActiveSearchEnabled == true) ActiveSearchStatus.ENABLED else ActiveSearchStatus.DISABLED
                } else {
                    ActiveSearchStatus.NOT_ELIGIBLE
                }
            val descriptions = SearchLabels.describe(record, source as Context)
            val tags = SearchLabels.tags(record)
            // The arguments are positional, so their order must match the constructor's; several
            // are booleans, and swapping two of them would still compile.
            SavedSearchItem(
                id, title, summary, details, record.name, timestamp, thumbnailUrl, place, filters as List<*>,
                activeSearchStatus, immediatePush, dailyPush, hasNewAds, newAdsCount, descriptions, tags, badge,
            )
        }
    }

    /** The saved-search records in [items] as list items, mapped as [map] does. */
    @Suppress("UNCHECKED_CAST")
    fun toSearchItems(items: List<Any?>): List<Any?> = map(items) as List<Any?>

    /**
     * Sends the spec with code 35 and waits for the reply; a missing binder still yields a
     * CircleShape, whose delegate is then null.
     */
    fun addCircle(spec: CircleSpec?): CircleShape {
        try {
            val delegate: BaseProxy = source as MapDelegate
            val data = delegate.obtainData()
            ParcelWriter.writeParcelable(data, spec)
            val reply = delegate.transactAndRead(data, 35)
            val binder = reply.readStrongBinder()
            val circle: CircleDelegate?
            if (binder == null) {
                circle = null
            } else {
                val iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                circle = if (iface is CircleDelegate) {
                    iface
                } else {
                    CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 4)
                }
            }
            reply.recycle()
            return CircleShape(circle)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Reports whether the executor in source was shut down, closing the object from target on both
     * paths just as d does, with a failed close attached as suppressed.
     */
    override fun isClosed(): Boolean {
        val token = (target as io.sentry.util.a_2).a()
        val shutdown = try {
            (source as ScheduledExecutorService).isShutdown
        } catch (e: Throwable) {
            try {
                token.close()
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        token.close()
        return shutdown
    }

    /**
     * Returns the query string stored by the query constructors.
     */
    override fun getSql(): String {
        return source as String
    }

    /**
     * Creates the underlying helper from the factory in target first, with the same configuration,
     * and then wraps it with the context, the name in source and the version of the
     * configuration's callback.
     */
    override fun create(configuration: HelperConfiguration): OpenHelper {
        val version = (configuration.callback as OpenCallback).version
        val delegate = (target as OpenHelperFactory).create(configuration)
        val context = configuration.context as Context
        val name = source as String
        return PrepackagedHelper(context, name, version, delegate)
    }

    override fun bindTo(program: SqlProgram) {
        // The bind arguments in target are null when the single-string constructor was used.
        s1_2.d(program, target as Array<Any?>?)
    }

    /**
     * Sends the spec with code 11. Unlike addCircle and addPolygon, a missing binder returns null
     * instead of an empty shape, and a spec with markerType 1 is wrapped as AdvancedMarkerShape
     * instead of MarkerShape.
     */
    fun addMarker(spec: MarkerSpec): MarkerShape? {
        try {
            val delegate: BaseProxy = source as MapDelegate
            val data = delegate.obtainData()
            ParcelWriter.writeParcelable(data, spec)
            val reply = delegate.transactAndRead(data, 11)
            val binder = reply.readStrongBinder()
            val marker: MarkerDelegate?
            if (binder == null) {
                marker = null
            } else {
                val iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                marker = if (iface is MarkerDelegate) {
                    iface
                } else {
                    MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4)
                }
            }
            reply.recycle()
            if (marker != null) {
                if (spec.markerType == 1) {
                    return AdvancedMarkerShape(marker)
                }
                return MarkerShape(marker)
            }
            return null
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Same exchange as addCircle with code 10: a missing binder still gives a PolygonShape, with a
     * null delegate.
     */
    fun addPolygon(spec: PolygonSpec?): PolygonShape {
        try {
            val delegate: BaseProxy = source as MapDelegate
            val data = delegate.obtainData()
            ParcelWriter.writeParcelable(data, spec)
            val reply = delegate.transactAndRead(data, 10)
            val binder = reply.readStrongBinder()
            val polygon: PolygonDelegate?
            if (binder == null) {
                polygon = null
            } else {
                val iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate")
                polygon = if (iface is PolygonDelegate) {
                    iface
                } else {
                    PolygonDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 4)
                }
            }
            reply.recycle()
            return PolygonShape(polygon)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun clear() {
        try {
            val delegate: BaseProxy = source as MapDelegate
            // Sends an empty parcel one-way with code 14, since clearing needs no arguments and
            // returns nothing.
            delegate.transactOneway(delegate.obtainData(), 14)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Removes the TaskSource in source from the map held by target, keyed by that TaskSource, once
     * the task completes.
     */
    override fun onComplete(task: Task) {
        ((target as io.sentry.internal.debugmeta.c_2).c as MutableMap<Any?, Any?>).remove(source as TaskSource)
    }

    /**
     * Prefers the button of the binding in source and falls back to the binding in target. It
     * throws IllegalArgumentException when neither has the button, whether a binding is absent or
     * only lacks that button.
     */
    fun positiveButton(): MaterialButton {
        val primary = source as ButtonRowBinding?
        if (primary != null) {
            val preferred = primary.positiveButton
            if (preferred != null) {
                return preferred
            }
        }
        val fallback = target as ButtonRowBinding?
        val button: MaterialButton? = if (fallback != null) fallback.positiveButton else null
        if (button == null) {
            throw IllegalArgumentException("Provided binding must not be null")
        }
        return button
    }

    /**
     * Same lookup as positiveButton, for the negative button.
     */
    fun negativeButton(): MaterialButton {
        val primary = source as ButtonRowBinding?
        if (primary != null) {
            val preferred = primary.negativeButton
            if (preferred != null) {
                return preferred
            }
        }
        val fallback = target as ButtonRowBinding?
        val button: MaterialButton? = if (fallback != null) fallback.negativeButton else null
        if (button == null) {
            throw IllegalArgumentException("Provided binding must not be null")
        }
        return button
    }

    /**
     * Same lookup as positiveButton, for the neutral button.
     */
    fun neutralButton(): MaterialButton {
        val primary = source as ButtonRowBinding?
        if (primary != null) {
            val preferred = primary.neutralButton
            if (preferred != null) {
                return preferred
            }
        }
        val fallback = target as ButtonRowBinding?
        val button: MaterialButton? = if (fallback != null) fallback.neutralButton else null
        if (button == null) {
            throw IllegalArgumentException("Provided binding must not be null")
        }
        return button
    }

    /**
     * Same lookup as positiveButton, for the extra button.
     */
    fun extraButton(): MaterialButton {
        val primary = source as ButtonRowBinding?
        if (primary != null) {
            val preferred = primary.extraButton
            if (preferred != null) {
                return preferred
            }
        }
        val fallback = target as ButtonRowBinding?
        val button: MaterialButton? = if (fallback != null) fallback.extraButton else null
        if (button == null) {
            throw IllegalArgumentException("Provided binding must not be null")
        }
        return button
    }

    /**
     * The delay is taken in milliseconds, on the executor created by the kind 17 constructor.
     */
    override fun schedule(runnable: Runnable, delayMillis: Long): Future<*> {
        return (source as ScheduledExecutorService).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Runs the task on the same single-thread executor as schedule, so submitted and scheduled
     * tasks never run at the same time.
     */
    override fun submit(runnable: Runnable): Future<*> {
        return (source as ScheduledExecutorService).submit(runnable)
    }

    /**
     * Returns the cached string for the key, or digests the key and stores the hex result. The map
     * lock is released while the digest is computed, so two threads that miss at once may both
     * compute it; both produce the same string, and the last put wins. The put also runs on a hit,
     * which writes back the value already there.
     */
    fun safeKey(key: CacheKey): String {
        var safeKey = synchronized(source as LruMap) {
            (source as LruMap).get(key) as String?
        }
        if (safeKey == null) {
            // The digest container is borrowed from the pool in target and returned in the finally
            // block, so it goes back even when the digest fails.
            val container = (target as ObjectGroup).acquire() as DigestContainer
            safeKey = try {
                key.updateDiskCacheKey(container.messageDigest)
                val bytes = container.messageDigest.digest()
                val chars = Hex.SHA_256_CHARS
                // The shared char buffer is reused, so the hex conversion is done under its lock.
                synchronized(chars) {
                    for (i in bytes.indices) {
                        // toInt sign-extends, so the mask is needed before shifting: byte -85
                        // gives -85, and -85 and 0xff is 171, whose high nibble 171 ushr 4 is 10
                        // and low nibble 171 and 0xf is 11.
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val digits = Hex.HEX_DIGITS
                        chars[index] = digits[(value and 0xff) ushr 4]
                        chars[index + 1] = digits[value and 0xf]
                    }
                    // The whole buffer becomes the string, so its length must be exactly twice the
                    // digest length, or stale or missing characters would end up in the key.
                    String(chars)
                }
            } finally {
                (target as ObjectGroup).release(container)
            }
        }
        synchronized(source as LruMap) {
            (source as LruMap).put(key, safeKey)
            return safeKey
        }
    }

    /**
     * Blocks on the settings fetch run through the executor in source, then caches the result
     * through the SettingsController in target. A null result changes nothing; in both cases a
     * task completed with null is returned.
     */
    override fun then(result: Any?): Task {
        val settingsJson = (source as CrashContext).workers.executor.submit(SettingsFetchTask(this, 0)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val controller = target as SettingsController
            val settings = (controller.parser as SettingsParser).parse(settingsJson)
            val expiresAtMillis = settings.expiresAtMillis
            val cacheFile = controller.cacheFile as FileHolder
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry is added to the JSON before it is written, so the cached file carries
                // it; write failures are only logged, and the in-memory settings below are still
                // updated.
                settingsJson.put("expires_at", expiresAtMillis)
                writer = FileWriter(cacheFile.file as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                Closeables.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson)
            val instanceId = (controller.request as SettingsRequest).instanceId
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", instanceId)
            // apply stores the instance id without waiting for the write to reach storage.
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskSource).setResult(settings)
        }
        return TaskUtils.forResult(null)
    }

    /**
     * Returns each distinct tag of the given work spec once; a work spec without tags gives an
     * empty list. The database refuses calls from the main thread, and the cursor is closed and
     * the query released in the finally block, even when reading fails.
     */
    fun tagsForWorkSpec(workSpecId: String): ArrayList<String> {
        val query = QueryFactory.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.bindString(1, workSpecId)
        val database: RoomDb = source as WorkDatabase_Impl
        database.assertNotMainThread()
        val cursor = DbQueries.query(database, query, false)
        val list: ArrayList<String>
        try {
            // The list is sized from the cursor count, so it does not grow while the rows are
            // copied.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Fetches the UI settings delegate with code 25 on the first call and stores the wrapper in
     * target; later calls return it without a transaction. A reply with no binder is cached as a
     * wrapper of null and is not fetched again.
     */
    fun uiSettings(): views.HolderValue.Tagged {
        try {
            if (target as views.HolderValue.Tagged? == null) {
                val delegate: BaseProxy = source as MapDelegate
                val reply = delegate.transactAndRead(delegate.obtainData(), 25)
                val binder = reply.readStrongBinder()
                val settingsDelegate: UiSettingsDelegate?
                if (binder == null) {
                    settingsDelegate = null
                } else {
                    val iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                    settingsDelegate = if (iface is UiSettingsDelegate) {
                        iface
                    } else {
                        // Here UiSettingsDelegate is built directly on the binder as the proxy,
                        // unlike the other fetches, which use a separate proxy class.
                        UiSettingsDelegate(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4)
                    }
                }
                reply.recycle()
                target = views.HolderValue.Tagged(settingsDelegate, 20)
            }
            return target as views.HolderValue.Tagged
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Needs the update's value to be an ObjectWrapper, which is sent as a binder one-way with code
     * 4, so no reply confirms the move.
     */
    fun moveCamera(update: HolderValue) {
        try {
            val delegate: BaseProxy = source as MapDelegate
            val wrapper = update.value as ObjectWrapper
            val data = delegate.obtainData()
            ParcelWriter.writeBinder(data, wrapper)
            delegate.transactOneway(data, 4)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /** Same as [moveCamera] for the maps SDK's camera update, whose wrapper is sent the same way. */
    fun moveCamera(update: com.google.android.gms.maps.CameraUpdate) = moveCamera(HolderValue(update.zza(), 0))

    /**
     * Runs the lookup on the IO dispatcher and returns Success with the list, or Failure for any
     * other Throwable. CancellationException is rethrown so that cancelling the coroutine cancels
     * it instead of producing a Failure.
     */
    suspend fun search(term: String): Any {
        return try {
            val results = withContext(Dispatchers.IO) {
                (source as ObjectGroup).findAll(term)
            }
            Success(results as List<*>)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    /**
     * Same fields as the first constructor, but source comes first; the flag plays no part in
     * them.
     */
    constructor(source: Any?, target: Any?, flag: Boolean) {
        this.source = source
        this.target = target
    }

    /**
     * Starts with an empty set in source, and registers a forwarding listener for this helper on
     * the event source.
     */
    constructor(events: EventSource, handler: UpdateHandler?) {
        target = handler
        events.addListener(ForwardingListener(this, 0))
        source = HashSet<Any?>()
    }

    constructor(delegate: MapDelegate?) {
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        // A null delegate is rejected here, before any map method can try to use it.
        Checks.checkNotNull(delegate)
        source = delegate
    }

    /**
     * Keeps the providers in source and builds target from the same providers and the files; every
     * getter below returns that target.
     */
    constructor(providers: List<*>, files: FileHolder?) {
        source = providers
        target = io.sentry.internal.debugmeta.c_2(providers, files)
    }

    /** The chained remote config flags built from the providers. */
    val flagSource: Any?
        get() = target

    /** Same as [flagSource]. */
    val remoteConfigProvider: Any?
        get() = target

    /** Same as [flagSource]. */
    val flags: Any?
        get() = target

    /** Same as [flagSource]. */
    val delegate: Any?
        get() = target

    /** Same as [flagSource]. */
    val second: Any?
        get() = target

    /** Same as [flagSource]. */
    val secondary: Any?
        get() = target

    constructor(context: Context) {
        source = context
        // ContextBinding is handed this helper, so it can reach the context stored in source.
        target = ContextBinding(this)
    }

    // Keeps the device language only when it differs from the configured one.
    constructor(config: AppConfig, preferences: PreferenceStore?) {
        source = config
        // Both sides are lowercased with Locale.ROOT, so the result does not depend on the default
        // locale. A device "IT" with configured "it" gives null, and a device "en" with configured
        // "it" gives "en".
        val deviceLanguage = Locales.currentLanguage().lowercase(Locale.ROOT)
        val configuredLanguage = config.language().lowercase(Locale.ROOT)
        target = if (deviceLanguage != configuredLanguage) {
            Locales.currentLanguage().lowercase(Locale.ROOT)
        } else {
            null
        }
    }

    /**
     * Used by observeAds, which reads the repository from source and the flow of values from
     * target.
     */
    constructor(adRepository: AdRepository, adsSource: io.sentry.clientreport.a_2?) {
        source = adRepository
        target = adsSource
    }

    constructor(group: ObjectGroup?) {
        source = group
        // Keeps the IO dispatcher in target beside the group in source.
        target = Dispatchers.IO
    }

    /** The account repository of the password recovery: [profileData] in source, its calls run on the IO dispatcher. */
    constructor(profileData: app.handlers.ProfileData) {
        source = profileData
        target = Dispatchers.IO
    }

    constructor(kind: Int) {
        // Kind 17 builds the single-thread scheduled executor that schedule, submit, d and
        // isClosed use; any other kind builds the cache map built with 1000 and the thread-safe
        // pool built with 10 that safeKey uses.
        when (kind) {
            17 -> {
                val service = Executors.newSingleThreadScheduledExecutor(F_2(1))
                target = io.sentry.util.a_2()
                source = service
            }
            else -> {
                source = LruMap(1000L)
                target = ObjectGroup(ObjectPools.threadSafe(10, MultiFactory(11)))
            }
        }
    }

    constructor(query: String, bindArgs: Array<Any?>?) {
        // Keeps the SQL for getSql and the bind arguments for bindTo; the bind arguments may be
        // null.
        source = query
        target = bindArgs
    }

    constructor(database: WorkDatabase_Impl) {
        // Keeps the database for tagsForWorkSpec and builds an InsertAdapter on the same database
        // in target.
        source = database
        target = InsertAdapter(database, 14)
        TagStatement(database, 0)
    }

    /**
     * A query without bind arguments, so bindTo passes null.
     */
    constructor(query: String) : this(query, null as Array<Any?>?)
}
