/*
 * Holds a dozen untyped slots and three factory references and turns them, by casting at each use,
 * into a settings snapshot, agency filter maps, sort and filter chips, and loaded search or agency
 * data. The no-arg constructor fills the slots with corner treatments, corner sizes and
 * DefaultSource values, while the Int constructor leaves them null for a caller to assign. Each
 * method casts the slot it needs, so a slot holding another type, or null under a non-null cast,
 * makes that call throw. fetchSearchFilters and fetchAgencies publish their results through flows
 * kept in slots instead of returning them.
 */
package app.delegate

import advertiser.AdvertiserType
import advertisers.AdvertiserData
import agencyargs.AgentArgs
import agencyfilters.AgencyFilter
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import corners.CornerFactory
import events.AdvertisersLoaded
import filterchips.FilterChip
import filterchips.SearchParams
import it.mivenia.android.R
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import logging.Logger
import outcome.Failure
import app.usecase.Success
import searchclient.SearchClientFactory
import searchfilters.FilterMapBuilder
import searchfilters.FilterRepository
import searchfilters.getText
import app.search7.SearchLoader
import searchresult.SearchResult
import shape.Corner
import sortoptions.SortOptionsSource
import sortsettings.SortRepository

/**
 * Delegate that loads agency search filters and maps them to filter chips.
 */
class AgencyFiltersDelegate {

    /**
     * The agents of the agency shown on the agency detail, for its agents carousel; the agency
     * detail view model publishes them each time it loads the agency.
     */
    val chipUpdates = MutableStateFlow<List<AgentArgs>>(emptyList())

    /**
     * Untyped slots: the no-arg constructor puts a RoundedCornerTreatment in each, reset replaces
     * them, and snapshot reads them as Corner. buildChips casts chipStateA to SortRepository,
     * fetchAgencies casts chipStateC to AdvertiserRepository and fetchSearchFilters casts
     * chipStateD to SearchLoader, so each slot's runtime type must suit whichever of these is
     * called.
     */
    @JvmField
    var chipStateA: Any? = null
    @JvmField
    var chipStateB: Any? = null
    @JvmField
    var chipStateC: Any? = null
    @JvmField
    var chipStateD: Any? = null

    /**
     * Set to zero-size AbsoluteCornerSize by the no-arg constructor and to sliderPosition by
     * reset; snapshot reads them as CornerSize, while requestFilters casts sliderStateA to
     * SearchClientFactory and fetchAgencies casts sliderStateC to MutableSharedFlow.
     */
    @JvmField
    var sliderStateA: Any? = null
    @JvmField
    var sliderStateB: Any? = null
    @JvmField
    var sliderStateC: Any? = null
    @JvmField
    var sliderStateD: Any? = null

    /**
     * Start as DefaultSource(0) and are read that way by snapshot, while fetchSearchFilters writes
     * SearchParams into counterA as a MutableStateFlow, fetchAgencies reads counterB as a
     * StateFlow, and the filter methods cast counterD to FilterRepository.
     */
    @JvmField
    var counterA: Any? = null
    @JvmField
    var counterB: Any? = null
    @JvmField
    var counterC: Any? = null
    @JvmField
    var counterD: Any? = null

    /** The runtime factory the agency's ads are read with; set by the screen's factory. */
    @JvmField
    var adRuntimeFactory: Any? = null
    /** Maps the filters picked to the screens that edit them; set by the screen's factory. */
    @JvmField
    var filterRouteMapper: Any? = null
    /** The runtime factory the agency's searches are built with; set by the screen's factory. */
    @JvmField
    var searchRuntimeFactory: Any? = null

    /**
     * Every slot gets its own instance here, so unlike after reset the four chip states are
     * distinct objects.
     */
    constructor() {
        chipStateA = RoundedCornerTreatment()
        chipStateB = RoundedCornerTreatment()
        chipStateC = RoundedCornerTreatment()
        chipStateD = RoundedCornerTreatment()
        sliderStateA = AbsoluteCornerSize(0f)
        sliderStateB = AbsoluteCornerSize(0f)
        sliderStateC = AbsoluteCornerSize(0f)
        sliderStateD = AbsoluteCornerSize(0f)
        counterA = DefaultSource(0)
        counterB = DefaultSource(0)
        counterC = DefaultSource(0)
        counterD = DefaultSource(0)
    }

    // Leaves every field unset.
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    /**
     * Copies the twelve slots one to one into a fresh SettingsRowsSnapshot; the nullable casts let
     * unset slots pass through as null, but a slot of any other type throws.
     */
    fun snapshot(): SettingsRowsSnapshot {
        val snapshot = SettingsRowsSnapshot(0)
        snapshot.summaryRowA = chipStateA as Corner?
        snapshot.summaryRowB = chipStateB as Corner?
        snapshot.tmBadge = chipStateC as Corner?
        snapshot.baseChip = chipStateD as Corner?
        snapshot.testChip = sliderStateA as CornerSize?
        snapshot.chipA = sliderStateB as CornerSize?
        snapshot.chipB = sliderStateC as CornerSize?
        snapshot.chipC = sliderStateD as CornerSize?
        snapshot.chipD = counterA as DefaultSource?
        snapshot.testChipD = counterB as DefaultSource?
        snapshot.defaultChip = counterC as DefaultSource?
        snapshot.statusChip = counterD as DefaultSource?
        return snapshot
    }

    /**
     * Resolves each repository filter's value and count against the current state and lets
     * FilterMapBuilder add entries to maps, then wraps one AgencyFilter around each map. Only a
     * filter type with ordinal 14 reaches appendWithCount; any other ordinal ends in the
     * exception, so one unsupported filter aborts the whole list.
     */
    fun agencyFilters(): ArrayList<AgencyFilter> {
        val filterRepository = counterD as FilterRepository
        val state = filterRepository.state()
        val builder = FilterMapBuilder(state)
        val maps = ArrayList<Map<String, Any?>>()
        for (filter in filterRepository.filters()) {
            val key = filter.key
            val value = filter.valueResolver.resolve(state, null) as String?
            val count = filter.countResolver.resolve(state, null) as Int?
            val type = filter.type
            val ordinal = type.ordinal
            if (ordinal == 4) {
                FilterMapBuilder.append(filter, key, value, maps)
            }
            if (ordinal != 14) {
                throw Exception("Type $type is unsupported in agency detail")
            }
            builder.appendWithCount(filter, key, value, count, maps)
        }
        return maps.mapTo(ArrayList(maps.size)) { AgencyFilter(it) }
    }

    /**
     * The client is closed by use once search returns or throws, and its result is passed back
     * unchanged.
     */
    suspend fun requestFilters(search: Search): SearchResult {
        val client = (sliderStateA as SearchClientFactory).create()
        return client.use {
            it.search(search, "")
        }
    }

    /**
     * Fetches the agency advertisers for the current search id, taking an empty id when no params
     * have been published yet; a non-success outcome produces no event.
     */
    suspend fun fetchAgencies() {
        @Suppress("UNCHECKED_CAST")
        val params = (counterB as StateFlow<SearchParams?>).value
        val id = params?.searchId ?: ""
        val outcome = (chipStateC as AdvertiserRepository).fetch(id, AdvertiserType.AGENCY)
        if (outcome is Success<*>) {
            val data = outcome.data as AdvertiserData
            @Suppress("UNCHECKED_CAST")
            val events = sliderStateC as MutableSharedFlow<AdvertisersLoaded>
            // tryEmit does not suspend; if the shared flow cannot take the event at once it
            // returns false and the event is dropped.
            events.tryEmit(AdvertisersLoaded(data.items, data.name))
        }
    }

    /**
     * All four chip states receive the same corner instance from CornerFactory, while each slider
     * slot gets its own AbsoluteCornerSize, for example four sizes of 8f after reset(8f).
     */
    fun reset(sliderPosition: Float) {
        val corner = CornerFactory.create(0)
        chipStateA = corner
        checkCorner(corner)
        chipStateB = corner
        checkCorner(corner)
        chipStateC = corner
        checkCorner(corner)
        chipStateD = corner
        checkCorner(corner)
        sliderStateA = AbsoluteCornerSize(sliderPosition)
        sliderStateB = AbsoluteCornerSize(sliderPosition)
        sliderStateC = AbsoluteCornerSize(sliderPosition)
        sliderStateD = AbsoluteCornerSize(sliderPosition)
    }

    companion object {

        /**
         * Builds a sort chip followed by one chip for each repository filter that agencyFilters
         * also lists by key, kept in repository order.
         */
        @JvmStatic
        suspend fun buildChips(
            delegate: AgencyFiltersDelegate,
            agencySearch: SearchParams
        ): List<FilterChip> {
            val search = t1_2.C(agencySearch)
            val filterRepository = delegate.counterD as FilterRepository
            val state = filterRepository.state()
            val sortQuery = search.searchId.orEmpty()
            val sortSource = SortOptionsSource((delegate.chipStateA as SortRepository).storage)
            val selectedOption = sortSource.use { source ->
                source.load(sortQuery).options.firstOrNull { it.isSelected }
            }
            // With no selected option, or a default one, the sort chip shows the R.string.add text
            // and is marked inactive; a non-default option whose label is null also falls back to
            // that text.
            val isDefault = selectedOption == null || selectedOption.isDefault
            val label = selectedOption?.label?.takeIf {
                !isDefault
            } ?: filterRepository.getText(R.string.add)
            val sortChip = FilterChip("ordina", label, null, !isDefault, 28)
            delegate.requestFilters(search)

            val chips = ArrayList<FilterChip>()
            for (filter in filterRepository.filters()) {
                val key = filter.key
                val agencyFilter = delegate.agencyFilters().firstOrNull { it.key == key }
                val chip = if (agencyFilter != null) {
                    val value = filter.valueResolver.resolve(state, null) as String?
                    val hasFixedLabel = agencyFilter.hasFixedLabel
                    // Fixed-label filters show chipLabel, or an empty string, except type ordinal
                    // 2, whose text comes from the formatted_chip_filter entry of the state
                    // values; other filters show their resolved value as text.
                    val chipText = if (hasFixedLabel) {
                        var text = agencyFilter.chipLabel ?: ""
                        if (filter.type.ordinal == 2) {
                            text = state.values(filter, key)["formatted_chip_filter"].toString()
                        }
                        text
                    } else {
                        value
                    }
                    FilterChip(filter.key, value, chipText, hasFixedLabel, 24)
                } else {
                    null
                }
                if (chip != null) {
                    chips.add(chip)
                }
            }
            // The sort chip always comes first, so an agency with no matching filters still yields
            // a one-element list.
            return listOf(sortChip) + chips
        }

        /**
         * Loads the search on the IO dispatcher, then publishes its category, contract, filters,
         * id and sort as SearchParams into the state flow in counterA; a Failure is only logged
         * and leaves the previous value in place.
         */
        @JvmStatic
        suspend fun fetchSearchFilters(delegate: AgencyFiltersDelegate) {
            val filterRepository = delegate.counterD as FilterRepository
            val searchLoader = delegate.chipStateD as SearchLoader
            val outcome = withContext(Dispatchers.IO) {
                searchLoader.load(filterRepository)
            }
            if (outcome is Success<*>) {
                val search = outcome.data as Search
                @Suppress("UNCHECKED_CAST")
                val searchFilters = delegate.counterA as MutableStateFlow<SearchParams?>
                searchFilters.value = SearchParams(
                    search.category,
                    search.contract,
                    search.filters,
                    search.searchId,
                    search.sort
                )
            }
            if (outcome is Failure) {
                Logger.error("AgencyFiltersDelegate", outcome.error)
            }
        }

        // Both known corner kinds need no adjustment.
        @JvmStatic
        fun checkCorner(corner: Corner?) {
            if (corner is RoundedCornerTreatment) {
                return
            }
            if (corner is AlternateCorner) {
                return
            }
        }
    }
}
