/*
 * Holds an integer kind and two untyped slots, first and second, and plays one of many unrelated
 * roles: a work stopper, country preference storage, a bitmap memory cache, a slot reuse policy, a
 * string pair, a rollouts builder, a stack trace trimmer, installation file storage, profile and
 * token network calls, a font result relay, a lock registry, and a row deleter. Each constructor
 * sets the kind and fills the slots with one role's collaborators. Each method casts first and
 * second to the types its role expects, so calling a method on an instance built for another role
 * fails with a ClassCastException. Only bytes and persistedFile write to first after construction,
 * caching a computed value there. The installation role depends on that: readEntry and writeEntry
 * both go through persistedFile.
 */
package app.core

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import appcore.AppInstance
import appcore.ensureActive
import appcore.persistenceKey
import bitmapcache.BitmapLruCache
import checks.Checks
import com.google.android.gms.internal.measurement.P_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import common.DispatcherProvider
import common.LockPool
import cookies.CookieExtractor
import cookies.CookieSource
import coroutines.AppDispatchers
import coroutines.CoroutineRunner
import crash.StackTraceTrimmer
import diskcache.WriteLock
import enumsupport.EnumOrdinals
import factories.LazyFactory
import fontrequest.FontResult
import fonts.FontCallback
import graphics.Bitmaps
import helpers.AppHelpers
import installation.InstallationEntry
import it.mivenia.android.data.network.ApiServerException
import it.mivenia.android.profile.data.GetProfileError
import it.mivenia.android.profile.data.RecoverError
import it.mivenia.android.profile.data.RefreshTokenError
import it.mivenia.android.search.data.entity.Search
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import layout.SlotIdSet
import layout.SlotReusePolicy
import lazylayout.ItemContentFactory
import localdb.LocalDao
import logging.Logger
import mapdeps.MapDependencies
import maps.MapRepository
import memory.CacheKey
import memory.CacheValue
import memory.CachedBitmap
import memory.StrongCache
import memory.WeakCache
import network.CallbackExecutor
import org.json.JSONException
import org.json.JSONObject
import outcome.Failure
import outcome.Outcome
import app.usecase.Success
import outcomes.Outcomes
import pairs.ValuePair
import platform.Environment
import profileapi.ProfileApi
import profilecache.ProfileCache
import profilemodel.ProfileResponse
import profilemodel.RecoverRequest
import app.auth.dto.RefreshTokenRequest
import profilemodel.RefreshedSession
import providers.LazyProvider
import remote.RemoteDataSource
import remoteconfig.ConfigCache
import remoteconfig.ConfigSnapshot
import repos.DaoProvider
import rollouts.AssignmentBuilder
import rollouts.RolloutsSnapshot
import runnables.ResultRunnable
import renvelio.RenveLioSource
import savedadsdb.CollectionCrossRefDao
import searchcheck.SearchCheckBlock
import services.ServiceLocator
import solver.GoalVariable
import statements.StatementFactory
import tasks.TaskRunnable
import tokens.TokenPair
import tracking.TrackingBus
import tracking.TrackingOrigin
import trackingevents.AdSavedEvent
import trimming.MiddleOutTrimmer
import work.RunToken
import work.WorkProcessor
import workexec.WorkTaskExecutor
import workexec.run
import workutils.StopWorkTask

// The kind selects which role an instance plays; first and second hold that role's collaborators.
class FilterCheckRepositories(
    @JvmField val kind: Int,
) : StackTraceTrimmer, SlotReusePolicy, StrongCache {
    /**
     * The role's main collaborator; bytes and persistedFile also use it as a lazily filled cache
     * and write to it after construction.
     */
    @JvmField
    var first: Any? = null

    /**
     * The role's second collaborator; in the lazy roles it is the source that first is computed
     * from.
     */
    @JvmField
    var second: Any? = null

    /** The context a holder built from one keeps in [first]. */
    val context: Any?
        get() = first

    /**
     * Sets the kind and both slots directly, with no checks; the caller must pass the types that
     * role's methods will cast to.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind) {
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null, so it suits bytes, which fills first from a Callable in second, and
     * persistedFile, which builds first from an AppInstance in second.
     */
    constructor(second: Any?, kind: Int) : this(kind) {
        this.second = second
    }

    /**
     * The lock registry role (kind 9); releaseLock uses the map of held locks by key in first and
     * the pool of spare locks in second.
     */
    constructor() : this(9) {
        this.first = HashMap<String, WriteLock>()
        this.second = LockPool(5)
    }

    /**
     * Kind 20 stores a lazy built from a factory that receives this instance, so nothing is opened
     * until saveCountry or preferences reads it; other kinds resolve a service locator from the
     * application context right away.
     */
    constructor(context: Context, kind: Int) : this(kind) {
        if (kind != 20) {
            this.first = context
            this.second = ServiceLocator.obtain(context.applicationContext)
        } else {
            this.first = context
            this.second = lazy(LazyFactory(this, 28))
        }
    }

    /**
     * Kind 0 keeps the database and a statement factory built over it.
     */
    constructor(delegate: WorkDatabase_Impl) : this(0) {
        this.first = delegate
        this.second = StatementFactory(delegate, 11)
    }

    /**
     * The trimming role (kind 3): trim applies the strategies in first and falls back to the
     * trimmer in second.
     */
    constructor(array: Array<StackTraceTrimmer>) : this(3) {
        this.first = array
        this.second = MiddleOutTrimmer(3)
    }

    /**
     * The work stopping role (kind 7) used by stopWork.
     */
    constructor(processor: WorkProcessor, workTaskExecutor: WorkTaskExecutor) : this(7) {
        this.first = processor
        this.second = workTaskExecutor
    }

    /**
     * The memory cache role (kind 18): the strong cache receives this instance, and set falls back
     * to the weak cache in first for oversized bitmaps.
     */
    constructor(maxSize: Int, weakCache: WeakCache) : this(18) {
        this.first = weakCache
        this.second = BitmapLruCache(maxSize, this)
    }

    /**
     * The slot reuse role (kind 4); the map in second is a scratch counter that retainSlots clears
     * and refills on each call.
     */
    constructor(entryPeeker: ItemContentFactory) : this(4) {
        this.first = entryPeeker
        this.second = LinkedHashMap<Any?, Int>()
    }

    /**
     * Kind 22 keeps the source and a lazy whose provider receives this instance.
     */
    constructor(calc: CookieSource) : this(22) {
        this.first = calc
        this.second = lazy(LazyProvider(this, 7))
    }

    /**
     * The slot order is reversed from the parameter order: the service goes in second and the
     * proxy in first.
     */
    constructor(service: AppMeasurementDynamiteService, proxy: P_2) : this(14) {
        this.second = service
        this.first = proxy
    }

    constructor(
        service: ProfileApi,
        api: ProfileCache,
        dispatchers: DispatcherProvider,
    ) : this(19) {
        // Kind 19 drops the dispatcher provider; fetchProfile, recover and refreshToken only cast
        // first to ProfileApi.
        this.first = service
        this.second = api
    }

    /**
     * The account's remote calls: the auth service in first, the user info API in second; the
     * dispatcher provider is not kept, as for the profile service role.
     */
    constructor(
        authService: ProfileApi,
        userInfoApi: app.users.UserInfoApi,
        batchSizer: app.delegate.BatchSizer,
    ) : this(25) {
        this.first = authService
        this.second = userInfoApi
    }

    constructor(
        dataSource: RemoteDataSource,
        remoteConfigFlags: io.sentry.internal.debugmeta.c_2,
        dispatchers: DispatcherProvider,
    ) : this(24) {
        // Shares kind 24 with the constructor below, but first holds a remote data source here
        // rather than search components, so the kind alone does not fix the type of first.
        this.first = dataSource
        this.second = remoteConfigFlags
    }

    /**
     * The area checks of the save search sheet (the kind 24 role): the filter environments the
     * search is read with in first, the remote config flags in second; the batch sizer is not kept.
     */
    constructor(
        searchComponents: search2.SearchComponentFactory,
        remoteConfigFlags: io.sentry.internal.debugmeta.c_2,
        @Suppress("UNUSED_PARAMETER") batchSizer: app.delegate.BatchSizer,
    ) : this(24) {
        this.first = searchComponents
        this.second = remoteConfigFlags
    }

    constructor(
        dataSource: RenveLioSource,
        renveLioCollectionAdDetailCrossRef: CollectionCrossRefDao,
    ) : this(6) {
        // The saved ads role (kind 6) used by saveAdToCollections.
        this.first = dataSource
        this.second = renveLioCollectionAdDetailCrossRef
    }

    fun stopWork(workSpecId: RunToken, reason: Int) {
        // Builds a stop task for the run token with the given reason and hands it to the executor
        // in second; the stop happens when the executor runs it, not within this call.
        val task = StopWorkTask(this.first as WorkProcessor, workSpecId, false, reason)
        (this.second as WorkTaskExecutor).run(task)
    }

    fun saveCountry(code: String) {
        // Reading value initialises the lazy preferences on first use, so the first call may open
        // the store.
        val prefs = (this.second as Lazy<*>).value as SharedPreferences
        val editor = prefs.edit()
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "it" always
        // becomes "IT", even under locales whose case rules map i differently.
        val upperCode = code.uppercase(Locale.ROOT)
        editor.putString("indomio.country", upperCode)
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        editor.commit()
    }

    /** The lazily opened preferences held in [second] by the country storage role. */
    @Suppress("UNCHECKED_CAST")
    val preferences: Lazy<SharedPreferences>
        get() = this.second as Lazy<SharedPreferences>

    /**
     * Alias that forwards to saveCountry with the same code.
     */
    fun saveCountryCode(code: String) = saveCountry(code)

    /**
     * Levels of 40 and above clear the whole strong cache; levels from 10 to 19 halve it, for
     * example 8000 bytes used gives a target of 4000. Levels below 10 and from 20 to 39 leave the
     * cache unchanged.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            this.clearMemory()
            return
        }
        if (10 <= level) {
            if (level < 20) {
                val cache = this.second as BitmapLruCache
                // The size is read under the cache's lock, but trimToSize is called after that
                // lock is released.
                val size = synchronized(cache.lock) { cache.size }
                cache.trimToSize(size / 2)
                return
            }
        }
    }

    /**
     * A target of -1 is below any possible size, so every entry of the strong cache is evicted;
     * the weak cache in first is not touched.
     */
    override fun clearMemory() {
        (this.second as BitmapLruCache).trimToSize(-1)
    }

    /**
     * Looks only in the strong cache and wraps the stored bitmap and extras in a new CacheValue; a
     * miss returns null without consulting the weak cache.
     */
    override fun get(key: CacheKey): CacheValue? {
        val imageValue = (this.second as BitmapLruCache).get(key) as CachedBitmap?
        if (imageValue != null) return CacheValue(imageValue.bitmap, imageValue.extras)
        return null
    }

    override fun keys(): Set<*> {
        // Lists keys of the strong cache only; bitmaps sent to the weak cache by set do not
        // appear.
        return (this.second as BitmapLruCache).snapshot().keys
    }

    override fun remove(key: CacheKey): Boolean {
        // True only if an entry for the key was present in the strong cache.
        return (this.second as BitmapLruCache).remove(key) != null
    }

    /**
     * Two slots are compatible when the factory reports equal content types for them, which
     * includes both types being null.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = this.first as ItemContentFactory
        return factory.contentTypeOf(slotId) == factory.contentTypeOf(reusableSlotId)
    }

    // Keeps at most 7 slots of each content type available for reuse.
    override fun retainSlots(slotIds: SlotIdSet) {
        // Ids are visited in iteration order, so the first seven of each type stay. For example,
        // nine ids of type A followed by two of type B remove the eighth and ninth A and keep both
        // B.
        @Suppress("UNCHECKED_CAST")
        val map = this.second as LinkedHashMap<Any?, Int>
        map.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (this.first as ItemContentFactory).contentTypeOf(slotId)
            val count = map.get(contentType) ?: 0
            // The count has reached the limit of 7, so this id is removed from the set through the
            // iterator.
            if (count == 7) {
                iterator.remove()
                continue
            }
            map.put(contentType, count + 1)
        }
    }

    // Bitmaps larger than the strong cache allows are handed to the weak cache instead.
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        // The bitmap's allocation size is compared with the cache's maximum, read under its lock.
        // For example, with a maximum of 1000 bytes, an 800-byte bitmap is stored strongly, while
        // a 1200-byte one goes to the weak cache.
        val byteCount = Bitmaps.allocationByteCount(bitmap)
        val cache = this.second as BitmapLruCache
        val maxSize = synchronized(cache.lock) { cache.maxSize }
        // On the oversize path any older strong entry under the same key is removed first, so get
        // cannot return a stale bitmap for that key.
        if (byteCount <= maxSize) {
            (this.second as BitmapLruCache).put(key, CachedBitmap(bitmap, extras, byteCount))
            return
        }
        (this.second as BitmapLruCache).remove(key)
        (this.first as WeakCache).set(key, bitmap, extras, byteCount)
    }

    override fun equals(other: Any?): Boolean {
        // Only the pair role (kind 2) compares by value, and only against a ValuePair whose two
        // strings match first and second, with null matching null; other kinds use identity.
        if (this.kind == 2) {
            var z = false
            if (other is ValuePair) {
                val firstAsString = this.first as String?
                if (other.first == firstAsString) {
                    val secondAsString = this.second as String?
                    if (other.second == secondAsString) {
                        z = true
                    }
                }
            }
            return z
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Combines the two string hashes with xor, counting null as 0; two equal strings therefore
        // hash to 0.
        if (this.kind == 2) {
            val firstAsString = this.first as String?
            val h = firstAsString?.hashCode() ?: 0
            val secondAsString = this.second as String?
            return h xor (secondAsString?.hashCode() ?: 0)
        }
        return super.hashCode()
    }

    @Throws(FirebaseRemoteConfigClientException::class)
    fun buildRolloutsState(container: ConfigSnapshot): RolloutsSnapshot {
        val rollouts = container.rollouts
        val templateVersion = container.templateVersion
        val assignments = HashSet<Any?>()
        var index = 0
        while (index < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(index)
                val rolloutId = rollout.getString("rolloutId")
                val parameterKeys = rollout.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used, so a warning is logged whenever more are
                // listed.
                if (parameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            parameterKeys
                        )
                    )
                }
                // An empty key array yields an empty key rather than an exception.
                val parameterKey = parameterKeys.optString(0, "")
                // The cache in first wins; the cache in second is read only when first has no
                // value; when neither has one, the value becomes an empty string.
                var parameterValue = getConfigValue(this.first as ConfigCache, parameterKey)
                if (parameterValue == null) {
                    parameterValue = getConfigValue(this.second as ConfigCache, parameterKey)
                    if (parameterValue == null) {
                        parameterValue = ""
                    }
                }
                val builder = AssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                builder.setBits = builder.setBits or 1
                assignments.add(builder.build())
                index++
            } catch (ex: JSONException) {
                // Wraps the parse failure, keeping the JSON exception as its cause.
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    ex
                )
            }
        }
        return RolloutsSnapshot(assignments)
    }

    /**
     * Arrays of up to 1024 frames are returned unchanged. Longer ones go through the strategy at
     * index 0 only, since the loop runs just once, and the array in first must hold at least one
     * strategy. If the result still exceeds 1024, the trimmer in second is applied. For example,
     * 3000 frames that the strategy cuts to 1500 are passed on to the second trimmer.
     */
    override fun trim(array: Array<StackTraceElement>): Array<StackTraceElement> {
        if (array.size <= 1024) {
            return array
        }
        @Suppress("UNCHECKED_CAST")
        val strategies = this.first as Array<StackTraceTrimmer>
        var result = array
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (result.size <= 1024) {
                break
            }
            result = strategy.trim(array)
        }
        return if (result.size > 1024) {
            (this.second as MiddleOutTrimmer).trim(result)
        } else {
            result
        }
    }

    @Throws(Exception::class)
    fun bytes(): ByteArray {
        if ((this.first as ByteArray?) == null) {
            val provider = this.second as Callable<*>?
            if (provider != null) {
                this.first = provider.call() as ByteArray?
            }
        }
        val extractedToken = this.first as ByteArray?
        return extractedToken ?: ByteArray(0)
    }

    /**
     * Double-checked creation under this instance's monitor, so concurrent callers build the File
     * only once. The path is filesDir/PersistedInstallation.<persistence key>.json, checked
     * against ensureActive first.
     */
    fun persistedFile(): File {
        if ((this.first as File?) == null) {
            synchronized(this) {
                if ((this.first as File?) == null) {
                    val app = this.second as AppInstance
                    app.ensureActive()
                    val filesDir = app.applicationContext.filesDir
                    val fileName = "PersistedInstallation." + (this.second as AppInstance).persistenceKey() + ".json"
                    this.first = File(filesDir, fileName)
                }
            }
        }
        return this.first as File
    }

    /**
     * A thrown CancellationException is rethrown so coroutine cancellation still propagates; every
     * other throwable, or a missing body, becomes a Failure.
     */
    suspend fun fetchProfile(): Outcome<*> {
        var result: Outcome<*> = try {
            val profile = AppHelpers.requireBody((this.first as ProfileApi).getProfile()) as ProfileResponse
            Success(profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
        // Null on success, which passes through unchanged; only failures go through the mapping
        // below.
        val error = Outcomes.exceptionOrNull(result)
        if (error != null) {
            result = try {
                // Server-side failures are reported as a profile error.
                if (error is ApiServerException) {
                    // A server exception is replaced by a profile error with a fixed message,
                    // which drops the original exception; other errors are rethrown and caught, so
                    // they end up in a Failure unchanged.
                    throw GetProfileError("Something went wrong on profile request within service")
                }
                throw error
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Failure(e)
            }
        }
        return result
    }

    /**
     * Same lazy as the preferences property, but resolved, so calling it opens the store if it is
     * not open yet.
     */
    fun preferences(): SharedPreferences {
        return (this.second as Lazy<*>).value as SharedPreferences
    }

    /**
     * Serialises the entry to JSON, writes it to a temp file in filesDir, then renames that file
     * onto persistedFile, so the target only ever receives a fully written file. JSON and IO
     * failures are caught, and the method returns normally without reporting them.
     */
    fun writeEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // Status is stored as an ordinal, which readEntry turns back into a value by indexing.
            json.put("Status", EnumOrdinals.ordinalOf(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = this.second as AppInstance
            app.ensureActive()
            val tmpFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            FileOutputStream(tmpFile).use { fileOutputStream ->
                fileOutputStream.write(json.toString().toByteArray(charset("UTF-8")))
            }
            if (!tmpFile.renameTo(this.persistedFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ex: JSONException) {
        } catch (ex: IOException) {
        }
    }

    /**
     * Any throwable from requireUser or the insert, other than cancellation, becomes a Failure.
     * The insert's own outcome is returned as it is, and the saved event is only sent when that
     * outcome is a Success.
     */
    suspend fun saveAdToCollections(adId: String, collectionIds: Set<*>, origin: TrackingOrigin): Outcome<*> {
        try {
            val user = (this.first as RenveLioSource).requireUser()
            val result = (this.second as CollectionCrossRefDao).insert(user.id, adId, collectionIds)
            if (result is Success<*>) {
                TrackingBus.instance.send(AdSavedEvent(adId, collectionIds, origin))
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Failure(e)
        }
    }

    suspend fun loadMap(path: String): Outcome<*> {
        // A null version, or a null result from the map API, both end in the same Failure carrying
        // a NullPointerException.
        val versionOutcome = ((this.second as MapDependencies).versionSource as io.sentry.clientreport.a_2).n()
        val version = Outcomes.getOrNull(versionOutcome) as String?
        if (version != null) {
            val repository = this.first as MapRepository
            // The current locale, the version, the path and the platform name are all sent to the
            // map config endpoint.
            val locale = repository.localeSource.currentLocale()
            val platformName = Environment.platformName()
            val result = repository.api.getMapConfig(locale, version, path, platformName) as Outcome<*>?
            if (result != null) return result
        }
        return Failure(NullPointerException("MapRepository version is null"))
    }

    suspend fun checkSearch(search: Search): Result<Boolean> {
        return try {
            // Runs the check block on the io dispatcher. Every throwable, cancellation included,
            // is returned as a failed Result rather than thrown.
            val checked: Boolean = CoroutineRunner.runWith(AppDispatchers.io, SearchCheckBlock(this, search, null))
            Result.success(checked)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /** Whether the area of [search] is one the area checks support: the [checkSearch] outcome. */
    suspend fun isSearchAreaSupported(search: Search): Result<Boolean> = checkSearch(search)

    /**
     * Kind 2 prints "Pair{first second}". Kind 13 prints the nine strengths at indices 0 to 8
     * followed by the variable, or "[ ] null" when first is null. Other kinds use the default
     * form.
     */
    override fun toString(): String {
        if (this.kind != 2) {
            if (this.kind != 13) {
                return super.toString()
            }
            var resString = "[ "
            val variable = this.first as GoalVariable?
            if (variable != null) {
                for (index in 0..8) {
                    resString = "$resString${(this.first as GoalVariable).strengths[index]} "
                }
            }
            return "$resString] ${this.first as GoalVariable?}"
        }
        val firstAsString = this.first as String?
        return "Pair{" + firstAsString + " " + (this.second as String?) + "}"
    }

    fun deliverResult(result: FontResult) {
        // A status of 0 delivers the typeface to the callback; any other status delivers the
        // status instead. Either way the runnable runs on the executor in second, not on the
        // calling thread.
        val status = result.status
        val runnable =
            if (status == 0) TaskRunnable(8, this.first as FontCallback, result.typeface, false) else ResultRunnable(
                status,
                4,
                this.first as FontCallback
            )
        (this.second as CallbackExecutor).execute(runnable)
    }

    /**
     * Reads the persisted file whole in 16 KiB chunks. A missing or unreadable file, or malformed
     * JSON, yields an empty object. The entry then gets defaults: null strings, 0 for both times,
     * and status index 0.
     */
    fun readEntry(): InstallationEntry {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            // FileNotFoundException is an IOException, so a file never written lands in the empty
            // object branch.
            val fileInputStream = FileInputStream(this.persistedFile())
            try {
                while (true) {
                    val bytesRead = fileInputStream.read(buffer, 0, 16384)
                    if (bytesRead < 0) break
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
                JSONObject(byteArrayOutputStream.toString())
            } finally {
                fileInputStream.close()
            }
        } catch (ex: IOException) {
            JSONObject()
        } catch (ex: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The stored index is used directly, so a value outside the table throws an index
        // exception that is not caught here.
        val registrationStatus = EnumOrdinals.values(5)[statusIndex]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (registrationStatus == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The constructor takes expiresInSecs before tokenCreationEpochInSecs, the reverse of the
        // order in which they are read.
        return InstallationEntry(
            fid,
            registrationStatus,
            authToken,
            refreshToken,
            expiresInSecs,
            tokenCreationEpochInSecs,
            fisError
        )
    }

    /**
     * Any throwable from the call, cancellation included, is logged and returned as a Failure. A
     * successful HTTP status gives Success(Unit). Otherwise the error body's message, or an empty
     * string when there is none, goes into a RecoverError.
     */
    suspend fun recover(id: String): Outcome<*> {
        val response = try {
            (this.first as ProfileApi).recover(RecoverRequest(id))
        } catch (e: Throwable) {
            Logger.error("ProfileNetworkDataSource", e)
            return Failure(e)
        }
        if (response.raw.isSuccessful()) {
            Logger.debug("ProfileNetworkDataSource", "Recover is successful")
            return Success(Unit)
        }
        Logger.debug("ProfileNetworkDataSource", "Recover error response")
        val errorBody = AppHelpers.errorBody(response)
        val errorContent = errorBody?.message
        return Failure(RecoverError(errorContent ?: ""))
    }

    /**
     * Success needs both a successful status and a non-null body, which is returned together with
     * the cookies taken from the response. Everything else becomes a RefreshTokenError whose flag
     * is true only for 401 or 403. A 500 gives false, and so does a 200 with an empty body.
     */
    suspend fun refreshToken(data: TokenPair): Outcome<*> {
        try {
            val matchedItem = (this.first as ProfileApi).refreshToken(
                RefreshTokenRequest(data.accessToken, data.refreshToken)
            )
            if (matchedItem.raw.isSuccessful()) {
                val tokens = matchedItem.body
                if (tokens != null) {
                    val cookies = CookieExtractor.extract(matchedItem)
                    return Success(RefreshedSession(tokens as ProfileResponse, cookies))
                }
            }
            val httpCode = matchedItem.raw.code
            val unauthorized = httpCode == 401 || httpCode == 403
            // Thrown inside the try so that the catch below turns it into a Failure, like any
            // other error.
            throw RefreshTokenError(unauthorized)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Failure(e)
        }
    }

    /**
     * The bookkeeping runs under this instance's monitor: the count for the key drops, and at zero
     * the lock leaves the map and may return to the pool. The unlock itself happens only after the
     * monitor is released.
     */
    fun releaseLock(source: String) {
        val value = synchronized(this@FilterCheckRepositories) {
            @Suppress("UNCHECKED_CAST")
            val locks = this.first as HashMap<String, WriteLock>
            val storedValue: Any? = locks.get(source)
            // The key must have a registered lock; releasing a key that was never acquired fails
            // here.
            Checks.checkNotNull(storedValue, "Argument must not be null")
            val lock = storedValue as WriteLock
            val holders = lock.interestedThreads
            // The count must be at least 1 before the decrement, so an extra release throws
            // instead of going negative.
            if (holders < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + source + ", interestedThreads: " + lock.interestedThreads)
            }
            lock.interestedThreads = holders - 1
            if (lock.interestedThreads == 0) {
                val compareLock = (this.first as HashMap<String, WriteLock>).remove(source) as WriteLock
                if (compareLock != lock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $lock, but actually removed: $compareLock, safeKey: $source")
                }
                // Unused locks go back to the pool, which keeps at most 10.
                val pool = this.second as LockPool
                @Suppress("UNCHECKED_CAST")
                val deque = pool.queue as ArrayDeque<WriteLock>
                // The pool's deque has its own monitor, since the pool may be used outside this
                // instance's lock.
                synchronized(deque) {
                    if (deque.size < 10) {
                        deque.offer(compareLock)
                    }
                }
            }
            lock
        }
        // Unlocks the per-key lock after the registry update, so a lock that was just recycled is
        // still unlocked by this caller.
        value.lock.unlock()
    }

    fun deleteById(id: Long) {
        val dao = (this.first as DaoProvider).dao as LocalDao
        val database = dao.database
        // The assertion rejects calls from the main thread.
        database.assertNotMainThread()
        val sharedStatement = dao.deleteStatement
        val statement = sharedStatement.acquire()
        // The id is bound to parameter 1 of the shared delete statement.
        statement.bindLong(1, id)
        try {
            database.beginTransaction()
            try {
                // If the update throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls the delete back.
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // The statement is always released, even on failure, so the shared instance can be
            // acquired again.
            sharedStatement.release(statement)
        }
    }

    companion object {
        @JvmStatic
        fun getConfigValue(cache: ConfigCache, key: String): String? {
            var container: ConfigSnapshot? = null
            var cached = false
            // Only the read of the cached task is done under the cache's monitor; the blocking
            // load below runs outside it.
            synchronized(cache) {
                val cachedTask = cache.cachedTask
                if (cachedTask != null && cachedTask.isSuccessful()) {
                    container = cachedTask.getResult() as ConfigSnapshot?
                    cached = true
                }
            }
            if (!cached) {
                var error: Exception? = null
                try {
                    container = ConfigCache.awaitTask(cache.load()) as ConfigSnapshot?
                } catch (ex: InterruptedException) {
                    error = ex
                } catch (ex: ExecutionException) {
                    error = ex
                } catch (ex: TimeoutException) {
                    error = ex
                }
                if (error != null) {
                    Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", error)
                    container = null
                }
            }
            val snapshot = container ?: return null
            return try {
                snapshot.configs.getString(key)
            } catch (ex: JSONException) {
                null
            }
        }

        @JvmStatic
        fun startWithMainActivity(context: Context, intent: Intent) {
            // Places the main activity beneath the given intent in a new task stack, so pressing
            // back from the started screen returns to the main activity.
            val builder = TaskStackBuilder.create(context)
            builder.addNextIntent(AppHelpers.mainIntent(context, null)).addNextIntent(intent).startActivities()
        }
    }
}
