/*
 * Bundles unrelated helpers behind one class, where the single `vararg` field holds a different
 * backing object for each instance and each helper casts it to the type it needs, so a method
 * works only on an instance built with the matching object. The Int-only constructor builds that
 * object from `kind`: a digest buffer, a scope stack, a key-to-values hash map, a rate limiter or
 * a JSON object of player parameters. Suspend methods move their work onto an IO or default
 * dispatcher and wrap outcomes in `Success` or `ErrorState`, rethrowing cancellation.
 * `createFetcher` also branches on `kind`.
 */
package app.media.adapters

import ad.mapping.RemoteCallBridge
import app.dto.ErrorType
import app.errorreport.ErrorReportApi
import ad2.AdRepository2
import ad2.AdRepositoryImpl
import addata.AdDataRepository
import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.app.ActivityOptions
import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.fragment.app.N0_2
import callbacks.ChainedCallback
import coil.compose.AsyncImagePainter
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.bumptech.glide.load.engine.a_2
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.j0_2
import coreutil.PairCompat
import coroutine.AppDispatchers
import coroutine.CoroutineLauncher
import app.delegate.BatchSizer
import digest.KeyUpdater
import drawsize.SizeFlow
import engine.EngineFactory
import errorreport.ErrorReportEntity
import events.FlushRequest
import fetcher.AssetPathFetcher
import fetcher.DataFetcher
import fetcher.LocalUriFetcher
import flows.FlowOps
import format.DimensUtils
import app.handlers.ProfileData
import imaging.LoadCallback
import io.sentry.hints.i_2
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.search.data.entity.Search
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import lazyvalue.LazyDelegate
import listeners.EventListener
import loader.AssetOpener
import loader.BoundFetcher
import loader.DefaultFetcher
import loader.Fetcher
import loader.FetcherProvider
import loader.FetcherRegistry
import loader.RateLimiter
import loader.UriOpener
import logging.AppLogger
import app.search9.AdMapper
import measurement.FlushListener
import org.json.JSONException
import org.json.JSONObject
import rater.AppRaterPreferences
import scatter.CountSearchContinuation
import scatter.ObjectSet
import scheduling.IoScheduler
import searchlabel.SearchTitleSource
import ui.filters.TitleSubtitle
import sink.ResultSink
import sizing.ImageSizeSource
import storage.CacheStore
import app.support.ResultHelper
import tasks.ResourceLoader
import tasks.ResourceRequest
import trackers.TrackerHost
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import widget.HideCallback

class AdRepository : FlushListener, FetcherProvider, AssetOpener, UriOpener, EngineFactory, ResourceLoader, KeyUpdater, AnalyticsTracker, ImageSizeSource {
    /**
     * Picks the backing object in the Int-only constructor and the fetcher in `createFetcher`; the
     * `AdDataRepository` constructor fixes it at 18.
     */
    val kind: Int
    /**
     * Backing object for this instance; most methods cast it to their own expected type, so a call
     * on an instance holding another type throws `ClassCastException`.
     */
    var `vararg`: Any? = null

    constructor(`vararg`: Any?, kind: Int) {
        this.kind = kind
        this.`vararg` = `vararg`
    }

    constructor(`vararg`: Any?, sizer: BatchSizer?, kind: Int) {
        this.kind = kind
        this.`vararg` = `vararg`
    }

    /**
     * Holds a data repository for `removeSite`, which reaches the disk data source inside it.
     */
    constructor(adRepository: AdDataRepository) {
        this.kind = 18
        this.`vararg` = adRepository
    }

    /**
     * Derives the backing object from `kind` alone; 24 leaves the field null, and any kind not
     * listed below gets a JSON object of player parameters.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                    // The chosen class depends on the device API level, with the same argument 9
                    // for both.
                    `vararg` = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) BatchSizer(9) else i_2(9)
            }
            6 -> {
                    `vararg` = ArrayDeque<Long>(16)
            }
            7 -> {
                    `vararg` = CountSearchContinuation()
            }
            9 -> {
                    `vararg` = RateLimiter(500L)
            }
            17 -> {
                    // Four bytes hold exactly one Int, which `updateDigest` reuses on every call
                    // instead of allocating.
                    `vararg` = ByteBuffer.allocate(4)
            }
            24 -> {
            }
            else -> {
                    val json = JSONObject()
                    // The field must be assigned before the `putIntField` calls, because each of
                    // them casts `vararg` to `JSONObject`.
                    `vararg` = json
                    putIntField(0, "autoplay")
                    putIntField(0, "mute")
                    putIntField(0, "controls")
                    putIntField(1, "enablejsapi")
                    putIntField(0, "fs")
                    // `JSONObject.put` declares the checked `JSONException`; it is rethrown
                    // unchecked, naming the key, as `putIntField` does.
                    try {
                        json.put("origin", "https://www.youtube.com")
                    } catch (e_: JSONException) {
                        throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                    }
                    putIntField(0, "rel")
                    putIntField(3, "iv_load_policy")
                    putIntField(0, "cc_load_policy")
            }
        }
    }

    /**
     * Feeds the key bytes and then the Int, in the buffer's big-endian order, into the digest; a
     * null `o` returns before anything is fed, and a non-Int `o` throws.
     */
    override fun updateDigest(bs: ByteArray, o: Any?, digest: MessageDigest) {
        val st = o as Int? ?: return
        digest.update(bs)
        // The lock stops two callers from overwriting each other's four bytes between `putInt` and
        // `array()`. Resetting the position is required, because after one `putInt` the position
        // is 4 and a second write would overflow.
        synchronized(`vararg` as ByteBuffer) {
            ((`vararg` as ByteBuffer) as Buffer).position(0)
            digest.update((`vararg` as ByteBuffer).putInt(st).array())
        }
    }

    override fun openAsset(p0: AssetManager, p1: String): DataFetcher {
        return AssetPathFetcher(p0, p1, 0)
    }

    override fun flush() {
    }

    /**
     * Forwards an event after dropping the "Points" and "Circles" keys, keeping the rest in their
     * original order. For example, {Points=3, q=x} logs only q. Every key is cast to String, so a
     * non-String key throws.
     */
    override fun logEvent(e_: String, params: Map<*, *>) {
        val braze: Braze = (`vararg` as LazyDelegate).getValue() as Braze
        val prop: BrazeProperties = BrazeProperties()
        val filteredParams: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        for (entry in params.entries) {
            if (entry.key != "Points" && entry.key != "Circles") {
                filteredParams += entry.key as String to entry.value
            }
        }
        for ((k_, v) in filteredParams.entries) { AdMapper.addPropertyIfNotNull(prop, k_, v) }
        braze.logCustomEvent(e_, prop)
    }

    override fun loadImage(callback: LoadCallback): Any? {
        // Collects the painter's state through a `SizeFlow` built with 9 and hands the results to
        // `callback`.
        return FlowOps.collectState(SizeFlow((`vararg` as AsyncImagePainter).f, 9), callback)
    }

    /**
     * Converts the checked `JSONException` into a `RuntimeException` that names both the key and
     * the value.
     */
    fun putIntField(value: Int, key: String) {
        try {
            (`vararg` as JSONObject).put(key, value)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value " + key + ": " + value)
        }
    }

    /**
     * Writes the entries as key=value pairs with the joiner's separator between pairs only. With
     * separator "&", entries a→1 and b→2 give encode(a)=encode(1)&encode(b)=encode(2). An empty
     * iterator leaves the builder untouched.
     */
    @Throws(IOException::class)
    fun appendEntries(stringBuilder: StringBuilder, iter: Iterator<Map.Entry<String?, *>>) {
        if (iter.hasNext()) {
            val entry: Map.Entry<String?, *> = iter.next()
            val key: String? = entry.key
            val formsTranslator_ = `vararg` as EntryJoiner
            stringBuilder.append(EntryJoiner.encode(key))
            stringBuilder.append("=")
            stringBuilder.append(EntryJoiner.encode(entry.value))
            while (iter.hasNext()) {
                stringBuilder.append(formsTranslator_.separator)
                val nextEntry = iter.next()
                stringBuilder.append(EntryJoiner.encode(nextEntry.key))
                stringBuilder.append("=")
                stringBuilder.append(EntryJoiner.encode(nextEntry.value))
            }
        }
    }

    /**
     * The error report service this holder reaches: the one it holds, or, for the report screen's
     * sender over its repository over its data source over the API, the one under them.
     */
    private fun errorReportSource(): RemoteCallBridge = when (val source = `vararg`) {
        is AdRepository -> source.errorReportSource()
        is ErrorReportApi -> repository.AdRepository(source)
        else -> source as RemoteCallBridge
    }

    /**
     * Runs the remote call on the IO scheduler and maps each item to an `ErrorType` with its id
     * converted to text. Cancellation is rethrown so the coroutine actually stops. Any other
     * throwable becomes `ErrorState`.
     */
    suspend fun fetchErrorTypes(): Result2<*> {
        return try {
            AppLogger.debug("AdErrorNetworkDataSource", "Fetching error types")
            val list = CoroutineLauncher.withContext(IoScheduler.instance) {
                errorReportSource().fetchErrorSuspend()
            }
            Success(list.map { ErrorType(it.id.toString(), it.name) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    fun getIntPref(default_: Int, key: String): Int {
        // Returns `default_` when the key is absent.
        return (`vararg` as SharedPreferences).getInt(key, default_)
    }

    /**
     * Overwrites the stored time with the current clock on every call; `apply` commits the edit
     * asynchronously.
     */
    fun saveFirstLaunchDate() {
        val preferences = `vararg` as AppRaterPreferences
        val currentTimeMillis = System.currentTimeMillis()
        val editor = AppRaterPreferences.getPreferences(preferences.appContext).edit()
        editor.putLong(AppRaterPreferences.buildPrefKey("date_first_launch"), currentTimeMillis)
        editor.apply()
    }

    /**
     * Computes the title on the default dispatcher. When `fromSuggestion` is above zero, a count
     * label and a space are prepended to the subtitle. Zero or a negative value leaves the
     * subtitle as it is.
     */
    suspend fun fetchSearchLabel(inputCoords: Search, fromSuggestion: Int): TitleSubtitle {
        val title = CoroutineLauncher.withContext(AppDispatchers.defaultDispatcher) {
            (`vararg` as SearchTitleSource).getTitle(inputCoords)
        }
        val t_: String = title.title
        val subtitle: String = title.subtitle
        val s_: String = if (fromSuggestion > 0) N0_2.i(DimensUtils.countLabel(fromSuggestion), " ", subtitle) else subtitle
        return TitleSubtitle(t_, s_)
    }

    suspend fun buildLabel(search: Search, count: Int): TitleSubtitle = fetchSearchLabel(search, count)

    override fun logEventOrdered(name: String, orderedParams: LinkedHashMap<*, *>) {
    }

    /**
     * Ignores `batch` and triggers the client held by the tracker host.
     */
    override fun flushAnalytics(batch: FlushRequest) {
        (`vararg` as TrackerHost).client.zzc()
    }

    /**
     * Kind 8 binds the asset manager, and kind 10 pairs the resources with the registry's
     * Uri-to-InputStream fetcher. Every other kind gets a `DefaultFetcher` over this instance.
     */
    override fun createFetcher(fetcherFactories: FetcherRegistry): Fetcher {
        when (kind) {
            8 -> { return BoundFetcher(0, (`vararg` as AssetManager), this) }
            10 -> { val dataModel: Fetcher = fetcherFactories.build(
          Uri::class.java ,  InputStream::class.java )
                return BoundFetcher((`vararg` as Resources), dataModel) }
            else -> { return DefaultFetcher(this) }
        }
    }

    /**
     * Follows the same dispatcher and error contract as `fetchErrorTypes`, returning
     * `Success(Unit)` once the report call completes.
     */
    suspend fun sendAdEvent(pin: ErrorReportEntity): Result2<Unit> {
        return try {
            AppLogger.debug("AdErrorNetworkDataSource", "Report error")
            CoroutineLauncher.withContext(IoScheduler.instance) {
                errorReportSource().reportError(pin)
            }
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Loads the ad detail from the disk data source on the IO scheduler and returns its number. An
     * `ErrorState` passes through carrying the same throwable.
     */
    suspend fun removeSite(id: String): Result2<Int?> {
        val dataSource = ((`vararg` as AdDataRepository) as AdRepositoryImpl).diskDataSource as AdRepository2
        val result_ = CoroutineLauncher.withContext(IoScheduler.instance) {
            dataSource.getAdDetail(id)
        }
        return when (result_) {
            is Success<*> -> {
                val ad_ = result_.data as AdDetail
                Success(
                        ad_.getNumber()
                )
            }
            is ErrorState -> {
                ErrorState(result_.throwable)
            }
        }
    }

    override fun createEngine(): Any? {
        // Reads both the cache and the profile from the same result sink.
        return a_2((`vararg` as ResultSink).cache as CacheStore, (`vararg` as ResultSink).profile as ProfileData)
    }

    override fun openUri(p0: Uri): DataFetcher {
        return LocalUriFetcher((`vararg` as ContentResolver), p0, 1)
    }

    /**
     * Treats each map slot as either a single value or an `ObjectSet` of values, and returns true
     * only when `p1` was removed. For example, key→{a,b} minus a leaves {b}, while key→a minus a
     * drops the key. A key whose set becomes empty is dropped too.
     */
    fun removeValue(p0: Any?, p1: Any?): Boolean {
        val un_m_a = `vararg` as CountSearchContinuation
        val i = un_m_a.get(p0) ?: return false
        if (i is ObjectSet<*>) {
            val un_p5 = i as ObjectSet<Any?>
            val es_ = un_p5.remove(p1)
            if (es_ && un_p5.isEmpty()) {
                un_m_a.removeKey(p0)
            }
            return es_
        }
        if (i == p1) {
            un_m_a.removeKey(p0)
            return true
        }
        return false
    }

    /**
     * An absent key stores `p1` alone, and a single value identical to `p1` stays as it is. A
     * different single value is promoted to an `ObjectSet` holding both, and an existing set
     * simply gains `p1`.
     */
    fun addValue(p0: Any?, p1: Any?) {
        val q_r = `vararg` as CountSearchContinuation
        // A negative index means the key is absent; its inverse is the slot to insert into.
        val un_t5 = q_r.findIndex(p0)
        val is_greater_than_0 = un_t5 < 0
        val m_ = if (is_greater_than_0) null else q_r.values[un_t5]
        var result = p1
        if (m_ != null) {
            if (m_ is ObjectSet<*>) {
                val un_s1 = m_ as ObjectSet<Any?>
                un_s1.add(p1)
                result = m_
            } else {
                if (m_ === p1) {
                    result = m_
                } else {
                    val v34 = ObjectSet<Any?>()
                    v34.add(m_)
                    v34.add(p1)
                    result = v34
                }
            }
        }
        if (is_greater_than_0) {
            // Turns the negative index back into the slot; for example, -6 gives 5.
            val un_w4 = un_t5.inv()
            q_r.keys[un_w4] = p0
            q_r.values[un_w4] = result
            return
        }
        q_r.values[un_t5] = result
    }

    /**
     * Only a view that has a parent is hidden, but the callback is updated with 0 either way.
     */
    fun hideView(inputCoords: View) {
        if (inputCoords.parent != null) inputCoords.visibility = View.GONE
        (`vararg` as HideCallback).update(0)
    }

    /**
     * Registers each listener once; a repeat is logged and ignored. The wrapper is created and
     * recorded under the list lock, then registered directly when `h` is set. If `h` is null or
     * the direct call throws any of the listed exceptions, the work is passed to `zzb_.b`.
     */
    fun addEventListener(listener: EventListener) {
        val zzb_ = `vararg` as j0_2
        val pair = zzb_.e
        // The duplicate check and the add happen under one lock, so two threads cannot both record
        // the same listener.
        val g0_: g0_2 = synchronized(pair) {
            for (u_r in 0 until pair.size) {
                if (listener == (pair.get(u_r) as Pair<*, *>).first) {
                    Log.w(zzb_.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = g0_2(listener)
            pair.add(Pair(listener, created))
            created
        }
        if (zzb_.h != null) {
            try {
                zzb_.h.registerOnMeasurementEventListener(g0_)
                return
            } catch (e1: RemoteException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e0_i: BadParcelableException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (iae: IllegalArgumentException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (isex: IllegalStateException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (onmtex: NetworkOnMainThreadException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (npex: NullPointerException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (sex: SecurityException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e0_i2: UnsupportedOperationException) {
                Log.w(zzb_.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when `h` is null or the direct registration failed.
        zzb_.b(a0_2(zzb_, g0_, 3))
    }

    /**
     * Walks every occupied slot using the metadata words. It removes `p0` from each set value and
     * removes the slot once that set is empty or when its single value is identical to `p0`.
     */
    fun removeScope(p0: Any?) {
        val i_u = `vararg` as CountSearchContinuation
        val local_b6_mth = i_u.metadata
        val y24 = local_b6_mth.size - 2
        if (y24 >= 0) {
            var y_1 = 0
            while (true) {
                var v26 = local_b6_mth[y_1]
                // Each metadata word holds eight control bytes; a byte below 0x80 marks a used slot.
                if ((v26.inv() shl 7) and v26 and -9187201950435737472L != -9187201950435737472L) {
                    // Non-final words scan 8 bytes and the final word `y24` scans 7. For example,
                    // with 3 metadata words, word 0 checks 8 slots, word 1 checks 7, and then the
                    // method returns.
                    val count = 8 - ((y_1 - y24).inv() ushr 31)
                    for (z31 in 0 until count) {
                        if ((v26 and 0xffL) < 128L) {
                            val i_4: Int = (y_1 shl 3) + z31
                            val q6 = i_u.values[i_4]
                            val is_actual_scope = if (q6 is ObjectSet<*>) {
                                val u_o = q6 as ObjectSet<Any?>
                                u_o.remove(p0)
                                u_o.isEmpty()
                            } else q6 === p0
                            if (is_actual_scope) i_u.removeAt(i_4)
                        }
                        v26 = v26 shr 8
                    }
                    if (count != 8) return
                }
                if (y_1 == y24) return
                y_1++
            }
        }
    }

    /**
     * Passes when the top of the stack equals `scopeId` or is anything other than -1 or -2, and
     * throws only for a differing -1 or -2. An empty stack reads as 0.
     */
    @Throws(IOException::class)
    fun expectScope(scopeId: Long) {
        val id = peekScope()
        if (id == scopeId) return
        if (id != -1L && id != -2L) { return }
        throw IOException(N0_2.n(scopeId, "expected non-string scope or scope ", " but found ").append(id).toString())
    }

    override fun onStart() {
    }

    @Throws(IOException::class)
    fun verifyNoPendingScope() {
        if ((`vararg` as ArrayDeque<*>).isEmpty()) return
        throw IOException("data item not completed, stackSize: " + (`vararg` as ArrayDeque<*>).size + " scope: " + peekScope())
    }

    /**
     * Returns the head of the deque, or 0 when it is empty.
     */
    fun peekScope(): Long {
        val stack = `vararg` as ArrayDeque<*>
        if (stack.isEmpty()) return 0L
        return stack.peek() as Long
    }

    /**
     * Appends a chained callback that refers to both the request and the container itself, then
     * returns that same container.
     */
    override fun loadResource(sites: Any?): Any? {
        val request = sites as ResourceRequest
        val existingDatabase = (`vararg` as ResultHelper).indicatorState
        existingDatabase.add(ChainedCallback(3, request, existingDatabase))
        return existingDatabase
    }

    companion object {
        @JvmStatic
        fun makeSceneTransitionAnimation(activity: Activity, vararg sharedElements: PairCompat): AdRepository {
            // Casts each `first` to `View` and each `second` to String, so other types throw. The
            // platform options are wrapped with kind 19.
            val pairs = Array<Pair<View, String>?>(sharedElements.size) { index: Int ->
                Pair.create(sharedElements[index].first as View, sharedElements[index].second as String)
            }
            return AdRepository(ActivityOptions.makeSceneTransitionAnimation(activity, *pairs), 19)
        }

        /**
         * The launch options that play [activity]'s scene transition, so the opened screen runs its
         * enter transition.
         */
        @JvmStatic
        fun createSceneTransitionOptions(activity: Activity): androidx.core.app.ActivityOptionsCompat =
            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
    }
}
