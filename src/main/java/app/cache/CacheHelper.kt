/*
 * Wraps one object in the field item and gives it a set of roles, each method casting item to the
 * single type it needs: a cache context holder for network cache files, an int array for index
 * lookups, a vector spring spec for animations, a scroll view for flings, a lazy list state for
 * scroll distances, a continuation for credential results, adapters, a city DAO or a view for the
 * keyboard. Each constructor picks a variant number and sets item, so callers may use only the
 * methods that match what they wrapped; any other call fails on its cast. The cache methods work
 * together: makeCacheFileName builds names, getNetworkCacheDir makes sure the directory exists,
 * writeTempCacheFile writes under a temporary name and findCachedFile looks up only the final
 * names.
 */
package app.cache

import admodel.Ad
import adsdata.AdRepository
import adsdata.fetchAdsByMap
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import it.mivenia.android.presentation.n
import adslist.AdRow
import adslist.AdsAdapter
import adslist.AdsListSink
import adslist.BannerRow
import adslist.RecommendationsRow
import adsmap.AdsMapFragment
import android.os.CancellationSignal
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.credentials.exceptions.GetCredentialException
import animation.AnimVector
import animation.ArcSegment
import animation.FiniteVectorSpec
import animation.FloatSpring
import animation.FloatVectorSpec
import animation.PerComponentAnimations
import animation.VectorSpringAnimations
import callbacks.FutureCallback
import citydb.CityDao
import credentialapi.CredentialCallback
import credentialapi.CredentialResponse
import dbtasks.DaoCallable
import flows.ValueFlow
import form.FormState
import gmsbase.ParcelableRequest
import handlers.MainHandlers
import http.BodyConverter
import http.CallFuture
import http.HttpCall
import http.ResponseAdapter
import httpbody.ResponseContent
import indexing.IndexedValues
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.search.area.CityNotFoundException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Optional
import lazylayout.LazyState
import lazylayout.MeasuredItem
import listing.ItemsCallback
import lottiecache.CacheContextHolder
import mapmarkers.Marker
import maps.MarkerClickListener
import outcome.Failure
import app.usecase.Result2
import app.usecase.Success
import remote.ApiClient
import remote.CallbackServiceClient
import remote.CallbackServiceProxy
import remote.ParcelCodec
import remote.ResultCallbackBinder
import remotecall.ClientCall
import remoteclient.RequestServiceClient
import remoteclient.RequestServiceProxy
import roomhelpers.QueryPool
import searches.SearchClickListener
import app.filter.SearchItem
import app.filter.SearchesAdapter
import snapshot.IntState
import springs.UniformSpringAnimations
import sqlite.QueryRunner
import suspension.ResumableContinuation
import tasks.TaskCompletion
import typeinfo.TypeProvider
import viewcompat.FlingTarget
import viewcompat.ShowKeyboardRunnable

/**
 * The variant is kept only for accept, which takes its parcel-and-transact path for variant 5 and
 * its callback-binder path for every other value.
 */
class CacheHelper(@JvmField val variant: Int) : FiniteVectorSpec, IndexedValues, ClientCall, FlingTarget,
    CredentialCallback, TypeProvider, ItemsCallback, ResponseAdapter, BodyConverter, MarkerClickListener,
    AdsListSink, SearchClickListener {

    /**
     * Holds the wrapped object, whose type depends on the constructor used; methods cast it
     * without checking, so a call that does not match it throws ClassCastException.
     */
    @JvmField
    var item: Any? = null

    /** The object this helper was built around ([item]), under the name the geo stores read. */
    val target: Any?
        get() = item

    /**
     * Variant 29: only the request is kept, and accept's callback-binder path sends it.
     */
    constructor(client: ApiClient?, request: AbstractSafeParcelable?) : this(29) {
        item = request
    }

    /**
     * General form used when no other constructor fits; obtainCollectionInfo builds variant 8
     * through it.
     */
    constructor(item: Any?, variant: Int) : this(variant) {
        this.item = item
    }

    /**
     * Variant 7 around the ads repository, used by fetchAdsByMap's fallback branch.
     */
    constructor(adRepository: AdRepository) : this(7) {
        item = adRepository
    }

    /** Variant 7 around the app's ads repository, which fetches the ads of the filters itself. */
    constructor(adRepository: ad2.AdRepository) : this(7) {
        item = adRepository
    }

    /**
     * Variant 7 around the saved ads repository of the list screens; [fetchAdsByMap] counts the ads of
     * the filters through the application's ads repository.
     */
    constructor(adsRepository: ads.AdsRepository) : this(7) {
        item = adsRepository
    }

    /** Variant 7: fetches the ads matching the filters [params] through the wrapped [AdRepository]. */
    suspend fun fetchAdsByMap(params: Map<String, Any?>): Result2<*> = when (val repository = item) {
        // The app's repository takes the filters without the null values.
        is ad2.AdRepository -> repository.fetchAdsByMap(params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
        // The ads list's repository counts the ads of the filters through the application's ads service.
        is ads.AdsRepository -> com.google.android.gms.internal.measurement.s1_2.n(app.usecase.AppServiceLocator.getApplication(), app.delegate.BatchSizer(20)).networkDataSource.fetchAdsByMap(params)
        else -> (repository as AdRepository).fetchAdsByMap(params)
    }

    /**
     * Variant 24: submitAds builds rows and hands them to this adapter.
     */
    constructor(adapter: AdsAdapter) : this(24) {
        item = adapter
    }

    /**
     * Builds one row of ArcSegment per interval between consecutive time points, and each row
     * holds one segment for each pair of values. Mode codes map as follows: 0 gives 3, 1 and 2 set
     * and remember that orientation, 3 flips the remembered one, 4 and 5 pass through, and other
     * codes keep the previous mode. For example, arcModes [3, 3, 1] gives modes 2, 1, 1.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, y: Array<FloatArray>) : this(1) {
        // One interval per pair of neighbouring time points, so arcModes needs at least count
        // entries and y needs count + 1 rows.
        val count = timePoints.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastMode = 1
        var mode = 1
        for (index in 0 until count) {
            when (arcModes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Flip between the two start orientations
                    lastMode = if (lastMode == 1) 2 else 1
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = y[index]
            // Rounds up to one segment per pair. Four values give two segments, and each takes
            // points p and p+1 from this row as its start and the same points of the next row as
            // its end.
            val segmentCount = points.size / 2 + points.size % 2
            val row = arrayOfNulls<ArcSegment>(segmentCount)
            for (segment in 0 until segmentCount) {
                val p = segment * 2
                row[segment] = ArcSegment(
                    mode, timePoints[index], timePoints[index + 1],
                    y[index][p], y[index][p + 1], y[index + 1][p], y[index + 1][p + 1]
                )
            }
            segments[index] = row
        }
        item = segments
    }

    /**
     * Variant 26 holds a handler bound to the main looper.
     */
    constructor() : this(26) {
        item = MainHandlers.from(Looper.getMainLooper())
    }

    /**
     * Variant 4 keeps only the input map, which hasCityId reads; the form state is not stored.
     */
    constructor(state: FormState, input: Map<*, *>) : this(4) {
        item = input
    }

    /**
     * Variant 2: when a visibility threshold is given, it is applied to each component of the
     * spring. Without one, a single float spring with threshold 0.01 serves every component. The
     * four animation overrides delegate to the resulting spec.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) : this(2) {
        val animations: PerComponentAnimations
        if (visibilityThreshold != null) {
            animations = VectorSpringAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            val uniform = UniformSpringAnimations()
            animations = uniform
            uniform.spring = FloatSpring(dampingRatio, stiffness, 0.01f)
        }
        item = FloatVectorSpec(animations)
    }

    /**
     * Shows the keyboard. An editor view (or one in edit mode) takes focus and becomes the target;
     * otherwise the window's focused view is used, with the content root as a fallback. The
     * runnable is posted only when the target's window has focus, and nothing happens for a null
     * item.
     */
    fun showKeyboard() {
        val view = item as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                target = view.rootView.findViewById<View>(android.R.id.content)
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(ShowKeyboardRunnable(target, 0))
            }
        }
    }

    /**
     * The marker tag is read as an ad id. That id is stored in saved state with "selected_ad_id"
     * only when an ad with the id is in the current list. The method returns true in every case.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val newSelected = marker.getTag() as String
        val viewModel = (item as AdsMapFragment).viewModel()
        val ads = (viewModel.adsState.flow as ValueFlow).value as Iterable<*>
        val selected = ads.firstOrNull { (it as Ad).id == newSelected }
        if (selected as Ad? != null) {
            viewModel.savedState.put(newSelected, "selected_ad_id")
        }
        return true
    }

    /**
     * Reads straight from the wrapped IntArray; an index outside it throws.
     */
    override fun valueAt(index: Int): Int {
        return (item as IntArray)[index]
    }

    /**
     * Streams the input in 1024-byte chunks into a ".temp"-named file in the cache directory,
     * truncating any existing file of that name. Both streams are closed even when copying fails.
     * findCachedFile never matches temp names, so the result must be renamed before lookups find
     * it.
     */
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, format: CacheFormat): File {
        val fileName = makeCacheFileName(url, format, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * The spring spec always settles, so it is reported as finite.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Variant 5 writes the interface token, then a 0 flag for a null request or a 1 flag followed
     * by the parcelled request. It makes transaction 1 as one-way (flag 1), recycles the parcel in
     * finally, then completes the task with null. Other variants send a callback binder and the
     * request as one-way code 2, and the binder completes the task later.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any?, completion: Any?) {
        when (variant) {
            5 -> {
                val source = completion as TaskCompletion
                val proxy = (client as RequestServiceClient).getService() as RequestServiceProxy
                val data = Parcel.obtain()
                data.writeInterfaceToken(proxy.descriptor)
                val request = item as ParcelableRequest?
                if (request == null) {
                    data.writeInt(0)
                } else {
                    data.writeInt(1)
                    request.writeToParcel(data, 0)
                }
                try {
                    proxy.remote.transact(1, data, null, 1)
                } finally {
                    data.recycle()
                }
                source.setResult(null)
            }
            else -> {
                val source = completion as TaskCompletion
                val callback = ResultCallbackBinder(0, source)
                val proxy = (client as CallbackServiceClient).getService() as CallbackServiceProxy
                val request = item as AbstractSafeParcelable?
                val data = proxy.obtainRequest()
                data.writeStrongBinder(callback)
                ParcelCodec.writeParcelable(data, request)
                proxy.transactOneWay(data, 2)
            }
        }
    }

    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (item as FloatVectorSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Resumes with the failure only while the continuation is active, so a cancelled coroutine is
     * not resumed again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onError(error: Any) {
        val e = error as GetCredentialException
        val continuation = item as ResumableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    /**
     * Ad rows come first; recommendations go in at index 15 only with at least 15 ads, then a
     * banner at 5 only with more than 5. With 20 ads and both extras, the result is 22 rows with
     * the banner at 5 and the recommendations pushed to 16.
     */
    override fun submitAds(items: List<Ad>, recommendations: List<Any?>?, showBanner: Boolean) {
        val rowList = buildList<Any> {
            addAll(items.map { AdRow(it) })
            if (recommendations != null && !recommendations.isEmpty() && items.size >= 15) {
                add(15, RecommendationsRow(recommendations))
            }
            if (showBanner && items.size > 5) {
                add(5, BannerRow)
            }
        }
        (item as AdsAdapter).submitList(rowList)
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (item as FloatVectorSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Wraps the delegate's result in Optional, so a null conversion becomes an empty Optional.
     */
    override fun convert(value: Any?): Any {
        val body = value as ResponseContent
        return Optional.ofNullable((item as BodyConverter).convert(body))
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (item as FloatVectorSpec).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getCount(): Int {
        return (item as IntArray).size
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (item as FloatVectorSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Here item is itself the reflected response type.
     */
    override fun responseType(): Type {
        return item as Type
    }

    /**
     * A zero velocity is refused without touching the scroller. Otherwise any running fling is
     * aborted first, and the velocity is truncated to an int.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0f) {
            return false
        }
        stopFling()
        (item as NestedScrollView).fling(velocity.toInt())
        return true
    }

    /**
     * Returns the negated vertical scroll factor of the view.
     */
    override fun getScaledScrollFactor(): Float {
        return -(item as NestedScrollView).verticalScrollFactorCompat
    }

    override fun stopFling() {
        (item as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * Returns the pixel offset of a visible item. For an unmeasured item it estimates the distance
     * as (index - first visible index) * average size minus the scroll offset. Three visible items
     * of 100 each with spacing 8 give an average of 108; for index 10, first index 2 and offset
     * 30, that is 8*108-30 = 834. An empty visible list gives 0.
     */
    fun distanceToItem(index: Int): Float {
        val state = item as LazyState
        val layoutInfo = state.layoutInfo()
        if ((layoutInfo.visibleItems as List<*>).isEmpty()) {
            return 0f
        }
        val items = layoutInfo.visibleItems as List<*>
        val visibleItem = items.firstOrNull { (it as MeasuredItem).index == index }

        if (visibleItem == null) {
            // Guess size for unmeasured items
            var totalSize = 0
            for (i in items.indices) {
                totalSize += (items[i] as MeasuredItem).sizeWithSpacing
            }
            // Integer division, so the average is truncated before spacing is added.
            val averageSize = totalSize / items.size + layoutInfo.itemSpacing
            return ((index - getSize()) * averageSize).toFloat() -
                (state.scrollPosition.scrollOffset as IntState).intValue()
        }
        return (visibleItem as MeasuredItem).offset.toFloat()
    }

    /**
     * Resumes with the credential response only while the continuation is still active.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Any) {
        val response = result as CredentialResponse
        val continuation = item as ResumableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    /**
     * Passes the clicked search's model to the adapter's listener; without a listener the click is
     * dropped.
     */
    override fun onItemClick(position: Int) {
        val adapter = item as SearchesAdapter
        val search = adapter.getItem(position) as SearchItem
        val listener = adapter.listener
        if (listener != null) {
            listener.onAction(search.model)
        }
    }

    /**
     * Returns the future at once, while the call runs asynchronously and FutureCallback completes
     * the future.
     */
    override fun adapt(call: retrofit2.Call<Any?>): Any {
        val future = CallFuture(call)
        call.enqueue(FutureCallback(future, 15))
        return future
    }

    /** Same as [getCityById], under the name the locality lookups call. */
    suspend fun fetchCityById(cityId: Long): Any = getCityById(cityId)

    /**
     * Runs a one-argument query for the municipality id, keeping only rows with disabled = 0 and
     * active_mask 1 or 3. A found city is wrapped in Success; an empty result becomes a Failure
     * carrying CityNotFoundException.
     */
    suspend fun getCityById(cityId: Long): Any {
        val dao = item as CityDao
        val query = QueryPool.acquire(
            1,
            "\n            SELECT * FROM City \n            WHERE idComune = ?\n            AND disabled = 0\n            AND (active_mask = 1 OR active_mask = 3)\n            "
        )
        query.bindLong(1, cityId)
        val signal = CancellationSignal()
        val callable = DaoCallable(3, dao, query)
        val city = QueryRunner.execute(dao.database, signal, callable) as City?
        if (city != null) {
            return Success(city)
        }
        return Failure(CityNotFoundException("City not found with idComune == $cityId"))
    }

    /**
     * Checks the final (non-temp) names in the order JSON, ZIP, GZIP and returns the first file
     * that exists, or null.
     */
    fun findCachedFile(s: String): File? {
        val jsonFile = File(getNetworkCacheDir(), makeCacheFileName(s, CacheFormat.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), makeCacheFileName(s, CacheFormat.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getNetworkCacheDir(), makeCacheFileName(s, CacheFormat.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * Returns the first visible item index from the scroll position, which distanceToItem uses as
     * its base index.
     */
    fun getSize(): Int {
        return ((item as LazyState).scrollPosition.firstIndex as IntState).intValue()
    }

    /**
     * True only when the "fkComune" value's string form parses as an Int: "123" passes, while
     * "12.0", a missing key or a null value fail.
     */
    fun hasCityId(): Boolean {
        val value = (item as Map<*, *>)["fkComune"]
        val cityId: Int? = value?.toString()?.toIntOrNull()
        return cityId != null
    }

    /** Same as [hasCityId]: whether the filters hold a municipality ("comune") id. */
    fun hasValidComune(): Boolean = hasCityId()

    /**
     * Scans linearly for the first element at or above value and returns -1 when none qualifies.
     * For example, [2, 5, 9] with 6 gives 2; it is a true ceiling only when the array is sorted.
     */
    override fun indexOfCeiling(value: Int): Int {
        val values = item as IntArray
        for (i in values.indices) {
            if (value <= values[i]) {
                return i
            }
        }
        return -1
    }

    /**
     * Hides the soft keyboard for the view's window; a null item does nothing.
     */
    fun hideKeyboard() {
        val view = item as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Runs on every cache call: a plain file at the directory path is deleted, then the directory
     * is created if it is missing.
     */
    fun getNetworkCacheDir(): File {
        val holder = item as CacheContextHolder
        val file = File(holder.context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    companion object {
        @JvmStatic
        fun makeCacheFileName(s: String, format: CacheFormat, temp: Boolean): String {
            var extension = format.extension
            if (temp) {
                extension = ".temp" + extension
            }
            var name = s.replace(Regex("\\W+"), "")
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return "lottie_cache_" + name + extension
                }
                val bytes = digest.digest(name.toByteArray())
                val builder = StringBuilder()
                for (b in bytes) {
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return "lottie_cache_" + name + extension
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): CacheHelper {
            return CacheHelper(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode),
                8
            )
        }
    }
}
