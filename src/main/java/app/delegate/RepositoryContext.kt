/*
 * Bundles many small, unrelated roles in one class. The constructor that runs fixes kind and
 * stores the object that role needs in value, and most methods cast value back to that type, so
 * each method works only on an instance built for it. The roles include reading notification
 * parameters from a kind-19 Bundle, reading unsigned big-endian numbers from a kind-13 ByteBuffer,
 * building an ad share model with a kind-14 LocalizedFormatter, mapping ad details with a kind-2
 * Gson, and recording a consent source per navigation event in a kind-23 EnumMap. The notification
 * readers share one path: getParam resolves a key, with its "gcm.notification." fallback, and
 * getBoolean, getIntParam, getJsonArray and getLocalizedString parse what it returns, logging and
 * yielding null on bad input. Other members forward to a held window delegate, analytics bridge,
 * presenter or listing event, or run a sort-order request on the IO dispatcher.
 */
package app.delegate

import ad.mapping.AdMapper
import ad.mapping.EnvironmentHelperHolder
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Window
import app.ad.AdsLoadMode
import app.ad.SortOrderListTask
import app.analytics3.AnalyticsBridge
import app.analytics3.SuperPropertiesPlugin
import app.collections.ArrayUtils
import com.google.android.gms.measurement.internal.MeasurementLog
import io.sentry.IScopes
import it.mivenia.android.R
import q.CallAdvertiserPresenter
import app.coroutines.CoroutineLauncher
import app.coroutines.Dispatchers
import app.emoji.EmojiLoader
import app.fetching.AssetPathFetcher
import app.fetching.Fetcher
import app.fetching.UriFetcher
import app.fontstate.ConstantBoolState
import app.fontstate.FontLoadedCallback
import app.geo.AreaShape
import app.handlers.ConsentSource
import app.handlers.ListingEvent
import app.handlers.NavigationEvent
import app.handlers.ProfileData
import app.imageheader.ByteReader
import app.inject.Provider
import app.lifecycle2.ServiceContract
import app.lifecycle4.FragmentHost
import app.lifecycle4.InstanceFactory
import app.loading.AssetFetcherProvider
import app.loading.AssetLoader
import app.loading.Loader
import app.loading.LoaderFactory
import app.loading.LoaderRegistry
import app.loading.UriFetcherProvider
import app.loading.UriModelLoader
import app.logging2.Logger3
import app.maps.MapCasts
import app.media.adapters.AdapterBundle
import app.media.adapters.AdapterConfig
import app.menu.MenuCallback
import app.menu.MenuModel
import app.navigation.NavigationItem
import app.parsing.Numbers
import app.referrer.ReferrerDetails2
import app.referrer.UtmParameters
import app.search9.NullValueFilter
import app.share.ShareEnvironment
import app.state.AnimatableValue
import app.state.EmptyMarker
import app.state.StateFactory
import app.summary.LocalizedFormatter
import app.usecase.Converter
import app.usecase.ErrorState
import app.usecase.Success
import app.util5.Strings
import app.window.WindowDelegate
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.measurement.internal.a_2
import com.google.gson.Gson
import gms.auth.Objects2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.o1_2
import it.mivenia.android.ContextualException
import it.mivenia.android.model.entity.AdDetail
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.EnumMap
import locality.model.LocalityOption
import java.util.MissingFormatArgumentException
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONException
import search.SearchResultsSortingList

/** Multi-purpose component; [kind] selects which role [value] plays. */
class RepositoryContext : ShareEnvironment, Converter<Any?, Any>, LoaderFactory, AssetFetcherProvider, UriFetcherProvider, ByteReader, InstanceFactory, o1_2, MenuCallback {
    /**
     * Fixed by the constructor that runs; it decides which object value holds, and build and
     * toString branch on it.
     */
    val kind: Int
    /**
     * Holds the object for this instance's role; methods cast it to the type they expect, so
     * calling one on an instance of another kind ends in a ClassCastException.
     */
    var value: Any?

    /** The holder of the data environment kept in [value], for an instance built around one. */
    val environment: Any?
        get() = value

    /**
     * Sets only the kind and leaves value null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        value = null
    }

    /**
     * Keeps value exactly as given under the caller's kind, with no check that the two match; for
     * kind 9, build later reads value as an AssetManager.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * The service is checked for null before it is stored under kind 20.
     */
    constructor(service: ServiceContract) {
        this.kind = 20
        Objects2.checkNotNull(service)
        value = service
    }

    constructor(map: EnumMap<NavigationEvent, ConsentSource?>?) {
        this.kind = 23
        // Copies the entries into a fresh EnumMap, so later changes to the caller's map do not
        // reach this one; a null map fails at the !! below.
        value = EnumMap<NavigationEvent, ConsentSource?>(NavigationEvent::class.java)
        (value as EnumMap<NavigationEvent, ConsentSource?>).putAll(map!!)
    }

    /**
     * Kind 2: convert and apply read this Gson to map each ad.
     */
    constructor(gson: Gson) {
        kind = 2
        value = gson
    }

    /**
     * Kind 15 keeps only the holder, which environment then returns.
     */
    constructor(factory: EnvironmentHelperHolder, source: DefaultSource?) {
        kind = 15
        value = factory
    }

    /**
     * The same kind-15 instance for callers that hand over the [BatchSizer] of their background
     * work in place of a source; like the source, it is not kept.
     */
    constructor(factory: EnvironmentHelperHolder, batchSizer: BatchSizer) : this(factory, null as DefaultSource?)

    constructor(bundle: Bundle?) {
        kind = 19
        // Kind 19 stores a copy of the bundle, so the notification readers see the entries as they
        // were at construction, and copyFilteredBundle removes keys from a further copy rather
        // than from this one.
        value = Bundle(bundle)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 10, 23 and 12 get their own starting value; every other kind, kind 9 included,
        // starts with an empty ArrayDeque.
        value = when (kind) {
            10 -> HashMap<Any?, Any?>()

            23 -> EnumMap<NavigationEvent, ConsentSource?>(NavigationEvent::class.java)

            12 -> ArrayUtils.toSet(
                arrayOf(LocalityOption.PLACES, LocalityOption.DRAW, LocalityOption.ISO, LocalityOption.AROUND_ME, LocalityOption.METRO))

            else -> ArrayDeque<Any>()
        }
    }

    /**
     * Kind 14: buildShareModel reads the currency symbol, area unit, number formatting and the
     * prefix string from this formatter.
     */
    constructor(adHelper: LocalizedFormatter) {
        this.kind = 14
        value = adHelper
    }

    constructor(buffer: ByteBuffer?) {
        kind = 13
        value = buffer
        // Sets big-endian order on the caller's own buffer, not a copy; getUInt16 assembles the
        // high byte first by hand anyway. A null buffer passes the assignment above and then fails
        // here.
        buffer!!.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Needs a kind-14 instance. Builds the keys title, url, image, subtitle and full_title; title
     * and url are left out when missing or empty, while image and subtitle are always present,
     * possibly as "".
     */
    fun buildShareModel(detail: AdDetail, adId: String): LinkedHashMap<String, Any?> {
        val rawProperties: String? = detail.rawProperties
        // Missing raw properties are logged and then rejected with an IllegalArgumentException, so
        // callers never get a partial model.
        if (rawProperties == null) {
            Logger3.error(
                "AdShareRuntimeEnvironment",
                "Unable to retrieve ad share model. Ad detail properties are null",
                null)
            throw IllegalArgumentException("Unable to retrieve ad share model. Ad detail properties are null")
        }
        val details: Any? = detail.propertiesMap["dettaglioImmobili"]
        // A "dettaglioImmobili" entry that is not a map counts as absent, so the search below is
        // skipped and the whole ad is used.
        val detailsMap: Map<*, *>? = if (details is Map<*, *>) details else null
        // Picks the property whose query id matches, falling back to the whole ad.
        val property: Any = detailsMap?.values?.firstOrNull {
            // Both ids are compared as text, so a numeric "aid" of 123 matches the adId "123".
            MapCasts.asMap(MapCasts.asMap(it)["webservices_query"])["aid"].toString() == adId
        } ?: detail.propertiesMap
        val properties = MapCasts.asMap(property)
        val model = LinkedHashMap<String, Any?>()
        val title: String? = properties["tipologia"] as? String
        if (title != null && title.length != 0) {
            model["title"] = title
        }
        val siteUrl: String? = properties["site_url"] as? String
        if (siteUrl != null && siteUrl.length != 0) {
            model["url"] = siteUrl
        }
        val images: Map<*, *>? = properties["immagini"] as? Map<*, *>
        // Only the image under key "1" is used; an empty or missing image map, or a null entry,
        // gives "".
        val image: String =
            if (images == null || images.isEmpty()) "" else (images["1"] as String?) ?: ""
        model["image"] = image
        val formatter: LocalizedFormatter = value as LocalizedFormatter
        val currencySymbol: String? = formatter.getSettings()["currency_symbol"] as String?
        val measureArea: String? = formatter.getSettings()["measure_area"] as String?
        val count: Int = Numbers.toInt(properties["count_immobili"])
        val priceLabel: Any? = properties["prezzo_label"]
        val price: Any? = properties["prezzo"]
        // A non-empty price label wins over the price; otherwise the price is formatted and the
        // currency symbol put in front; with neither, the price part is empty.
        val priceText: String = if (priceLabel != null && priceLabel.toString().length > 0) {
            priceLabel.toString()
        } else if (price != null && price.toString().length > 0) {
            "$currencySymbol${formatter.format(price.toString())["formatted"]}"
        } else {
            ""
        }
        var subtitle: String = if (priceText.length > 0) {
            if (count > 1) "${formatter.getString(R.string.prefix)} $priceText" else priceText
        } else {
            ""
        }
        var surface = ""
        val surfaceValue: Any? = properties["surface"]
        if (surfaceValue != null && surfaceValue.toString().length > 0) {
            // The area unit follows the formatted number with no space between them.
            surface = "${formatter.format(surfaceValue.toString())["formatted"]}$measureArea"
        }
        // The surface is appended after the price with a " · " separator, added only when a price
        // part exists. With count 3, price text P and surface S, the subtitle becomes "<prefix> P
        // · <prefix> S"; with count 1 and no price it is just S.
        if (surface.length > 0) {
            if (count > 1) {
                surface = "${formatter.getString(R.string.prefix)} $surface"
            }
            if (subtitle.length > 0) {
                subtitle += " \u00b7 "
            }
            subtitle += surface
        }
        model["subtitle"] = subtitle
        // Joins title and subtitle with " · " even when one of them is empty.
        model["full_title"] = "${model["title"]} \u00b7 ${model["subtitle"]}"
        return model
    }

    /**
     * The search modes a kind-12 context holds (places, draw, travel time, around me, metro), in
     * that order; they are offered when the remote setting names none.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDefaults(): List<LocalityOption> = (value as Collection<LocalityOption>).toList()

    /** The batch sizer of a context built around one, as the polygon repositories use it. */
    val batchSizer: BatchSizer
        get() = value as BatchSizer

    /**
     * True when the parameter is "1" or, as Boolean.parseBoolean reads it, "true" in any letter
     * case; a missing key gives false.
     */
    fun getBoolean(key: String): Boolean {
        val param: String? = getParam(key)
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * Returns an already-true state when the EmojiLoader reports load state 1; otherwise a false
     * state, handed to the registered FontLoadedCallback together with this instance.
     */
    fun loadAsyncFlag(): AnimatableValue<Boolean?> {
        val loader: EmojiLoader = EmojiLoader.get()
        if (loader.getLoadState() == 1) {
            return ConstantBoolState(true)
        }
        val state = StateFactory.create(false, EmptyMarker.policy)
        loader.registerInitCallback(FontLoadedCallback(state, this))
        return state
    }

    fun getIntParam(key: String): Int? {
        val param: String? = getParam(key)
        // Missing and empty values give null without logging; "42" gives 42, while a value such as
        // "4x" is logged under the key without its "gcm.n." prefix and also gives null.
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.parseInt(param)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripPrefix(key)}($param) into an int")
            }
        }
        return null
    }

    /**
     * Same contract as getIntParam, but the value is parsed as a JSON array.
     */
    fun getJsonArray(key: String): JSONArray? {
        val param: String? = getParam(key)
        if (!TextUtils.isEmpty(param)) {
            try {
                return JSONArray(param)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripPrefix(key)}: $param, falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Needs a kind-19 instance. Tries in turn the literal value under baseKey, then a string
     * resource named by "<baseKey>_loc_key", formatted with "<baseKey>_loc_args" when that parses
     * as a JSON array.
     */
    fun getLocalizedString(
        resources: Resources,
        packageName: String?,
        baseKey: String,
    ): String? {
        val key: String = baseKey
        val param: String? = getParam(key)
        if (!TextUtils.isEmpty(param)) {
            return param
        }
        // The derived keys also go through getParam, so "gcm.n.title_loc_key" falls back to
        // "gcm.notification.title_loc_key".
        val key2 = "${key}_loc_key"
        val param2: String? = getParam(key2)
        if (!TextUtils.isEmpty(param2)) {
            val identifier: Int = resources.getIdentifier(param2, "string", packageName)
            // getIdentifier returns 0 when no string resource has that name in the given package;
            // null then leaves the default to the caller.
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    "${
                        stripPrefix(
                            "${key}_loc_key")
                    } resource not found: $key Default value will be used.")
                return null
            }
            val jsonArray: JSONArray? = getJsonArray("${key}_loc_args")
            val res: Array<String>? = when (jsonArray == null) {
                true -> null

                else -> {
                    // optString turns each element into text, so a JSON array [3, "x"] becomes the
                    // format arguments "3" and "x".
                    Array<String>(jsonArray!!.length(), { jsonArray.optString(it) })
                }
            }
            // Without an args array, the resource is returned unformatted.
            if (res == null) {
                return resources.getString(identifier)
            }
            try {
                return resources.getString(identifier, *res)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for ${stripPrefix(key)}: ${
                        res.contentToString()
                    } Default value will be used.",
                    e)
            }
        }
        return null
    }

    /** Reads [key], falling back to its "gcm.notification." form when only that one is present. */
    fun getParam(key: String): String? {
        // Needs a kind-19 instance.
        var s2: String = key
        val bundle: Bundle = value as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternative: String
            if (!key.startsWith("gcm.n.")) {
                alternative = key
            } else {
                // For "gcm.n.body" missing but "gcm.notification.body" present, the latter is
                // read; when neither exists, getString on the original key yields null.
                alternative = key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternative)) {
                s2 = alternative
            }
        }
        return bundle.getString(s2)
    }

    /** Same as [buildShareModel], as the share subscriber asks for it. */
    fun buildShareMap(detail: AdDetail, adId: String): LinkedHashMap<String, Any?> = buildShareModel(detail, adId)

    /**
     * Kind 9 gets an AssetLoader over the AssetManager in value; every other kind gets a
     * UriModelLoader. Both receive this instance, which also implements the asset and Uri fetcher
     * providers below.
     */
    override fun build(registry: LoaderRegistry): Loader {
        when (kind) {
            9 -> return AssetLoader(0, value as AssetManager?, this)
            else -> return UriModelLoader(this)
        }
    }

    /**
     * Runs SortOrderListTask on the IO dispatcher and returns either Success wrapping the list or
     * ErrorState wrapping whatever was thrown.
     */
    suspend fun fetchSortOrderList(id: String, mode: AdsLoadMode): Any {
        val result: Any = try {
            val list: SearchResultsSortingList =
                CoroutineLauncher.withContext(
                    Dispatchers.io,
                    SortOrderListTask(this, mode, id, null),
                ) as SearchResultsSortingList
            Success(list)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
        // Only success is logged; an ErrorState goes back to the caller without a log entry.
        if (result is Success<*>) {
            Logger3.debug("GetSortOrderListUseCase", "Sort order list successfully returned")
        }
        return result
    }

    /**
     * Needs value to be a WindowDelegate. Forwards the opened submenu to the window's callback
     * when one is set, and reports the event as handled either way.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val callback: Window.Callback? = (value as WindowDelegate).window.getCallback()
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Needs a kind-23 instance; a null source is stored as null, which toString reads as UNSET.
     */
    fun setState(event: NavigationEvent, source: ConsentSource?) {
        (value as EnumMap<NavigationEvent, ConsentSource?>).put(event, source)
    }

    fun setStateFromCode(event: NavigationEvent, code: Int) {
        (value as EnumMap<NavigationEvent, ConsentSource?>).put(
            event,
            when (code) {
                // Maps numeric codes to sources: 0 and -20 both give API, -10 MANIFEST, -30 TCF,
                // 30 INITIALIZATION, and any other code, such as 5, UNSET.
                0, -20 -> ConsentSource.API
                -10 -> ConsentSource.MANIFEST
                -30 -> ConsentSource.TCF
                30 -> ConsentSource.INITIALIZATION
                else -> ConsentSource.UNSET
            })
    }

    override fun onCloseMenu(menu: MenuModel, closeAll: Boolean) {
        (value as WindowDelegate).closeActionMenu(menu)
    }

    /**
     * Reads two bytes, high byte first: 0x12 then 0x34 give 0x1234, that is 4660. With only one
     * byte left, the second read throws EndOfFileException after the first has consumed that byte.
     */
    override fun getUInt16(): Int {
        return (this.getUInt8().toInt() shl 8) or this.getUInt8().toInt()
    }

    /**
     * Needs the object in value to expose a cache dir path. When a path exists and passes the
     * check below, builds an EnvelopeSender from the options' serializer, logger, flush timeout
     * and max queue size, and returns a c_2 over that directory; otherwise logs an error and
     * returns null.
     */
    override fun d(scopes: IScopes, options: SentryOptions): androidx.credentials.playservices.c_2? {
        t1_2.w(scopes, "Scopes are required")
        t1_2.w(options, "SentryOptions is required")
        val cacheDirPath: String? = (value as io.sentry.android.core.m).a.getCacheDirPath()
        if (cacheDirPath != null && o1_2.g(cacheDirPath, options.getLogger())) {
            val sender: io.sentry.EnvelopeSender = io.sentry.EnvelopeSender(
                scopes,
                options.getSerializer(),
                options.getLogger(),
                options.getFlushTimeoutMillis(),
                options.getMaxQueueSize(),
            )
            return androidx.credentials.playservices.c_2(
                options.getLogger(),
                cacheDirPath,
                sender,
                File(cacheDirPath),
                2,
            )
        }
        options.getLogger().log(SentryLevel.ERROR, "No cache dir path is defined in options.")
        return null
    }

    /**
     * Needs kind 13. Masking with 0xff turns a signed byte such as -1 into 255, so results lie in
     * 0..255; an empty buffer throws EndOfFileException.
     */
    override fun getUInt8(): Short {
        val buffer: ByteBuffer = value as ByteBuffer

        if (buffer.remaining() < 1) {
            throw ByteReader.EndOfFileException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    /**
     * Needs a CallAdvertiserPresenter in value; each call builds a new AdapterBundle from seven of
     * its fields, cast to the types AdapterBundle takes.
     */
    override fun get(): Any? {
        val presenter: CallAdvertiserPresenter = value as CallAdvertiserPresenter
        return AdapterBundle(
            presenter.entryPoint as Provider,
            presenter.contactsRepository as Provider,
            presenter.agencyRepository as Provider,
            presenter.adRepository as Provider,
            presenter.clientReport as AdapterConfig,
            presenter.leadParams as AdapterConfig,
            presenter.trackingInfo as ProfileData,
        )
    }

    /** Same as [convert]: the ad details in [data] as ad results. */
    override fun apply(data: Any?): Any = convert(data)

    /**
     * Needs kind 2. Maps each AdDetail with the held Gson, in input order; an ad whose mapping
     * throws is logged with its ad id and left out, so three details with one failure give a list
     * of two. A null mapping result is dropped too.
     */
    override fun convert(o: Any?): Any {
        val data = o as List<AdDetail>
        val arrayList: ArrayList<Any> = ArrayList<Any>()
        for (next: AdDetail in data) {
            val adResult: Any? = try {
                AdMapper.toAdResult(
                    next, value as Gson)
            } catch (e: Exception) {
                Logger3.exception(
                    "AdDetailToAdResponseMapper",
                    ContextualException(
                        "Error building ad",
                        Strings.toSingletonList(next.adId.toString()),
                        e))
                null
            }
            if (adResult != null) {
                arrayList.add(adResult)
            }
        }
        return arrayList
    }

    /**
     * Does not use value, so an instance of any kind can build this fetcher.
     */
    override fun buildFetcher(manager: AssetManager?, path: String?): Fetcher {
        return AssetPathFetcher(manager, path, 1)
    }

    /**
     * Passes value, cast to ContentResolver, to the fetcher, so only an instance built around a
     * resolver should call this.
     */
    override fun buildFetcher(uri: Uri?): Fetcher {
        return UriFetcher(1, uri, value as ContentResolver?)
    }

    companion object {
        /**
         * Accepts "1" under either "gcm.n.e" or "gcm.notification.e"; unlike getParam, the long
         * form is checked even when the short one is present.
         */
        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            val string: String? = bundle.getString("gcm.n.e")
            val string2: String? = bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
            return "1" == string || "1" == string2
        }

        /**
         * Maps navigation item ids to tab names; any id not listed gives "Publish".
         */
        @JvmStatic
        fun getTabName(item: NavigationItem): String {
            val itemId = item.itemId
            if (itemId == R.id.account_items_emitter_view_4) {
                return "Search"
            }
            if (itemId == R.id.account_items_emitter_view) {
                return "Saved"
            }
            if (itemId == R.id.account_items_emitter_view_2) {
                return "Menu"
            }
            if (itemId == R.id.repository_context_view) {
                return "Messages"
            }
            if (itemId == R.id.account_items_emitter_view_5) {
                return "Vendi Immobile"
            }
            return "Publish"
        }

        /**
         * "gcm.n.title" becomes "title"; keys without that exact prefix, "gcm.notification.title"
         * included, come back unchanged. Used to shorten keys in log messages.
         */
        @JvmStatic
        fun stripPrefix(key: String): String {
            return when (key.startsWith("gcm.n.")) {
                true -> key.substring("gcm.n.".length)
                else -> key
            }
        }
    }

    /**
     * Needs kind 13. Moves at most the remaining bytes: with 10 left, skip(25) advances 10 and
     * returns 10.
     */
    override fun skip(count: Long): Long {
        val buffer: ByteBuffer = value as ByteBuffer
        val skipped: Int = minOf(buffer.remaining().toLong(), count).toInt()
        buffer.position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * Kind 21 appends the held FragmentHost, kind 23 gives an encoded consent string, and other
     * kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            21 -> {
                val fragment: FragmentHost? = (value as FragmentHost?)
                return "${super.toString()}{fragment=$fragment}"
            }

            23 -> {
                // The string starts with "1", then holds one code per NavigationEvent in
                // declaration order, with events that have no entry written as UNSET's code.
                val builder: StringBuilder = StringBuilder("1")
                for (event in NavigationEvent.values()) {
                    val source: ConsentSource =
                        (value as EnumMap<NavigationEvent, ConsentSource?>)[event] ?: ConsentSource.UNSET
                    builder.append(source.code)
                }
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Needs value to be an AnalyticsBridge. Collects the install referrer and the six UTM fields,
     * drops the null ones, and adds each key only if the plugin's properties lack it, so a value
     * from an earlier registration is never overwritten.
     */
    fun registerSuperProperties(result: ReferrerDetails2) {
        val utm: UtmParameters = result.utmDetails
        val removeNullValues =
            NullValueFilter.removeNullValues(
                mapOf(
                    Pair(
                        "referrer",
                        result.installReferrer,
                    ),
                    Pair(
                        "utm_campaign",
                        utm.campaign,
                    ),
                    Pair(
                        "utm_content",
                        utm.content,
                    ),
                    Pair(
                        "utm_id",
                        utm.id,
                    ),
                    Pair(
                        "utm_medium",
                        utm.medium,
                    ),
                    Pair(
                        "utm_source",
                        utm.source,
                    ),
                    Pair(
                        "utm_term",
                        utm.term,
                    ),
                ))
        val plugin: SuperPropertiesPlugin = (value as AnalyticsBridge).superProperties
        Logger3.debug("SuperPropertiesPlugin", "Registering super properties once: $removeNullValues")
        val properties = plugin.properties
        for (entry in removeNullValues.entries) {
            val key = entry.key
            val entryValue = entry.value
            if (!properties.containsKey(key)) {
                properties.put(key, entryValue)
            }
        }
    }

    /**
     * Needs kind 19. Returns a copy holding only "from" and keys starting with "google.c.a.":
     * {from, google.c.a.e, gcm.n.title} gives {from, google.c.a.e}. Iterating the original's keys
     * while removing from the copy keeps the iterated set unchanged.
     */
    fun copyFilteredBundle(): Bundle {
        val bundle: Bundle = value as Bundle
        val bundle2 = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle2.remove(key)
            }
        }
        return bundle2
    }

    /**
     * Needs value to be a ListingEvent whose owner is an a_2. Chooses a log channel by level, then
     * passes on the message with up to three arguments.
     */
    fun logWithLevel(
        level: Int,
        message: String,
        args: List<Any?>,
        primary: Boolean,
        secondary: Boolean,
    ) {
        val event: ListingEvent = value as ListingEvent
        val logger: MeasurementLog.LogChannel
        // Level 1 is verbose, 2 error, 4 debug, 5 warning; 3 and every other level fall to info.
        // For 2 and 5, primary picks the plain channel, else secondary picks the service one, else
        // the internal one.
        when (level - 1) {
            0 -> {
                val logs = (event.owner as a_2).i
                a_2.i(logs)
                logger = logs.verboseLog
            }

            1 -> {
                val logs = (event.owner as a_2).i
                a_2.i(logs)
                logger = when (primary) {
                    true -> logs.errorLog
                    false -> when (secondary) {
                        true -> logs.serviceErrorLog
                        false -> logs.internalErrorLog
                    }
                }
            }

            3 -> {
                val logs = (event.owner as a_2).i
                a_2.i(logs)
                logger = logs.debugLog
            }

            4 -> {
                val logs = (event.owner as a_2).i
                a_2.i(logs)
                logger = when (primary) {
                    true -> logs.warningLog
                    false -> when (secondary) {
                        true -> logs.serviceWarningLog
                        false -> logs.internalWarningLog
                    }
                }
            }

            else -> {
                val logs = (event.owner as a_2).i
                a_2.i(logs)
                logger = logs.infoLog
            }
        }
        // Only one to three arguments are passed on; with none or more than three, just the
        // message is logged and any arguments are dropped. The three-argument call takes the
        // message first.
        when (args.size) {
            1 -> logger.logWithArg(args[0], message)
            2 -> logger.logWithTwoArgs(args[0], args[1], message)
            3 -> logger.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> logger.log(message)
        }
    }
}
