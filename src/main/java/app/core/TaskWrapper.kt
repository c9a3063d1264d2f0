/*
 * A single class plays many unrelated roles, chosen by the kind tag that each constructor sets,
 * with the slots first and second holding that role's collaborators or state. Each method casts
 * these slots to the types its role needs, so calling a method on a wrapper built for another kind
 * fails with a ClassCastException. The roles include a pool keyed by PoolKey, kept in a circular
 * list behind a head sentinel; a serializer cache; adapters from HTTP to REST callbacks; trigger
 * URI registration callbacks with backoff; and suspend repository tasks. The pool methods need the
 * kind 9 constructor, which creates the head and the map, before any other call.
 */
package app.core

import gms.auth.Objects2

import app.di.DelegateHolder

import ui.RankedItem

import collection.RankedItemVector

import ad2.AdRepository
import app.ad.datasource.AdDataSource
import agency.AgencyRepository
import agency.searchAgencies
import agency.searchSavedAgencies
import model.AdDetail
import outcomes.Outcomes

import result.Failure
import app.usecase.Success

import countries.CountryRepository
import phone.PhoneRegexUtil
import app.user.repository.MessagingRepositoryImpl
import app.login2.UserManager
import appcontext.ContextProvider
import location.LocationClient
import config.LocationConfig

import account.UserSource
import renvelio.RenveLioCollectionAdDetailCrossRef
import app.analytics2.EventBus
import events.SaveOrigin
import savedevents.AdSavedEvent

import retry.RetryEventBus
import retryui.RetryListener
import retryui.RetryViewModel

import actions.ActionClickListener
import contacts.ContactsRepository

import qrcode.GaloisField
import qrcode.GaloisPolynomial

import appinit.AppInstance
import installations.InstallationsApi
import remoteconfig.ConfigCache
import remoteconfig.ConfigMetadata
import remoteconfig.FetchHandler
import remoteconfig.RealtimeClient

import room.Database
import room.InsertAdapter
import roomquery.QueryFactory
import roomutil.DbUtil

import crash.ContactButtonPresenter

import serializercache.CacheEntry
import serializercache.SerializerCache

import measurement.DelayedRunnable
import measurement.MeasurementFlags
import measurement.MeasurementLogger
import app.handlers.NamedRecord

import pool.GroupEntry
import pool.PoolKey

import pointer.PointerChange
import pointer.PointerIds

import http.HttpCall
import http.HttpCallback
import http.HttpResponse

import rest.RestCall
import rest.RestCallback
import rest.RestResponse
import rest.RestUtils

import reactive.ResultObserver

import state.StartEvent
import state.StopEvent

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.measurement.internal.a_2
import com.google.android.gms.measurement.internal.c_2
import com.google.common.util.concurrent.FutureCallback

import io.sentry.ILogger
import io.sentry.SentryLevel

import it.mivenia.android.countrycodes.domain.model.CountryCode
import it.mivenia.android.search.data.entity.Search

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.LinkedHashSet
import java.util.Properties
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

import kotlinx.serialization.KSerializer

/**
 * The implemented interfaces let one instance be passed wherever its role's callback type is
 * expected, and each override reads the two slots as its own role expects.
 */
class TaskWrapper(val kind: Int, var first: Any?, var second: Any?) :
    HttpCallback, ResultObserver, FutureCallback<Any?>, RetryListener, SerializerCache {

    fun isSyncAllowed(handled: Boolean): Boolean {
        // Returns true only when the event was not already handled and the delegate in second
        // reports enabled; a handled event short-circuits, so second is never cast.
        return !handled && (second as DelegateHolder).delegate.isEnabled()
    }

    /**
     * Kind 7 makes runSuspendTask look up the country whose ISO code matches the one from the
     * phone util.
     */
    constructor(countryCodesRepository: CountryRepository, phoneRegex: PhoneRegexUtil?) : this(7, countryCodesRepository, phoneRegex)

    override fun toString(): String {
        return when (kind) {
            // Kind 9 prints each group as {key:count}, where count is how many pooled values the
            // key holds, for example GroupedLinkedMap( {a:2}, {b:0} ).
            9 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                var hasAnyEntries = false
                val head = first as GroupEntry
                var current = head.next

                // The walk starts at head.next and stops on reaching the head again. An empty pool
                // prints GroupedLinkedMap(  ) with two spaces.
                while (current != head) {
                    hasAnyEntries = true
                    sb.append('{')
                    sb.append(current.key)
                    sb.append(':')
                    val values = current.values
                    sb.append(values?.size ?: 0)
                    sb.append("}, ")
                    current = current.next
                }

                if (hasAnyEntries) {
                    // Drops the comma and space left after the last group.
                    sb.delete(sb.length - 2, sb.length)
                }

                sb.append(" )")
                sb.toString()
            }
            else -> super.toString()
        }
    }


    /**
     * Loads Sentry properties from the path in first. Returns null when the path is not a readable
     * regular file or reading fails, and logs the IOException through the ILogger in second.
     */
    fun loadPropertiesFile(): Properties? {
        val propertiesFilePath = first as String
        try {
            val sentryPropertiesFile = File(propertiesFilePath)
            if (sentryPropertiesFile.isFile && sentryPropertiesFile.canRead()) {
                // use closes the stream even when load throws, and the IOException then reaches
                // the catch below.
                val properties = BufferedInputStream(FileInputStream(sentryPropertiesFile)).use { stream ->
                    val loaded = Properties()
                    loaded.load(stream)
                    loaded
                }
                return properties
            } else {
                return null
            }
        } catch (e: IOException) {
            (second as ILogger).log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", propertiesFilePath)
            return null
        }
    }

    /**
     * On a successful trigger registration, the record's source and timestamp are persisted and k
     * is reset to 1, so the next failure's backoff starts again at one second.
     */
    override fun onSuccess(result: Any?) {
        val service = second as c_2
        service.f()
        persistTriggerUriSources()
        service.j = false
        service.k = 1
        val logger = (service.b as a_2).i
        a_2.i(logger)
        val uri = (first as NamedRecord).uri
        logger.verbose.logArg(uri, "Successfully registered trigger URI")
        service.x()
    }

    override fun onError(error: Throwable) {
        (second as io.sentry.hints.i_2).accept(error)
    }

    /**
     * Sorts the failure into one of three outcomes. If the flag is off, or the message is null,
     * errorKind stays 2: the record is requeued and a delayed retry is scheduled. With the flag
     * on, an IllegalStateException, a message containing "garbage collected" or a
     * ServiceUnavailableException gives 1, retriable. A SecurityException whose message does not
     * end with READ_DEVICE_CONFIG gives 3, which drops the URI.
     */
    override fun onFailure(exception: Throwable) {
        val service = second as c_2
        service.f()
        service.j = false
        val app = service.b as a_2
        val handleErrors = app.g.w(null, MeasurementFlags.TRIGGER_ERROR_HANDLING)
        var errorKind = 2
        if (handleErrors) {
            val message: String? = exception.message
            // o is cleared first, so it is true only when this failure is retriable and its
            // message mentions Background.
            service.o = false
            if (message != null) {
                if (exception !is IllegalStateException && !message.contains("garbage collected") && exception.javaClass.simpleName != "ServiceUnavailableException") {
                    if (exception is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        errorKind = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        service.o = true
                    }
                    errorKind = 1
                }
            }
        }
        // 0: retriable, 1: retry with backoff, 2: drop the URI
        errorKind--
        val record = first as NamedRecord
        val logger = app.i
        if (errorKind != 0) {
            // The drop case still persists the record's source and timestamp and resets k, but
            // unlike the other cases it does not add the record back to H().
            if (errorKind != 1) {
                a_2.i(logger)
                val appId = MeasurementLogger.wrap(app.l().o())
                logger.error.logArgs(appId, exception, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                persistTriggerUriSources()
                service.k = 1
                service.x()
                return
            }
            // The record is requeued before the delay check, so it stays queued even when the
            // backoff stops.
            service.H().add(record)
            // Once k exceeds the flag's maximum, k goes back to 1 and no retry is scheduled; the
            // record waits in H().
            if (service.k > (MeasurementFlags.MAX_TRIGGER_RETRY_DELAY.get(null) as Int)) {
                service.k = 1
                a_2.i(logger)
                val appId = MeasurementLogger.wrap(app.l().o())
                val error = MeasurementLogger.wrap(exception.toString())
                logger.warn.logArgs(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable")
                return
            }
            a_2.i(logger)
            val appId = MeasurementLogger.wrap(app.l().o())
            val delay = MeasurementLogger.wrap(service.k.toString())
            val error = MeasurementLogger.wrap(exception.toString())
            logger.warn.logFormatted("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error)
            val delaySeconds = service.k
            // The DelayedRunnable is created once and reused for every later backoff.
            if (service.l == null) {
                service.l = DelayedRunnable(service, app, 1)
            }
            // k is the delay in seconds and doubles after each scheduling. With a maximum of 8,
            // consecutive failures wait 1, 2, 4 and 8 seconds, and the fifth finds k = 16 and
            // stops.
            service.l.schedule(delaySeconds * 1000L)
            val current = service.k
            service.k = current + current
            return
        }
        a_2.i(logger)
        val appId = MeasurementLogger.wrap(app.l().o())
        val error = MeasurementLogger.wrap(exception.toString())
        logger.warn.logArgs(appId, error, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
        // The retriable case resets k, so the next backoff starts at one second. It requeues the
        // record without scheduling anything.
        service.k = 1
        service.H().add(record)
    }


    override fun onComplete() {
    }

    /**
     * Writes to the state flow that kind 15 creates in first. Setting StartEvent while it is
     * already the value emits nothing, because a StateFlow drops equal values.
     */
    fun emitStartEvent() {
        (first as MutableStateFlow<Any>).value = StartEvent
    }

    fun emitStopEvent() {
        (first as MutableStateFlow<Any>).value = StopEvent
    }

    /** Marks the holder busy (its stop event) until [unlock]; the main screen's sign-in holds it. */
    fun lock() = emitStopEvent()

    /** Ends the busy time [lock] began (its start event). */
    fun unlock() = emitStartEvent()

    /**
     * Caches serializers per Java class in the map in second and calls the factory in first on a
     * miss. A null serializer is cached too, inside its CacheEntry, so a class whose factory
     * returns null is not asked again.
     */
    override fun getSerializer(kClass: KClass<Any>): KSerializer<Any>? {
        val serializerCache = this.second as ConcurrentHashMap<Class<*>, CacheEntry<Any>>
        val javaClass = kClass.java
        var entry = serializerCache[javaClass]
        if (entry == null) {
            val factory = this.first as (KClass<*>) -> KSerializer<Any>?
            entry = CacheEntry(factory.invoke(kClass))
            // If two threads miss at once, both call the factory, but putIfAbsent keeps the first
            // stored entry and the other thread returns it, so all callers share one entry.
            val previous = serializerCache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return entry.serializer
    }

    /**
     * Finds or creates the group for key, moves it to the front of the list, and pops its most
     * recently added value. Returns null when the group holds none. A new group stays in the map
     * even though it starts empty.
     */
    fun takeEntry(key: PoolKey): Any? {
        val cachedEntry = this.second as HashMap<PoolKey, GroupEntry>
        var cEntry = cachedEntry[key]
        if (cEntry == null) {
            cEntry = GroupEntry(key)
            cachedEntry[key] = cEntry
        } else {
            // When the group already exists, the passed key is not stored and is handed to offer
            // instead.
            key.offer()
        }
        this.makeHead(cEntry)

        if (cEntry.values != null) {
            val size = cEntry.values?.size ?: 0
            if (size > 0) {
                // Removing from the end makes each group a stack: the last value addToList added
                // is the first one returned.
                return cEntry.values?.removeAt(size - 1)
            } else {
                return null
            }
        } else {
            return null
        }
    }

    // Moves the entry right behind the head, making it the most recently used one.
    private fun makeHead(cEntry: GroupEntry) {
        // The first two lines unlink the entry from its neighbours. The last four splice it
        // between the head and the former first entry.
        cEntry.next.prev = cEntry.prev
        cEntry.prev.next = cEntry.next

        cEntry.prev = this.first as GroupEntry
        cEntry.next = (this.first as GroupEntry).next
        cEntry.next.prev = cEntry
        cEntry.prev.next = cEntry
    }

    /**
     * Parses the HTTP response through the RestCall in second and passes the result to the
     * RestCallback in first; a parse failure goes to onFailure instead. Every throwable first
     * passes through throwIfFatal, and any it lets through is printed and swallowed.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = first as RestCallback
        val restCall = second as RestCall
        val result: RestResponse
        try {
            result = restCall.parseResponse(response)
        } catch (e: Throwable) {
            RestUtils.throwIfFatal(e)
            try {
                callback.onFailure(restCall, e)
            } catch (ex: Throwable) {
                RestUtils.throwIfFatal(ex)
                ex.printStackTrace()
            }

            // Returning here keeps onResponse from running after onFailure.
            return
        }

        try {
            callback.onResponse(restCall, result)
        } catch (e: Throwable) {
            RestUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Adds value to the group for key. A new group is linked at the tail, the least recently used
     * end, so removeLastEntry reaches it first until takeEntry moves it to the front.
     */
    fun addToList(key: PoolKey, value: Any?) {
        val cachedEntry = this.second as HashMap<PoolKey, GroupEntry>
        var cEntry = cachedEntry[key]
        if (cEntry == null) {
            cEntry = GroupEntry(key)
            // Appends the new entry at the tail, right before the head.
            val head = this.first as GroupEntry
            cEntry.prev = head.prev
            cEntry.next = head
            head.prev = cEntry
            cEntry.prev.next = cEntry
            cachedEntry[key] = cEntry
        } else {
            key.offer()
        }
        if (cEntry.values == null) {
            cEntry.values = arrayListOf()
        }
        cEntry.values?.add(value)
    }

    /**
     * Walks from the tail toward the head and pops a value from the first group that holds one.
     * Each empty group passed on the way is unlinked, removed from the map and its key offered.
     * Returns null once the walk reaches the head.
     */
    fun removeLastEntry(): Any? {
        val head = this.first as GroupEntry
        var lastEntry = head.prev
        while (lastEntry != head) {
            val size = lastEntry.values?.size ?: 0
            val removed = if (size > 0) lastEntry.values?.removeAt(size - 1) else null
            if (removed != null) {
                return removed
            }
            lastEntry.prev.next = lastEntry.next
            lastEntry.next.prev = lastEntry.prev

            val cachedEntry = this.second as HashMap<PoolKey, GroupEntry>
            val key = lastEntry.key

            cachedEntry.remove(key)
            key.offer()

            // Unlinking leaves lastEntry's own prev pointer intact, so stepping through it still
            // reaches the next older group.
            lastEntry = lastEntry.prev
        }
        return null
    }

    override fun onValue(value: Any?) {
        (first as ActionClickListener).accept(value)
    }

    /**
     * Kind 7 finds the matching country code, kind 8 marks all messages read, and every other kind
     * fetches the current location.
     */
    suspend fun runSuspendTask(): Any? {
        when (this.kind) {
            7 -> {
                val result = (first as CountryRepository).getCountryCodes()
                val countryResult = when (result) {
                    is Success<*> -> {
                        var countryCode: CountryCode? = null
                        for (item in result.data as List<*>) {
                            // The first code whose ISO code equals the phone util's code wins; if
                            // none matches, countryCode stays null.
                            if ((item as CountryCode).isoCode == (second as PhoneRegexUtil).getCountryCode()) {
                                countryCode = item
                                break
                            }
                        }
                        Success(countryCode)
                    }
                    is Failure -> Failure(result.error)
                }
                return when (countryResult) {
                    is Success -> {
                        val data = countryResult.data
                        // A missing match becomes a Failure holding a NullPointerException, not a
                        // Success holding null.
                        if (data == null) {
                            Failure(NullPointerException("data is null"))
                        } else {
                            Success(data)
                        }
                    }
                    is Failure -> Failure(countryResult.error)
                }
            }
            8 -> {
                val result = (first as MessagingRepositoryImpl).markAllAsRead()
                // The stored user's unread count is zeroed only after markAllAsRead returns
                // Success; a null user skips the save.
                if (result is Success) {
                    val userManager = second as UserManager
                    val user = userManager.getUser()
                    if (user != null) {
                        user.unreadThreadsCount = 0
                        userManager.saveUser(user)
                    }
                }
                return result
            }
            else -> {
                try {
                    // A result other than 0 (PERMISSION_GRANTED) throws, and the catch below turns
                    // that into a Failure before any location is requested.
                    if (ContextCompat.checkSelfPermission((second as ContextProvider).context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        throw IllegalStateException("FineLocation is not Granted")
                    }
                    val location = withContext(Dispatchers.IO) {
                        (first as LocationClient).getCurrentLocation()
                    }
                    return Success(location)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    return Failure(e)
                }
            }
        }
    }

    /**
     * Inserts the ad into the given collections for the current user and posts an AdSavedEvent
     * only when the insert returns Success. Errors other than cancellation come back as a Failure.
     */
    suspend fun dispatchWithRetry(adId: String, collectionIds: Set<*>, origin: SaveOrigin): Any? {
        try {
            val userInfo = (first as UserSource).getUserInfo()
            val result = (second as RenveLioCollectionAdDetailCrossRef).insert(userInfo.id, adId, collectionIds)
            if (result is Success<*>) {
                EventBus.post(AdSavedEvent(adId, collectionIds, origin))
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Failure(e)
        }
    }

    /**
     * The continuation-passing form of [dispatchWithRetry] that a hand-written continuation calls
     * on resume: runs the save with [continuation] as its completion. A missing [origin] fails.
     */
    fun dispatchWithRetry(adId: String?, collectionIds: Set<*>?, origin: SaveOrigin?, continuation: Any): Any? {
        // Null adId and collectionIds become empty. The origin check runs before the suspend
        // form's try block, so its IllegalArgumentException is not turned into a Failure.
        val save: suspend () -> Any? = { dispatchWithRetry(adId.orEmpty(), collectionIds.orEmpty(), requireNotNull(origin)) }
        @Suppress("UNCHECKED_CAST")
        return save.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    /**
     * Passes the IDs read from the ad store's id source to the agency search. Uses the
     * saved-search variant when the search has an id, and stores a successful result's AdDetail,
     * returning what save returns.
     */
    suspend fun fetchSearchResults(search: Search, layout: Int): Any? {
        val adRepository = this.second as AdRepository
        val seenIds = Outcomes.dataOrNull(adRepository.store.idSource.getIds()) as List<*>?
        val agencyRepository = this.first as AgencyRepository
        val result = if (search.id == null) {
            agencyRepository.searchAgencies(search, layout, seenIds)
        } else {
            agencyRepository.searchSavedAgencies(search, layout, seenIds)
        }
        return when (result) {
            is Success<*> -> adRepository.store.save(result.data as AdDetail)
            is Failure -> Failure(result.error)
        }
    }

    /**
     * Creates an empty marker file, named by first, in the presenter's directory. An existing file
     * is left alone, because createNewFile then returns false, and IO errors are only logged.
     */
    fun createMarkerFile() {
        val markerName = this.first as String
        try {
            val fileStore = this.second as ContactButtonPresenter
            File(fileStore.directory as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    /**
     * Returns the pressed state of the first pointer change whose id matches sessionId, or false
     * when none matches.
     */
    fun isFlagSetFor(sessionId: Long): Boolean {
        val changes = (this.second as DataHolder).changes as ArrayList<*>
        var match: PointerChange? = null
        for (i in 0 until changes.size) {
            val change = changes[i] as PointerChange
            if (PointerIds.areEqual(change.id, sessionId)) {
                match = change
                break
            }
        }
        return match?.pressed ?: false
    }

    companion object {
        @JvmStatic
        fun resetRecursively(node: RankedItem) {
            // Each node is reset before its children, depth first, and marked as not placed.
            node.onReset()
            node.isPlaced = false
            val children = node.getChildren()
            val size = children.size

            // Reads only the first size slots of the content array, which can be longer than the
            // number of children.
            for (i in 0 until size) {
                val child = children.content[i] as RankedItem
                resetRecursively(child)
            }
        }
    }

    override fun onRetry() {
        (first as RetryEventBus).emit(Unit)
    }

    override fun onCancel() {
        (second as RetryViewModel).cancelEvents.emit(true)
    }

    /**
     * Returns the ids of work specs whose prerequisite is id, in cursor order; no rows gives an
     * empty list.
     */
    fun getDependentWorkIds(id: String): ArrayList<String> {
        val query = QueryFactory.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.bindString(1, id)
        val database: Database = first as WorkDatabase_Impl
        // Room rejects this blocking query when it is called inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor = DbUtil.query(database, query, false)
        try {
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            return list
        } finally {
            // The finally block closes the cursor and releases the query even when reading throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, which yields null here instead of a
     * Resources.NotFoundException.
     */
    fun getString(name: String): String? {
        val packageName = second as String
        val resources = first as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Adds or replaces the record's source and timestamp in the stored map. Writes the whole map
     * back as two parallel arrays, uriSources and uriTimestamps, in keyAt order, so index i of
     * both arrays belongs to the same source.
     */
    fun persistTriggerUriSources() {
        val app = (second as c_2).b as a_2
        val prefs = app.h
        a_2.g(prefs)
        val sources = prefs.getTriggerUriSources()
        val record = first as NamedRecord
        sources.put(record.source, record.timestamp)
        val prefsForWrite = app.h
        a_2.g(prefsForWrite)
        val sourceIds = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (i in 0 until sources.size()) {
            sourceIds[i] = sources.keyAt(i)
            timestamps[i] = sources.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sourceIds)
        bundle.putLongArray("uriTimestamps", timestamps)
        prefsForWrite.triggerUriState.putBundle(bundle)
    }

    /**
     * Takes second before first; the Boolean only sets this overload apart from the primary
     * constructor.
     */
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) : this(kind, first, second)

    /**
     * Kind 1 stores the Resources in first and the package name in second, which are the two
     * values getString reads.
     */
    constructor(context: Context) : this(1, null, null) {
        Objects2.requireNonNull(context)
        val resources = context.resources
        this.first = resources
        this.second = resources.getResourcePackageName(R.string.second)
    }

    /**
     * Kind 11 reaches the location branch of runSuspendTask; config is not stored.
     */
    constructor(locationClient: LocationClient?, contextProvider: ContextProvider?, config: LocationConfig?) : this(11, locationClient, contextProvider)

    constructor(agencyRepository: AgencyRepository, adRepository: AdDataSource) : this(23, agencyRepository, adRepository)

    constructor(userSource: UserSource?, renveLioCollectionAdDetailCrossRef: RenveLioCollectionAdDetailCrossRef) : this(6, userSource, renveLioCollectionAdDetailCrossRef)

    constructor(contactsRepository: ContactsRepository, handler: io.sentry.clientreport.a_2?) : this(26, contactsRepository, handler)

    /** The wrapper of kind [kind] (24: the notification settings) around [notificationHelper]. */
    constructor(notificationHelper: notifications.NotificationHelper, kind: Int) : this(kind, notificationHelper, null)

    /**
     * Kinds 3, 9 and 15 build their own state here; every other kind keeps both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            3 -> this.first = RankedItemVector(arrayOfNulls<RankedItem>(16))
            9 -> {
                // For kind 9, first holds the head sentinel with a null key and second holds the
                // key-to-group map that the pool methods share.
                this.first = GroupEntry(null)
                this.second = HashMap<PoolKey, GroupEntry>()
            }
            15 -> {
                // Kind 15 starts at StartEvent and keeps the read-only view in second for
                // collectors.
                val state = MutableStateFlow<Any>(StartEvent)
                this.first = state
                this.second = state.asStateFlow()
            }
            else -> {
            }
        }
    }

    /**
     * The !! makes construction throw a NullPointerException when database is null.
     */
    constructor(database: WorkDatabase_Impl?) : this(0, database, InsertAdapter(database!!, 8))

    /**
     * Kind 21 seeds the polynomial list in second with the constant polynomial 1 over the field.
     */
    constructor(field: GaloisField?) : this(21, field, null) {
        val cachedPolynomials = ArrayList<Any>()
        this.second = cachedPolynomials
        cachedPolynomials.add(GaloisPolynomial(field, intArrayOf(1)))
    }

    constructor(
        app: AppInstance?,
        installations: InstallationsApi?,
        fetchHandler: FetchHandler?,
        activatedCache: ConfigCache?,
        context: Context?,
        metadata: ConfigMetadata?,
        executor: ScheduledExecutorService?
    ) : this(12, null, null) {
        // The same listener set is stored in first and handed to the RealtimeClient, so both hold
        // one set.
        val listeners = LinkedHashSet<Any>()
        this.first = listeners
        this.second = RealtimeClient(app, installations, fetchHandler, activatedCache, context, listeners, metadata, executor)
    }

    /**
     * Kind 20 pairs the factory with an empty concurrent map for getSerializer.
     */
    constructor(factory: ((KClass<*>) -> KSerializer<Any>?)?) : this(20, factory, ConcurrentHashMap<Class<*>, CacheEntry<Any>>())

    /**
     * Kind 19 keeps the event bus in first for onRetry and the view model in second for onCancel.
     */
    constructor(viewModel: RetryViewModel?, retryEventBus: RetryEventBus) : this(19, retryEventBus, viewModel)

    /**
     * With no response, the IOException goes straight to the REST callback, and throwables from
     * the callback are handled as in onResponse.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        try {
            (first as RestCallback).onFailure(second as RestCall, e)
        } catch (ex: Throwable) {
            RestUtils.throwIfFatal(ex)
            ex.printStackTrace()
        }
    }
}
