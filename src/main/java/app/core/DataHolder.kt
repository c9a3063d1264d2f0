/*
 * Holds two untyped slots, first and second, whose meaning depends on which constructor built the
 * holder and which method is called. Most methods cast a slot to the type they expect, so a holder
 * must be used only through the methods that match its form. A method called on a holder of
 * another form fails at the cast with a ClassCastException. The forms include a snack bar with its
 * view, a token registry with its lock, a serializer function with its per-class cache, and a load
 * request with its generator. Others cover database, search, license and token-parsing helpers.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.work.impl.WorkDatabase_Impl
import app.adapter.EntityInsertAdapter
import app.apiclient.ApiClient
import app.bar.AppSnackbar
import app.bar.SnackbarView
import app.bar.TransientBar
import app.bytes.Buffer
import app.bytes.ByteChunk
import app.callbacks.ClickHandler
import app.checks.Checks
import app.config.AppConfig
import app.counts.ResultsCount
import app.database.AppDatabase
import app.dbutil.DbUtils
import app.emoji.EmojiHandler
import app.emoji.EmojiMetadata
import app.emoji.EmojiSpannable
import app.emoji.MetadataSpan
import app.events.EventReceiver
import app.features.FeatureToggle
import app.fonts.FontLoader
import app.generator.FetchGenerator
import app.list.ItemList
import app.loader.LoadCallback
import app.logging.Logger
import app.material.MaterialStyleables
import app.model.LoadRequest
import app.outcome.Failure
import app.usecase.ErrorState
import app.usecase.Result2
import app.dto.ErrorType
import app.media.adapters.AdRepository
import app.usecase.Success
import app.query.QueryProvider
import app.receivers.CrashlyticsReceiver
import app.remote.SearchCountApi
import app.res.ResourceReader
import app.results.Results
import app.runs.RunToken
import app.runs.SelectorFactory
import app.scheduling.TokenRegistry
import app.scoped.ScopedTransform
import app.scoped.TransformScope
import app.serializers.CacheEntry
import app.serializers.ParametrizedCache
import app.serializers.TypeKey
import app.sources.ContentSource
import app.spans.SpanFactory
import app.styleable.Styleables
import app.util3.AppUtils
import flow.asFlow
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import io.sentry.SentryEnvelopeHeader
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Both slots are mutable fields. Only onEmoji writes first after construction; every other method
 * only reads the slots.
 */
class DataHolder(@JvmField var first: Any?, @JvmField var second: Any?) :
    LoadCallback, EmojiHandler, ScopedTransform, ParametrizedCache {
    /**
     * payload, environmentHolder, bar and changes all return first unchanged; which name applies
     * depends on the holder's form.
     */
    val payload: Any? get() = first

    /** The holder of the data environment kept in [first], for a holder built around one. */
    val environmentHolder: Any? get() = first

    /** The snack bar held in [first], for a holder built around one. */
    val bar: Any? get() = first

    /** The types of error an ad can be reported for, read by the report repository kept in [first]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getErrorTypes(): Result2<List<ErrorType>> =
        (first as AdRepository).fetchErrorTypes() as Result2<List<ErrorType>>

    companion object {
        // Writes every name quoted and JSON-escaped, then keeps it without the leading quote
        @JvmStatic
        fun of(vararg strings: String): DataHolder {
            try {
                // chunks[i] is built from strings[i], so the input order is kept.
                val chunks = arrayOfNulls<ByteChunk>(strings.size)
                // One buffer is reused for every name. Reading its whole remainder after each name
                // empties it, so names never run together.
                val buffer = Buffer()
                for (i in strings.indices) {
                    val value = strings[i]
                    val replacements = com.airbnb.lottie.parser.moshi.JSON_REPLACEMENT_CHARS
                    // Byte 34 is the ASCII double quote that opens the name.
                    buffer.writeByte(34)
                    val length = value.length
                    var last = 0
                    // last marks the start of the pending run of characters that need no escape. A
                    // run is copied in one write rather than character by character.
                    for (index in 0 until length) {
                        val c = value[index]
                        val replacement: String
                        // An ASCII character is escaped only if the table holds a replacement for
                        // its code. A null entry leaves it in the pending run.
                        if (c < '\u0080') {
                            replacement = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // The unescaped run is flushed before the escape so output keeps input
                        // order. For a name whose third character needs escaping, characters 0 and
                        // 1 are written, then the replacement, and last becomes 3.
                        if (last < index) {
                            buffer.writeUtf8(last, index, value)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    // Copies the tail after the last escape, or the whole name if nothing was
                    // escaped.
                    if (last < length) {
                        buffer.writeUtf8(last, length, value)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote while the closing one stays, so for the name ab the
                    // chunk holds ab followed by a quote.
                    buffer.readByte()
                    chunks[i] = buffer.readByteString(buffer.size)
                }
                // Keeps a clone of the vararg array, so later changes to the caller's array do not
                // reach the holder.
                return DataHolder(first = strings.clone(), second = SelectorFactory.selectorOf(chunks))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * Called for each matched emoji range. The spannable is created on the first match only: the
     * sequence is wrapped if it is already Spannable and copied otherwise. Every later match adds
     * its span to that same object, and the method always returns true.
     */
    override fun onEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // Metadata carrying flag 4 gets no span
        if ((metadata.cacheFlags and 4) > 0) {
            return true
        }
        if ((first as EmojiSpannable?) == null) {
            first = EmojiSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = MetadataSpan(metadata)
        (first as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Returns null if onEmoji never added a span to a holder whose first started out null.
     */
    override fun result(): Any? {
        return first as EmojiSpannable?
    }

    /**
     * Reports the failure only if the generator is still loading this exact request, checked by
     * identity. A failure from an older or replaced request is dropped.
     */
    override fun onFailed(e: Exception) {
        val generator = second as FetchGenerator
        val request = first as LoadRequest?
        val current = generator.loadingData
        if (current != null && current === request) {
            val originalKey = generator.originalKey
            val fetcher = request.fetcher
            val dataSource = fetcher.dataSource
            generator.callback.onFetcherFailed(originalKey, e, fetcher, dataSource)
        }
    }

    /**
     * Uses a two-level cache: the class selects a CacheEntry, then the argument types, wrapped as
     * TypeKey, select the stored result. The result is cached even when the function in first
     * throws, as a failed Result, so a failing lookup is not retried.
     */
    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        @Suppress("UNCHECKED_CAST")
        val cache = second as ConcurrentHashMap<Class<*>, CacheEntry>
        // Racing callers may each build a CacheEntry, but the ConcurrentMap keeps only one and
        // returns it to all of them.
        val entry = cache.getOrPut(key.java) { CacheEntry() }
        val typeKeys = types.map { TypeKey(it) }
        return entry.serializers.getOrPut(typeKeys) {
            runCatching {
                @Suppress("UNCHECKED_CAST")
                (first as (KClass<Any>, List<KType>) -> KSerializer<Any?>?).invoke(key, types)
            }
        }
    }

    /**
     * Delegates to the function kept in first and adds no behaviour of its own.
     */
    override fun transform(scope: TransformScope, value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (first as (TransformScope, Any?) -> Any?).invoke(scope, value)
    }

    /**
     * Uses the same identity check as onFailed. Non-null data from a source the cache strategy
     * accepts is stored on the generator, and the work is rescheduled so the data is cached before
     * use. Anything else, including null data, goes straight to onFetcherReady with the original
     * key.
     */
    override fun onReady(data: Any?) {
        val generator = second as FetchGenerator
        val request = first as LoadRequest?
        val current = generator.loadingData
        if (current != null && current === request) {
            val strategy = generator.helper.cacheStrategy
            if (data != null && strategy.isDataCacheable(request.fetcher.dataSource)) {
                generator.dataToCache = data
                generator.callback.reschedule()
                return
            }
            val sourceKey = request.sourceKey
            val fetcher = request.fetcher
            val dataSource = fetcher.dataSource
            val originalKey = generator.originalKey
            generator.callback.onFetcherReady(sourceKey, data, fetcher, dataSource, originalKey)
        }
    }

    /**
     * Null or empty text for resId hides the action button, clears its listener and marks the bar
     * as having no action. Otherwise the button is shown with the text, and the listener is
     * wrapped in a ClickHandler together with the bar.
     */
    fun setAction(resId: Int, onClickListener: View.OnClickListener?) {
        val snackbar = first as AppSnackbar

        val text = snackbar.context.getText(resId)
        // The action button sits in the first child of the bar's view, and that child must be a
        // SnackbarContentLayout.
        val btn = ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
        if (!TextUtils.isEmpty(text)) {
            snackbar.hasAction = true
            btn.visibility = View.VISIBLE
            btn.text = text
            btn.setOnClickListener(ClickHandler(17, snackbar, onClickListener))
        } else {
            btn.visibility = View.GONE
            btn.setOnClickListener(null)
            snackbar.hasAction = false
        }
    }

    /**
     * contains, acquire, release and releaseAll all lock on second, the lock object the registry
     * constructor creates. This serialises these four calls against each other.
     */
    fun contains(id: WorkKey?): Boolean {
        synchronized(second!!) {
            return (first as TokenRegistry).runs.containsKey(id)
        }
    }

    /**
     * Runs the loader in first on the IO dispatcher. It returns Success with the list, or Failure
     * with the error, which is also logged. Cancellation is rethrown rather than wrapped, so a
     * cancelled caller stops instead of receiving a Failure.
     */
    suspend fun loadLicenses(): Any {
        val outcome: Any = try {
            val licenses = withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (first as () -> List<*>).invoke()
            }
            Success(licenses)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
        if (outcome is Failure) {
            Logger.error("LicensesRepositoryImpl", outcome.error)
        }
        return outcome
    }

    /**
     * Returns the stored long for key, or null when no row matches or the column is null. A null
     * key is bound as SQL NULL, which matches no row under =.
     */
    fun getLongValue(key: String?): Long? {
        val statement = util.ContextUtils.acquireQuery(1, "SELECT long_value FROM Preference where `key`=?")
        if (key == null) statement.bindNull(1) else statement.bindString(1, key)

        val db: AppDatabase = first as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val c = DbUtils.query(db, statement, false)
        try {

            val result: Long? = if (c.moveToFirst() && !c.isNull(0)) {
                c.getLong(0)
            } else {
                null
            }

            return result
        } finally {
            // The cursor and the statement are released even when reading throws.
            c.close()
            statement.release()
        }
    }

    /**
     * Inserts through the adapter in second inside a transaction. endTransaction commits only if
     * setTransactionSuccessful was reached, so an exception from insert rolls the write back.
     */
    fun insertPreference(preference: Preference?) {
        val db: AppDatabase = first as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (second as EntityInsertAdapter).insert(preference)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * A disabled toggle yields one empty list. Otherwise the list in second is emitted once, and
     * any error in the flow is replaced by an empty list instead of reaching the collector.
     */
    fun itemsFlow(): Flow<List<Any?>> {
        if ((first as FeatureToggle).isDisabled()) {
            return flowOf(emptyList())
        }
        val items = second as ItemList
        return flow<List<Any?>> { emit(items) }
            .map { it }
            .catch { emit(emptyList()) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun valuesFor(index: Int): Flow<Any?> {
        return (first as io.sentry.clientreport.a_2).s().asFlow()
            .mapLatest { value -> value }
            .catch { }
            .distinctUntilChanged()
    }

    /**
     * Builds a query from the provider in second, applies the search and asks the API in first for
     * the count; use closes the query even on failure. Errors become a logged ErrorState, and
     * cancellation is rethrown.
     */
    suspend fun countResults(search: Search?): Result2<ResultsCount> {
        val outcome: Result2<ResultsCount> = try {
            val count = (second as QueryProvider).create().use { query ->
                query.setSearch(search)
                val params = query.toParams()
                // A failed Results value throws here and is turned into an ErrorState below.
                Results.valueOrThrow((first as SearchCountApi).countAds(params)) as ResultsCount
            }
            Success(count)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
        if (outcome is ErrorState) {
            Logger.error(
                "GetAdResultsCountUseCase",
                "Error occurred while requesting search results count",
                outcome.exception
            )
        }
        return outcome
    }

    // Reads the "exp" claim of the token payload; a missing claim counts as expired
    fun isExpired(token: String?): Boolean {
        // A null token, or one without a second dot-separated part, is reported as not expired.
        if (token == null) return false

        val parts = token.split(".")
        val payload = parts.getOrNull(1) ?: return false

        // The payload is URL-safe Base64 without wrapping. Malformed input makes Base64.decode
        // throw IllegalArgumentException, which is not caught here.
        val decodedBytes = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP)
        val decoded = decodedBytes.toString(Charsets.UTF_8)

        val exp = (first as Json).parseToJsonElement(decoded).jsonObject["exp"]
            ?.jsonPrimitive
            ?.doubleOrNull
            ?: 0.0

        // Compares in seconds, since the clock in second gives milliseconds and is divided by 1000
        // first. With exp 1000 and a time of 999500 ms, 1000 - 999 = 1, so the token is not
        // expired. At 1000000 ms the difference is 0 and the token counts as expired.
        return (exp - ((second as Calendar).timeInMillis / 1000)) <= 0.0
    }

    /** Same check as [isExpired], under the name the token interceptor calls. */
    fun isTokenExpired(token: String?): Boolean = isExpired(token)

    /**
     * Type 1 selects the highlight colour pair and type 2 the error pair. Type 0 and any other
     * value use the default pair. The background goes on the view in second and the text colour on
     * the bar's action button.
     */
    fun setStyle(type: Int) {
        val bar: TransientBar = first as AppSnackbar
        val context = bar.context

        val view: View = second as SnackbarView

        when (type) {

            0 -> {
                view.setBackgroundColor(AppUtils.resolveAttribute(context, R.attr.colorSnackbarDefaultBackground))
                val color = AppUtils.resolveAttribute(context, R.attr.colorSnackbarAction)
                ((bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            }

            1 -> {
                view.setBackgroundColor(AppUtils.resolveAttribute(context, R.attr.colorSnackbarBackground))
                val color = AppUtils.resolveAttribute(context, R.attr.colorContentHighlight)
                ((bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            }

            2 -> {
                view.setBackgroundColor(AppUtils.resolveAttribute(context, R.attr.colorSnackbarErrorBackground))
                val color = AppUtils.resolveAttribute(context, R.attr.colorContentError)
                ((bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            }

            else -> {
                view.setBackgroundColor(AppUtils.resolveAttribute(context, R.attr.colorSnackbarDefaultBackground))
                val color = AppUtils.resolveAttribute(context, R.attr.colorSnackbarAction)
                ((bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            }
        }
    }

    /**
     * Logs at verbose level only when that level is enabled for the tag. Without a name extra
     * nothing is dispatched, and a missing params bundle is replaced by an empty one.
     */
    fun handleAnalyticsMessage(messageId: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $messageId, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val event = extras.getString("name")
        if (event != null) {
            val params = extras.getBundle("params") ?: Bundle()

            // Events tagged with origin "clx" go to the first receiver
            val handler: EventReceiver? = if ("clx" == params.getString("_o")) {
                first as CrashlyticsReceiver?
            } else {
                second as io.sentry.clientreport.a_2?
            }
            // A null receiver in the chosen slot drops the event silently.
            handler?.onEvent(params, event)
        }
    }

    fun release(id: WorkKey): RunToken? {
        synchronized(second!!) {
            return (first as TokenRegistry).release(id)
        }
    }

    fun releaseAll(workSpecId: String): List<*> {
        synchronized(second!!) {
            return (first as TokenRegistry).releaseAll(workSpecId)
        }
    }

    fun show() {
        (first as AppSnackbar).show()
    }

    /**
     * How many saved-ads collections hold the ad [adId], read from the Room database kept in
     * [first]; the count is sent again each time the collection links change.
     */
    fun observeCount(adId: String): flow.FlowSource {
        // Room's createFlow re-runs countQuery each time the cross-reference table is invalidated,
        // so collectors get a fresh count after each change there. With no row the count is 0.
        val database = first as androidx.room.RoomDatabase
        val countQuery = java.util.concurrent.Callable {
            val query = androidx.sqlite.db.SimpleSQLiteQuery(
                "SELECT COUNT(*) FROM RenveLioCollectionAdDetailCrossRef WHERE adId = ?",
                arrayOf<Any?>(adId)
            )
            database.query(query).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        }
        val counts = androidx.room.CoroutinesRoom
            .createFlow(database, false, arrayOf("RenveLioCollectionAdDetailCrossRef"), countQuery)
        // Adapts the Room flow to FlowSource by forwarding each count to the collector.
        return object : flow.FlowSource {
            override suspend fun collect(collector: flow.FlowCollector2) = counts.collect { collector.emit(it) }
        }
    }

    /** The pointer changes of an input event, held in [first]. */
    val changes: Any?
        get() = first

    /** Same as [setAction], under the name the map and locality screens call it by. */
    fun setSnackbarAction(resId: Int, onClickListener: View.OnClickListener?) = setAction(resId, onClickListener)

    /** Same as [setStyle], under the name the map and locality screens call it by. */
    fun applySnackbarStyle(type: Int) = setStyle(type)

    /** Shows the snack bar held in [first], once styled (its callers make, style and show it). */
    fun dismissSnackbar() {
        (first as AppSnackbar).show()
    }

    fun acquire(id: WorkKey?): RunToken? {
        synchronized(second!!) {
            return (first as TokenRegistry).acquire(id)
        }
    }

    /**
     * Caches results per minimum version in the SparseIntArray in first, where -1 means not
     * cached. On a miss, a cached 0 for any higher version answers 0 without asking the
     * availability service in second. Otherwise the service is asked and its answer stored. For
     * example, with {20: 0} cached, asking for 10 returns 0 and stores {10: 0}.
     */
    fun availabilityFor(context: Context, client: ApiClient): Int {
        Checks.notNull(context)
        Checks.notNull(client)
        val minVersion = client.minApkVersion()
        val cache = first as SparseIntArray
        val cached = synchronized(cache) {
            cache.get(minVersion, -1)
        }
        if (cached != -1) {
            return cached
        }
        // The lock is released between the lookup and this block, so another thread may store the
        // same key in between; put then overwrites it.
        synchronized(cache) {
            // A higher version already known to resolve to 0 resolves this one to 0 as well
            var result = 0
            var i = 0
            while (true) {
                if (i >= cache.size()) {
                    result = -1
                    break
                }
                val key = cache.keyAt(i)
                if (key > minVersion && cache.get(key) == 0) {
                    break
                }
                i++
            }
            if (result == -1) {
                result = (second as GoogleApiAvailability).isGooglePlayServicesAvailable(context, minVersion)
            }
            cache.put(minVersion, result)
            return result
        }
    }

    /**
     * Keeps source and gson; config and spanFactory are not stored.
     */
    constructor(source: ContentSource?, config: AppConfig?, gson: Gson, spanFactory: SpanFactory?) :
        this(first = source, second = gson)

    /** The search/alerts holder form: [source] and [gson] are kept like the form above; [settings] and [batchSizer] are not stored. */
    constructor(source: Any?, settings: Any?, gson: Gson, batchSizer: app.delegate.BatchSizer) :
        this(first = source, second = gson)

    /**
     * Stores a copy of serviceNames; encodedResult is not kept.
     */
    constructor(source: Any?, encodedResult: String, serviceNames: List<*>) :
        this(first = source, second = serviceNames.toList())

    constructor(header: SentryEnvelopeHeader?, items: List<*>?) : this(first = header, second = items) {
        t1_2.w(header, "SentryEnvelopeHeader is required.")
        t1_2.w(items, "SentryEnvelope items are required.")
    }

    /**
     * Styles the action button from the bar's action text appearance: it removes the elevation and
     * applies the appearance's font when one loads. It then paints the default bar background. The
     * font id comes from one style index, or from a fallback index when the first has no value.
     */
    constructor(snackbar: AppSnackbar?, snackBarView: SnackbarView) : this(first = snackbar, second = snackBarView) {
        val button = snackBarView.findViewById<View>(R.id.snackbar_action) as Button
        snackBarView.elevation = 0.0f
        val context = snackBarView.context
        val appearance = AppUtils.resolveAttribute(context, R.attr.textAppearanceSnackbarAction)
        val attributes = context.obtainStyledAttributes(appearance, Styleables.textAppearance)
        attributes.getDimension(0, 0.0f)
        ResourceReader.colorStateList(context, attributes, 3)
        ResourceReader.colorStateList(context, attributes, 4)
        ResourceReader.colorStateList(context, attributes, 5)
        var fontIndex = 12
        if (!attributes.hasValue(12)) {
            fontIndex = 10
        }
        val fontId = attributes.getResourceId(fontIndex, 0)
        attributes.getString(fontIndex)
        val typeface = FontLoader.load(context, fontId)
        attributes.getBoolean(14, false)
        ResourceReader.colorStateList(context, attributes, 6)
        attributes.getFloat(7, 0.0f)
        attributes.getFloat(8, 0.0f)
        attributes.getFloat(9, 0.0f)
        attributes.recycle()
        val spacing = context.obtainStyledAttributes(appearance, MaterialStyleables.letterSpacing)
        spacing.hasValue(0)
        spacing.getFloat(0, 0.0f)
        spacing.recycle()
        if (typeface != null) {
            button.typeface = typeface
        }
        snackBarView.setBackgroundColor(AppUtils.resolveAttribute(snackBarView.context, R.attr.colorSnackbarBackground))
    }

    /**
     * Builds an envelope header from id and version, plus a one-item list holding item.
     */
    constructor(
        id: io.sentry.protocol.SentryId?,
        version: io.sentry.protocol.SdkVersion?,
        item: io.sentry.SentryEnvelopeItem?,
    ) : this(
        first = SentryEnvelopeHeader(id, version, null),
        second = ArrayList<Any?>(1).apply { add(item) },
    )

    /**
     * second is a fresh lock object shared by the registry methods.
     */
    constructor(registry: TokenRegistry?) : this(first = registry, second = Any())

    /**
     * Pairs the given serializer function with an empty cache for get.
     */
    constructor(compute: ((KClass<Any>, List<KType>) -> KSerializer<Any?>?)?) :
        this(first = compute, second = ConcurrentHashMap<Class<*>, CacheEntry>())

    /**
     * Both slots start empty; onEmoji fills first when it meets the first emoji.
     */
    constructor() : this(first = null, second = null)
}
