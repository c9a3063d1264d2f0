/*
 * Defines the search's filters as one shared object: a table of default values by key, and a list
 * of widget definitions that [buildFilters] assembles in a fixed order and [allFilters] caches.
 * Callers look filters up by id through [getFilterMap]. [resolveTitle] reads the current state of
 * the "luogo", "tipologia" and "contratto" filters to compose a results title. Some filters carry
 * a cleanup that acts on other keys: the category filter passes "contratto" to resetFilters, and
 * the contract filter clears the price keys.
 */
package app.search2

import app.core.MultiPurposeHelper
import app.messaging.compose.ComposerUtils
import categories.PropertyCategories
import filterset.FilterSet
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.R
import search2.LocalityParser
import properties.searchProperty
import search2.ComplexFilter
import search2.FilterDefaults
import search2.FilterType
import search2.FilterValues
import search2.KotlinFiltersRuntimeEnvironment
import agency.map.LambdaDispatch
import app.dispatch.LambdaDispatcher
import search2.LocationAdapter
import search2.ParamValidator
import search2.SearchConstants
import search2.SearchDefaultProperties
import search2.SearchDefaults
import search2.SearchFilterElement
import search2.SearchPropertiesWrapper
import search2.SearchState
import search2.SelectionField
import search2.StateFunction1
import search2.ValueType
import search2.WidgetDefinition
import source.ValueSource
import ui.filters.SearchResultsTitle
import search2.ExactTextFilter

/**
 * A single instance whose lazy members are each built on first access and then reused.
 */
object SearchFilters : FilterSet() {

    /**
     * Values are strings except "bb", which holds a list, so the map is typed Any; "prezzo" joins
     * the same bounds that "prezzo_da" and "prezzo_a" hold, as "1;1000" from "1" and "1000".
     */
    private val defaultFilterValues by lazy {
        mapOf(
            "distanza" to "500",
            "distanza_da" to "500",
            "n_elementi_max" to "30",
            "prezzo" to "1;1000",
            "prezzo_da" to "1",
            "prezzo_a" to "1000",
            "pm" to "1",
            "px" to "0",
            "prezzo_x_mq" to "0",
            "pxm_da" to "1",
            "pxm_a" to "0",
            "tip" to "0,1,2",
            "tipo" to "0",
            "t" to "1",
            "sm" to "9",
            "sx" to "0",
            "luogo" to "0",
            "luogo_id" to "0",
            "luogo_type" to "0",
            "luogo_list" to "",
            "contratto" to "V",
            "priv" to "0",
            "c" to "",
            "bb" to listOf("1", "2")
        )
    }

    /**
     * The getter returns the same lazily built map on every read, so the defaults are built at
     * most once.
     */
    val filterMap: Map<String, Any>
        get() = defaultFilterValues

    /** Every filter with its default value as text, by key (the entries of [filterMap]). */
    val all: Set<Map.Entry<String, String>>
        get() = filterMap.mapValues { (_, value) -> value.toString() }.entries

    /**
     * Ten elements for 0 through 9: index 0 is the shared default element, and each other i
     * becomes an element whose id is i as text and whose "lm" param is the same text, so 3 gives
     * id "3" with lm=3.
     */
    private val roomCounts by lazy {
        (0..9).map { i ->
            if (i == 0) FilterDefaults.defaultElement
            else SearchFilterElement(
                i.toString(),
                StateFunction1(i, 2),
                params = mapOf("lm" to i.toString())
            )
        }
    }

    /**
     * Both range tables come from SearchConstants and are fetched on first read only.
     */
    private val priceRanges by lazy { SearchConstants.defaultPlotPrices() }
    private val surfaceRanges by lazy { SearchConstants.defaultPlotSurfaces() }

    /**
     * Seven elements for 0 through 6, shaped like [roomCounts]: index 0 is the default element and
     * each other entry sets "bagni" to its number.
     */
    internal val floorMaps by lazy {
        (0..6).map { i ->
            if (i == 0) FilterDefaults.defaultElement
            else SearchFilterElement(
                i.toString(),
                StateFunction1(i, 1),
                params = mapOf("bagni" to i.toString())
            )
        }
    }

    /**
     * Same shape as [floorMaps] but over 0 through 9, so it has entries 7 to 9, which the
     * bathrooms filter's own items, ending at 6, do not.
     */
    private val bathroomRanges by lazy {
        (0..9).map { i ->
            if (i == 0) FilterDefaults.defaultElement
            else SearchFilterElement(
                i.toString(),
                StateFunction1(i, 1),
                params = mapOf("bagni" to i.toString())
            )
        }
    }

    /**
     * Every filter of the search, built once on first read in the order of [buildFilters]; the
     * search state gives each its default value when a search starts.
     */
    val allFilters: Lazy<List<WidgetDefinition>> = lazy { buildFilters() }

    /**
     * Every filter of the search by its key, from [allFilters]; the filters' default values are
     * [filterMap].
     */
    @JvmName("filtersByKey")
    fun getFilterMap(): Map<String, WidgetDefinition> = allFilters.value.associateBy { it.id }

    /**
     * Creates new definitions on every call. SearchDefaults values are read at call time, so the
     * cached list in [allFilters] keeps the currency, surface unit and step set in force when it
     * was first built.
     */
    fun buildFilters(): List<WidgetDefinition> {
        // Stores its selection across the three state keys named in params. Its chip name uses the
        // id under "luogo_id" (default "0"), resolved by the runtime's geo manager, so the runtime
        // must be a KotlinFiltersRuntimeEnvironment for the cast to succeed.
        val luogoFilter = ComplexFilter(
            key = "luogo",
            type = FilterType.COMPLEX,
            id = ValueType.IDS,
            title = ComposerUtils.createIntSource(R.string.filter_location),
            params = mapOf(
                "type" to "luogo_type",
                "id" to "luogo_id",
                "list" to "luogo_list"
            ),
            nameParser = LocalityParser(LocationAdapter()),
            filterChipName = { state, _ ->
                val rawCity = state.getValueOr("0", "luogo_id")
                val cityId = rawCity.toString()
                val cityName = (state.runtime as KotlinFiltersRuntimeEnvironment).geoManager.findNameBy(cityId)
                val property = searchProperty("luogo", state.getString(R.string.search_filters_property, null), cityName.name)
                SearchPropertiesWrapper(listOf(property), listOf(property))
            },
            paramMapping = c_2(emptyList()) { state: SearchState, keys: List<String>, value: Any? ->
                state.putValues(keys, value)
            }
        )

        // Keys captured by the category cleanup
        val contractKeys = arrayOf("contratto")
        // Radio group over all property categories with "RE" preselected; its value is written to
        // "categoria", and its cleanup passes the captured "contratto" key to resetFilters.
        val categoryFilter = SelectionField(
            key = "categoria",
            type = FilterType.RADIO_TEXT_GROUP,
            id = ValueType.IDS,
            title = ValueSource { state: SearchState -> state.filterTitle("categoria") },
            defaultId = "RE",
            items = ComposerUtils.createListSource(PropertyCategories.all()),
            cleanup = { state: SearchState -> resetFilters(state, *contractKeys) },
            triggers = FilterDefaults.triggers,
            paramMapping = c_2(listOf("categoria")) { state: SearchState, keys: List<String>, value: Any? ->
                state.putValues(keys, value)
            }
        )

        // Keys captured by the contract cleanup: the price filter's and its bounds', which hold
        // the price picked
        val priceKeys = arrayOf("prezzo", "prezzo_da", "prezzo_a")
        // Two tabs: "V", labelled sale, sets t=1, and "A", labelled rent, sets t=2. The default
        // "V" matches the "contratto" entry in [filterMap]. The cleanup clears all three price
        // keys.
        val contractFilter = SelectionField(
            key = "contratto",
            type = FilterType.TABS,
            id = ValueType.IDS,
            title = ComposerUtils.createIntSource(R.string.filter_property_type),
            defaultId = "V",
            items = ComposerUtils.createListSource(
                listOf(
                    SearchFilterElement(
                        "V",
                        StateFunction1(R.string.filter_label_sale, 0),
                        params = mapOf("t" to "1")
                    ),
                    SearchFilterElement(
                        "A",
                        StateFunction1(R.string.filter_label_rent, 0),
                        params = mapOf("t" to "2")
                    )
                )
            ),
            cleanup = { state: SearchState -> state.clearValues(*priceKeys) },
            triggers = FilterDefaults.triggers,
            filterChipName = { state, filter -> filter.defaultProperties(state) },
            paramMapping = c_2(listOf("t")) { state: SearchState, keys: List<String>, value: Any? ->
                state.putValues(keys, value)
            }
        )

        // Multi-selection over all property types, mapped to "tip", whose default in [filterMap]
        // is "0,1,2", a comma-joined list of three ids.
        val tipologiaFilter = SelectionField(
            key = "tipologia",
            type = FilterType.MULTI_SELECTION,
            id = ValueType.IDS,
            subtitle = ValueSource { state: SearchState -> state.selectionLabel("tipologia") },
            icon = ComposerUtils.createIntegerSource(R.drawable.search_filters_icon_2),
            title = ValueSource { state: SearchState -> state.filterTitle("tipologia") },
            bindName = ComposerUtils.createIntegerSource(R.plurals.bind_name),
            items = ComposerUtils.createListSource(categories.PropertyTypes.all()),
            visibility = FilterDefaults.visibility,
            cleanup = FilterDefaults.cleanup,
            filterChipName = { state, filter -> filter.defaultProperties(state) },
            paramMapping = c_2(listOf("tip"), null)
        )

        // Read once per build and passed to the price filter's ranges.
        val currency = SearchDefaults.tertiaryItems.value
        // Bounds live under "prezzo_da" and "prezzo_a"; the group keys "pm" and "px" are the same
        // pair given to the validator.
        val priceFilter = SearchDefaultProperties(
            id = "prezzo",
            icon = ComposerUtils.createIntegerSource(R.drawable.feature_mapper_icon_res_2),
            title = ComposerUtils.createIntSource(R.string.filter_price),
            params = Pair("prezzo_da", "prezzo_a"),
            group = Pair("pm", "px"),
            ranges = FilterValues(currency, LambdaDispatch(9)),
            validator = ExactTextFilter(Pair("pm", "px"))
        )

        // The unit and the step choice below are both taken from SearchDefaults when the list is
        // built.
        val surfaceUnit = SearchDefaults.secondaryItems.value
        // Surface steps depend on the measurement system
        val surfaceSteps = if (SearchDefaults.primaryItems.value == "feet") {
            // 100 to 10000 in steps of 100, which gives (10000 - 100) / 100 + 1 = 100 values.
            arrayOf<LongProgression>(100L..10000L step 100L)
        } else {
            // 10 to 1000 in steps of 10, also 100 values.
            arrayOf<LongProgression>(10L..1000L step 10L)
        }
        // The ranges lambda flattens the chosen progressions into one flat list of Long values.
        val surfaceFilter = SearchDefaultProperties(
            id = "superficie",
            icon = ComposerUtils.createIntegerSource(R.drawable.ic_parking_space),
            title = ComposerUtils.createIntSource(R.string.filter_surface),
            params = Pair("superficie_da", "superficie_a"),
            group = Pair("sm", "sx"),
            ranges = FilterValues(surfaceUnit, LambdaDispatcher { surfaceSteps.flatMap { it } }),
            validator = ExactTextFilter(Pair("sm", "sx"))
        )

        // Items 0 through 9 built as in [roomCounts]; the filter's key is "locali_da", while the
        // items and the validator use the "lm" param.
        val roomsFilter = SelectionField(
            key = "locali_da",
            icon = ComposerUtils.createIntegerSource(R.drawable.search_filters_icon_3),
            title = ComposerUtils.createIntSource(R.string.bedrooms_sort),
            items = ComposerUtils.createListSource((0..9).map { i ->
                if (i == 0) FilterDefaults.defaultElement
                else SearchFilterElement(
                    i.toString(),
                    StateFunction1(i, 2),
                    params = mapOf("lm" to i.toString())
                )
            }),
            validator = ParamValidator("lm")
        )

        // Items 0 through 6 built as in [floorMaps]; the key, the item params and the validator
        // all use "bagni".
        val bathroomsFilter = SelectionField(
            key = "bagni",
            icon = ComposerUtils.createIntegerSource(R.drawable.search_filters_icon),
            title = ComposerUtils.createIntSource(R.string.filter_bathrooms),
            items = ComposerUtils.createListSource((0..6).map { i ->
                if (i == 0) FilterDefaults.defaultElement
                else SearchFilterElement(
                    i.toString(),
                    StateFunction1(i, 1),
                    params = mapOf("bagni" to i.toString())
                )
            }),
            validator = ParamValidator("bagni")
        )

        // This order becomes the order of [allFilters]. getFilterMap keys by id with associateBy,
        // so if two definitions shared an id, only the later one would remain.
        return listOf(
            luogoFilter,
            categoryFilter,
            contractFilter,
            tipologiaFilter,
            priceFilter,
            surfaceFilter,
            roomsFilter,
            bathroomsFilter
        )
    }

    /**
     * The title is the location chip's value when one exists, else [searchTitle]. The subtitle
     * joins the typology label or count with the contract name in lower case.
     */
    suspend fun resolveTitle(
        state: SearchState,
        searchTitle: String
    ): SearchResultsTitle {
        // Collects the chips appended for "luogo"; the title is later picked from them by key.
        val chips = MultiPurposeHelper()
        state.appendChips("luogo", state.getFilter("luogo"), chips)

        val tipologiaFilter = state.getFilter("tipologia")
        // The whole value under the selected key, as text; the comma count below treats it as a
        // comma-joined list of ids.
        val categoryId = state.getValue(
            tipologiaFilter.selectedKey(state)
        ).toString()

        // The text is looked up as one id, and the match's name is a state function invoked for
        // the label; it is empty when nothing matches.
        val category = tipologiaFilter.findById(state, categoryId)?.name?.invoke(state) ?: ""
        val contractFilter = state.getFilter("contratto")
        // The contract name is resolved the same way, with orEmpty giving "" when no tab matches.
        val contract = contractFilter.findById(state,
            state.getValue(
                contractFilter.selectedKey(state)
            ).toString()
        )?.name?.invoke(state).orEmpty()
        // Number of selected typologies
        val count = categoryId.count { char -> char == ',' } + 1
        // A count of 1 shows the single category name; 3 selects the plural string formatted with
        // 3.
        val plural = when (count) {
            0, 1 -> category
            else -> state.getString(R.plurals.search_filters_count, count)
        }

        // Matches the property key "prp_luogo"; without that chip, the caller's [searchTitle] is
        // used.
        val title = chips.result.properties.firstOrNull { prop -> prop.key == "prp_" + "luogo" }?.value
            ?: searchTitle

        return SearchResultsTitle(
            title,
            state.getStringRes(
                R.string.filter_label,
                plural, contract.lowercase()
            )
        )
    }
}
