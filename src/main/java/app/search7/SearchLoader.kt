/*
 * Turns stored searches into display rows, tracking info, titles and relocated copies by running
 * them through filter runtime environments from the injected factory. For a row, the search
 * becomes a map, and buildSearchMap loads that map into a runtime. It then packs the formatter
 * output into a nested map, whose "formatted" and "coredata_uri_b64string" entries
 * loadFormattedSearch reads back. Each method that needs an environment creates its own and closes
 * it with use, so no runtime is shared between calls. The user session and the name formatter are
 * used only by applySearchLocation.
 */
package app.search7

import app.core.MultiPurposeHelper
import app.locality.flow.LocationQueryParams
import app.login2.UserManager
import app.map.model2.MapHelper
import app.messaging.compose.ComposerUtils
import app.search.type.ParcelableRef
import app.search4.SearchInfo
import app.shared.TypedHelper
import formatting.SearchTitleFormatter
import io.sentry.clientreport.DelegatingHandler
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.area.domain.model.Point2
import it.mivenia.android.search.area.domain.model.Polygon2
import it.mivenia.android.search.data.entity.Search
import parsing.toPropertyList
import search.SearchRow
import search2.SearchComponentFactory
import title.SearchTitleResolver
import ui.filters.SearchResultsTitle
import java.io.Closeable

/**
 * Holds no closable resource of its own, so close() does nothing.
 */
class SearchLoader(
    private val filtersRuntimeEnvironmentFactory: SearchComponentFactory,
    private val nameFormatter: TypedHelper,
    private val userSession: UserManager,
) : Closeable {

    /**
     * Returns null when buildSearchMap's result is not a success response; otherwise fills a
     * SearchRow from the formatted map, its list properties and the search's location.
     */
    suspend fun loadFormattedSearch(search: Search, languageCode: String): SearchRow? {
        val rawMap = SearchMapMapper.toMap(search)
        // The map is copied into a LinkedHashMap because buildSearchMap writes the "search_loaded"
        // key into it.
        val searchMap = buildSearchMap(LinkedHashMap(rawMap), languageCode)

        return if (ComposerUtils.isSuccessResponse(searchMap)) {
            @Suppress("UNCHECKED_CAST")
            val formatted = searchMap["formatted"] as Map<String, Any>
            val coreDataUriB64String = searchMap["coredata_uri_b64string"]
            // The id falls back to 0 when the value is missing or not a whole number: "12345"
            // gives 12345, "abc" gives 0.
            val id = if (coreDataUriB64String != null) {
                try {
                    coreDataUriB64String.toString().toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
            } else {
                0L
            }

            @Suppress("UNCHECKED_CAST")
            val properties = (formatted["list_properties"] as Map<String, Any>).toPropertyList()
            val pair = SearchRow(
                id,
                formatted["title_search"].toString(),
                properties,
                search
            )
            // Each list property goes to a row field chosen by its subtitle key. A property with
            // any other key stays only in the properties list, and a later property with the same
            // key overwrites an earlier one.
            properties.forEach { p ->
                when (p.subtitle) {
                    "prp_superficie" -> pair.placeholder = p.displayName
                    "prp_prezzo" -> pair.footer = p.displayName
                    "prp_tipologia_label1" -> pair.subtitle = p.displayName
                    "prp_tipologia_label2" -> pair.description = p.displayName
                    "prp_luogo" -> pair.sortField = p.displayName
                }
            }
            // Selected filters are set only when the formatted map has a "properties" entry.
            @Suppress("UNCHECKED_CAST")
            if (formatted["properties"] != null)
                pair.selectedFilters = (formatted["properties"] as Map<String, Any>).toPropertyList()
            pair.location = MapHelper.parseLocation(search, null)
            val location = MapHelper.parseLocation(search, null)
            // Area shapes: the circle itself, or a polygon built from the location's points
            val filterList = ArrayList<Any>()
            if (location != null) {
                // Only circle and area locations produce a shape; any other type leaves the list
                // empty. An area with three points becomes one Polygon2 of three Point2 in the
                // same order.
                when (location.type) {
                    Location.Type.CIRCLE -> filterList.add(location.circle!!)
                    Location.Type.AREA -> {
                        val polygon = location.points!!.map { latLng ->
                            Point2(latLng.latitude, latLng.longitude)
                        }
                        filterList.add(Polygon2(polygon))
                    }
                    else -> {}
                }
            }
            pair.filterList = filterList
            pair.position = search.totNewAds
            pair
        } else {
            null
        }
    }

    /** The search made of the current values of [filters]; a filter that cannot be read fails the load. */
    fun load(filters: searchfilters.FilterRepository): app.usecase.Result2<Search> = try {
        // The state is read once and passed to every value resolver, so all values come from the
        // same state.
        val state = filters.state()
        app.usecase.Success(Search(filters = filters.filters().associate { it.key to it.valueResolver.resolve(state, null) }))
    } catch (e: Exception) {
        app.usecase.ErrorState(e)
    }

    fun runSearch(search: Search, lastSearchVisitedAt: ParcelableRef?): SearchInfo {
        // The use block closes the environment even when buildFilters returns null and the !!
        // throws.
        return filtersRuntimeEnvironmentFactory.create().use { env ->
            env.loadSearch(search)
            env.buildFilters(env.runtime, search, lastSearchVisitedAt, env.geoManager)!!
        }
    }

    /**
     * The tracking info of [search], the stored search with the row id [searchId]: the search is
     * run from the place it was last visited at.
     */
    fun getSearchInfo(search: Search, searchId: Long?): SearchInfo? =
        runSearch(search, search.locationRef)

    /**
     * The tracking info of the saved [search], run from [lastSearchVisitedAt]; null when the
     * search cannot be loaded.
     */
    fun findSavedSearch(search: Search, lastSearchVisitedAt: ParcelableRef?): SearchInfo? =
        runCatching { runSearch(search, lastSearchVisitedAt) }.getOrNull()

    /**
     * Loads the search into a fresh environment and resolves the results title for the language
     * code from its runtime.
     */
    suspend fun fetchSearchResponse(search: Search, languageCode: String): SearchResultsTitle {
        return filtersRuntimeEnvironmentFactory.create().use { env ->
            env.loadSearch(search)
            SearchTitleResolver.resolveTitle(env.runtime, languageCode)
        }
    }

    private suspend fun buildSearchMap(
        storage: LinkedHashMap<String, Any>,
        languageCode: String,
    ): Map<String, Any?> {
        // For "ad", no runtime is created and the map is returned as given, without the load flag.
        if (languageCode == "ad") return storage

        val coreDataUriB64String = storage["coredata_uri_b64string"]?.toString() ?: ""
        val result = MultiPurposeHelper(coreDataUriB64String, 5)

        // The flag is set before loadFilters, so it is part of the filters the runtime loads.
        storage["search_loaded"] = "1"

        val env = filtersRuntimeEnvironmentFactory.create()
        return env.use {
            env.close()
            env.loadFilters(storage)
            val searchParams = env.runtime.toQuery().params

            // Chips are gathered only for these three codes; for any other code the formatter gets
            // only its title and city id here.
            if (languageCode == "search" || languageCode == "saved_search" || languageCode == "search_detail")
                env.runtime.collectAllChips(languageCode, result)

            val formatter = result.tertiary as SearchTitleFormatter
            formatter.apply {
                this.titleSearch =
                    DelegatingHandler(env).buildSearchTitle(
                        storage["search_name"]?.toString(),
                        storage["lastview_timestamp"]?.toString()
                    )
                // The city id is the "luogo_id" query parameter as text, or empty when that
                // parameter or the params are absent.
                this.geoCityId = searchParams?.get("luogo_id")?.toString() ?: ""
            }
            // "success" comes from the helper's primary value and "coredata_uri_b64string" from
            // its secondary value, the two entries loadFormattedSearch checks and parses.
            mapOf(
                "success" to (result.primary),
                "formatted" to mapOf(
                    "properties" to ComposerUtils.toPropertyMap(formatter.properties) { it.toMap() },
                    "list_properties" to ComposerUtils.toPropertyMap(formatter.listProperties) { it.toMap() },
                    "search_title_short_formatted" to formatter.shortTitleFormatted,
                    "search_title_short_formatted_title" to formatter.shortTitleFormattedTitle,
                    "title_search" to formatter.titleSearch,
                    "geo_city_id" to formatter.geoCityId
                ),
                "coredata_uri_b64string" to (result.secondary)
            )
        }
    }

    /**
     * Returns null when no user is cached or when fromMap yields nothing; a search without filters
     * throws at the !!.
     */
    fun applySearchLocation(search: Search, location: Location): Search? {
        val userId = userSession.getCachedUser()?.id?.toLong() ?: return null
        val filter = search.filters!!.toMutableMap()
        val filtersQueryParams = LocationQueryParams.toQueryMap(location)
        // The load flag is removed and the search's version added before the map is rebuilt into a
        // search.
        filter.remove("search_loaded")
        filter["search_version"] = search.version
        val filters = filter.mapKeys { it.key.toString() }.toMutableMap()
        filtersRuntimeEnvironmentFactory.create().use { env ->
            val locationFilter = env.runtime.getFilter("luogo")
            // Each key of the location filter takes its value from the location's query map, or
            // empty when absent. With keys type and id and a query map holding only type "city",
            // the values become type "city" and id "".
            val values = requireNotNull(locationFilter.values)
                .mapValues { (key, _) ->
                    filtersQueryParams[key] ?: ""
                }
            // The "luogo" entry is replaced only when the new type is non-empty; otherwise the old
            // entry stays.
            if (values["type"]?.isNotEmpty() == true)
                filters["luogo"] = env.runtime.serialize(values)
        }
        // The rebuilt search gets the name formatter's last-view label and status 2.
        return SearchMapMapper.fromMap(filters.toMap(), null, userId)?.also { search ->
            search.name = nameFormatter.getLastViewLabel(search)
            search.status = 2
        }
    }

    /** The search stored under the row id [searchId] in the app database, or null. */
    fun findSearch(searchId: Long): Search? =
        providers.ChannelFactory.createDataSource(app.usecase.AppServiceLocator.appContext()).getById(searchId)

    override fun close() {}
}
