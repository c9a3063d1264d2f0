package com.google.android.gms.internal.measurement

import ad.mapping.SortOrderItem
import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cache.CacheHelper
import app.delegate.TaggedDelegate
import app.geo.cityapi.CityApi
import app.geo.zoneapi.ZoneApi
import app.helpers.ApiClients
import app.locality.suggestion.PreferencesStore
import app.resources.ResourceProvider
import app.support.ResultHelper
import app.usecase.AppServiceLocator
import app.wrapper.TargetWrapper
import app.zone.ZoneSelectionMapper
import dagger.hilt.EntryPoints
import geodata.GeoEntityStore
import io.sentry.clientreport.a_2
import limits.PageLimit
import mapapi.MapApi
import search2.SearchDependencies
import ui.filters.SortOrderUiModel

/**
 * Argument checks, Hilt entry point lookup, the sort order handed to the listing screens and the
 * locality helpers built for a context.
 */
object t1_2 {

    /** [response] taken apart for its list item: the ad, its status ([AdResponseParts.position]) and its note. */
    @JvmStatic
    fun B(response: ad.data.model.AdResponse): AdResponseParts = AdResponseParts(response.ad, response.adStatus, response.note)

    /** An ad response's parts: the [ad], its status as [position] and its note as [label]. */
    data class AdResponseParts(val ad: it.mivenia.android.ad.domain.model.Ad, val position: Int, val label: String?)

    /** The saved-search entity of the agency search [params]: its filters, remote id and sort field. */
    @JvmStatic
    fun C(params: filterchips.SearchParams): it.mivenia.android.search.data.entity.Search {
        val remoteId = params.searchId?.let { id -> "S_01_$id" }
        return it.mivenia.android.search.data.entity.Search(filters = params.filters, remote_id = remoteId).apply { sortField = params.sort }
    }

    /** The saved-search entity of the agency search [search]: its filters and sort field. */
    @JvmStatic
    fun C(search: app.agency.model.AgencySearch): it.mivenia.android.search.data.entity.Search =
        it.mivenia.android.search.data.entity.Search(filters = search.filters).apply { sortField = search.orderField }

    /**
     * Returns [value], failing with [message] when it is null.
     */
    @JvmStatic
    fun <T> w(value: T?, message: String): T = io.sentry.util.Objects.requireNonNull(value, message)

    /**
     * The entry point [entryPoint] of the Hilt component held by [component].
     */
    @JvmStatic
    fun <T> f(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)

    /**
     * The sort order of [sortOrder] as the listing screens take it: its id, with the remote sort
     * field and direction when the option has a remote mapping.
     */
    @JvmStatic
    fun E(sortOrder: SortOrderItem): SortOrderUiModel =
        SortOrderUiModel(sortOrder.id, sortOrder.remote?.of, sortOrder.remote?.od)

    /**
     * The city store of the geo sync: cities are read from and written to the geo database's city
     * table, and fetched from the geo web service.
     */
    @JvmStatic
    internal fun s(context: Context): GeoEntityStore {
        val cityDao = ResultHelper.getFensaLio(context).getCityDao()
        val cityApi = ApiClients.geoRetrofit().create(CityApi::class.java)
        return GeoEntityStore(0, CacheHelper(item = cityDao, variant = 27), TargetWrapper(cityApi))
    }

    /**
     * The zone store of the geo sync: zones are read from and written to the geo database's zone
     * table, and fetched from the geo web service. The store fetches whole version ranges, so
     * [pageLimit] (the page size the application passes) is not read.
     */
    @JvmStatic
    internal fun v(context: Context, pageLimit: PageLimit): GeoEntityStore {
        val zoneDao = ResultHelper.getFensaLio(context).getZoneDao()
        val zoneApi = ApiClients.geoRetrofit().create(ZoneApi::class.java)
        return GeoEntityStore(1, TargetWrapper(zoneDao), CacheHelper(item = zoneApi, variant = 27))
    }

    /**
     * The map store of the geo sync: maps are read from and written to the geo database's map
     * table, and fetched from the geo web service.
     */
    @JvmStatic
    internal fun p(context: Context): GeoEntityStore {
        val mapsDao = ResultHelper.getFensaLio(context).getProvinceDao()
        val mapApi = ApiClients.geoRetrofit().create(MapApi::class.java)
        return GeoEntityStore(2, a_2(o = mapsDao), TaggedDelegate(delegate = mapApi, kind = 0))
    }

    /**
     * The geo repositories the recent localities save their cities through; only the city store is
     * kept by [SearchDependencies], so the other repositories are not built.
     */
    @JvmStatic
    fun q(context: Context): SearchDependencies =
        SearchDependencies(s(context), null, null, null, null, null, null)

    /**
     * The locality suggestion mappers in the app's language, for cities with no subtitle, in the
     * configured country.
     */
    @JvmStatic
    fun r(context: Context): PreferencesStore {
        val config = AppServiceLocator.getConfig()
        return AppServiceLocator.createMessagingHandler(context, "", config.getCountryCode(), config.getEntryPoint())
    }

    /**
     * The metro search's tracker: a form field callback on the application [context] (kind 21, the
     * metro search); the search's start is told to it through onStart.
     */
    @JvmStatic
    fun t(context: Context): app.advertiser.FormFieldCallback = app.advertiser.FormFieldCallback(
        0, context.applicationContext, Context::class.java, "onStart", "onStart()V", 0, 21,
    )

    /**
     * The zone selection mapper: selected zones to and from the "zone[micro zones]" search
     * parameters, with the application's strings.
     */
    @JvmStatic
    fun u(): ZoneSelectionMapper =
        ZoneSelectionMapper(ResourceProvider(AppServiceLocator.getApplication()))

    /**
     * The platform typeface style of a text style: [fontStyle] is the Compose font style value (0
     * normal, 1 italic), and [weight] makes it bold from 600 up. 700 italic gives BOLD_ITALIC.
     */
    @JvmStatic
    fun h(fontStyle: Int, weight: FontWeight): Int {
        val isBold = weight >= FontWeight.W600
        val isItalic = fontStyle == 1
        return when {
            isBold && isItalic -> Typeface.BOLD_ITALIC
            isBold -> Typeface.BOLD
            isItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }

    /**
     * The key an ad is stored under: its id as the server gives it, the key its full detail, a
     * deeplink and its reports use (they pass its real estate type beside it). [owner] is the helper
     * the caller builds ads with; the key does not depend on it.
     */
    @JvmStatic
    fun g(owner: Any?, id: String, realEstateType: String?): String = id

    /** A line of a chat message: [text] in [color] (the theme's text colour when unspecified). */
    @Composable
    @JvmStatic
    fun a(text: String?, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text = text.orEmpty(), modifier = modifier, color = color)
    }

    /**
     * A vertical list (a lazy column) whose items [content] adds, called with an explicit
     * [composer]. Bit i of [defaults] set means argument i (from [modifier] to [userScrollEnabled])
     * takes its default: no modifier, a remembered list state, no padding, not reversed, items
     * from the top (or the bottom when reversed), aligned to the start, the default fling and
     * scrolling enabled.
     */
    @JvmStatic
    fun b(
        modifier: Modifier?,
        state: Any?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun isDefault(index: Int) = defaults and (1 shl index) != 0
        val reversed = if (isDefault(3)) false else reverseLayout
        val list: @Composable () -> Unit = {
            val listState = if (isDefault(1) || state == null) rememberLazyListState() else state as LazyListState
            val fling = if (isDefault(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior as FlingBehavior
            LazyColumn(
                modifier = if (isDefault(0)) Modifier else modifier ?: Modifier,
                state = listState,
                contentPadding = if (isDefault(2)) PaddingValues(0.dp) else contentPadding ?: PaddingValues(0.dp),
                reverseLayout = reversed,
                verticalArrangement = if (isDefault(4) || verticalArrangement == null) {
                    if (reversed) Arrangement.Bottom else Arrangement.Top
                } else verticalArrangement,
                horizontalAlignment = if (isDefault(5)) Alignment.Start else horizontalAlignment ?: Alignment.Start,
                flingBehavior = fling,
                userScrollEnabled = if (isDefault(7)) true else userScrollEnabled,
            ) {
                @Suppress("UNCHECKED_CAST")
                (content as (LazyListScope.() -> Unit)?)?.invoke(this)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (list as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
