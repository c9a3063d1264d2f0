package app.callbacks

import ad.data.model.AdDetailResponse
import app.callbacks.FilterDiffCallback
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.cache.CacheHelper
import app.logging2.Logger3
import app.main.RouteViewModel
import app.navigation.CloseEvent
import app.navigation.NewSearch
import app.navigation.SearchResultsState
import app.search.filters.FilterItemMapper
import app.rows.FilterItemState
import app.search.filters.FilterRouteMapper
import app.search.filters.SearchFilterViewFactory
import app.search8.StoreSearchUseCase
import app.search.type.SearchBarSearch
import app.search4.SearchFiltersEditedEvent
import app.search4.SearchInfo
import app.search4.SearchLaunchedEvent
import app.usecase.Success
import it.mivenia.android.ContextualException
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.rows.InvalidSearch
import app.settings.SettingsRow
import mapping.mapItems
import search2.putValue
import searching.SearchInteractor
import transforms.ItemTransforms
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import search2.KotlinFiltersRuntimeEnvironment

class FiltersViewModel(
    val mapper: FilterItemMapper,
    val cacheHelper: CacheHelper,
    val searchStore: SearchInteractor,
    val filtersState: KotlinFiltersRuntimeEnvironment,
    val saveSearchUseCase: StoreSearchUseCase,
    val filterRouteMapper: FilterRouteMapper,
    val args: FiltersArgs,
) : RouteViewModel() {

    val eventChannel = AnalyticsManager

    /** Current location on which filters are applied */
    var location: Location? = args.location

    /**
     * Only read through selectedSearch; nothing shown here writes it.
     */
    internal val selectedSearchState = MutableStateFlow<InvalidSearch?>(null)

    val selectedSearch: StateFlow<InvalidSearch?> = selectedSearchState.asStateFlow()

    /** Why the filters could not be applied, shown once; the same state as [selectedSearchState]. */
    val events: MutableStateFlow<InvalidSearch?>
        get() = selectedSearchState

    /** The arguments the screen was opened with, among them the search being edited; same as [args]. */
    val searchState: FiltersArgs
        get() = args

    /** Where the filters go back to when they are reset: the current location. */
    val defaultFilters: Location?
        get() = location

    /** Maps the rows of the list to the filter models; same as [mapper]. */
    val itemMapper: FilterItemMapper
        get() = mapper

    /** The filter runtime the rows select values in; same as [filtersState]. */
    val selection: KotlinFiltersRuntimeEnvironment
        get() = filtersState

    /** Whether the results count is being loaded */
    val loadingState = MutableStateFlow(false)

    /** Last loaded results count */
    val loadedSearchState = MutableStateFlow<AdDetailResponse?>(null)

    /** State of the results count */
    val uiState: StateFlow<Any?> = combine(loadingState, loadedSearchState, StateMapperLambda(0))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ListEmpty)

    /** Items shown in the filters list */
    val filterItemsState = MutableStateFlow<List<FilterUi>>(emptyList())

    /** The items of the filters list; the same state as [filterItemsState]. */
    val tags: MutableStateFlow<List<FilterUi>>
        get() = filterItemsState

    /** List of items */
    val filterItems: StateFlow<FilterListUiState> = filterItemsState
        .map { FilterListUiState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), FilterListUiState(emptyList()))

    /**
     * The rows of the filters list as the filter runtime builds them at the time of reading, with the
     * text typed in the tag lists and not yet added as a tag.
     */
    @Suppress("UNCHECKED_CAST")
    val filters: StateFlow<List<SettingsRow>>
        get() = MutableStateFlow(filtersState.getFilterRows().values.map { SettingsRow(it as Map<String, Any?>) }).asStateFlow()

    init {
        // Copied to a local so the null check smart-casts; location is a mutable property.
        val loc = location
        val search = args.search
        if (loc == null) {
            // Close if we don't have a location
            Logger3.error(
                "FiltersViewModel", "Null location from intent",
                if (search != null) ContextualException("Null location from intent", listOf(search.toString())) else null
            )
            // Closing in init still leaves the flows and filtersState built; nothing below depends
            // on a location.
            sendRoute(CloseEvent)
        } else {
            // Set all values before refreshing recents
            filtersState.loadSearch(search)

            // Refresh the recents
            refreshRecents(filtersState.applyLocation(loc))
        }
    }

    /** Create the search info used for tracking */
    fun createFilterRoute(search: Search): SearchInfo? = filtersState.buildFilters(
        filtersState.runtime,
        search,
        if (args.isFromSearchResults) SearchBarSearch else search.locationRef,
        filtersState.geoManager,
    )

    /** Refresh the filter recent states */
    fun refreshRecents(show: Boolean) {
        if (show) {
            // Load the results count of the current search if enabled
            args.search?.also {
                // The returned state is discarded here; LoadFiltersLambda reads it again itself.
                filtersState.getFilterState()
                if (args.isFilterResultsCountEnabled)
                    // The count is fetched only when a search was passed in and the feature flag
                    // is on.
                    viewModelScope.launch(block = LoadFiltersLambda(this))
            }

            // Load recents
            val recents = mapItems(filtersState.getFilterRows(), ItemTransforms(10))
            filterItemsState.value = recents
        }
    }

    /** Applies the change of a filter item; [selectedIndex] optionally selects one of its children */
    /** A switch row set to [checked]: the row already holds the value, so it is reported as it is. */
    fun onFilterChanged(item: FilterItemState, checked: Boolean) = onFilterChanged(item, null as Int?)

    fun onFilterChanged(item: FilterItemState, selectedIndex: Int?) {
        // A non-null selectedIndex must be a valid child index, otherwise indexing throws.
        val selected = when (selectedIndex) {
            null -> mapper.toFilterModel(item)
            else -> mapper.toFilterModel(item).children[selectedIndex]
        }

        val showLoading = when {
            selected != null -> {
                val runtime = filtersState.runtime

                val values = mapOf("key" to selected.rowKey, "type" to selected.rowType, "filter" to selected.filter)
                if (values["key"] == null || values["filter"] == null || values["type"] == null) {
                    // All three row fields are required; a missing one aborts the change instead
                    // of writing a partial value.
                    throw IllegalArgumentException("WARNING: MISSING MANDATORY KEYS!!!!!!!!!!!!!!!")
                }

                // Row keys encode the filter id after a type prefix, stripped per type below.
                val key = values["key"].toString()
                val filterValue = values["type"]
                val listener = runtime.listener

                when (filterValue) {
                    "single_selection_rowcheckboxes" -> {
                        val value = values["filter"].toString()
                        // For key "single_selection_rowcheckboxes_rooms_3" with value "3", the
                        // filter id is "rooms".
                        val filterId = key.removePrefix("single_selection_rowcheckboxes_")
                            .removeSuffix("_$value")

                        // Same value, remove it; different value, set it
                        val setFinalValue = if (runtime.getValueOr("0", filterId) != value) value else null
                        runtime.putValue(setFinalValue, filterId)

                        val definition = runtime.getFilter(filterId)
                        val extras = if (setFinalValue != null) mapOf("value0" to setFinalValue) else emptyMap()
                        // Listeners are cleaned before being notified, and extras are empty when
                        // the value was cleared.
                        listener.cleanFilters(definition, extras)
                        listener.notifyListeners(definition, extras)
                    }
                    "rowcheckbox_grouped" -> {
                        val filterId = key.removePrefix("rowcheckbox_grouped_")

                        // Toggle between checked and unset
                        if (runtime.getValueOr("0", filterId) == "0") {
                            runtime.putValue("1", filterId)
                        } else {
                            runtime.putValue(null, filterId)
                        }
                    }
                    "rowcheckbox" -> {
                        val parts = key.removePrefix("rowcheckbox_").split("#")
                        // The key must contain "#", otherwise parts[1] throws.
                        val filterId = parts[0]
                        val value = parts[1]

                        // Add the value if missing, remove it otherwise
                        val selectedValues = runtime.getValueOr("", filterId).toString()
                            .split(",")
                            .filter { it.isNotEmpty() }
                            .toMutableList()
                        val index = selectedValues.indexOf(value)
                        if (index < 0) {
                            selectedValues.add(value)
                        } else {
                            selectedValues.removeAt(index)
                        }

                        // Sorting keeps the stored string independent of click order, so equal
                        // selections compare equal.
                        val newValue = selectedValues.sorted().joinToString(",")
                        runtime.putValue(
                            when {
                                // An empty list is stored as null, unsetting the filter instead of
                                // saving an empty string.
                                newValue.isNotEmpty() -> newValue
                                else -> null
                            }, filterId
                        )
                    }
                    "rowradio_grouped" -> {
                        val value = values["filter"].toString()
                        val filterId = key.removePrefix("rowradio_grouped_")
                            .removeSuffix("_$value")

                        // The default value unsets the filter
                        if (value != "0") {
                            runtime.putValue(value, filterId)
                        } else {
                            runtime.putValue(null, filterId)
                        }

                        val definition = runtime.getFilter(filterId)
                        listener.cleanFilters(definition, null)
                        // Unlike the single-selection case, "0" is still sent as value0 even
                        // though the stored value is null.
                        listener.notifyListeners(definition, mapOf("value0" to value))
                    }
                }
                // Any non-null item counts as a change, even if its type matched none of the
                // branches above.
                true
            }
            else -> false
        }

        // Recents and count refresh only when an item was resolved.
        refreshRecents(showLoading)
    }

    /** Refreshes the list and, when [show], the results count; same as [refreshRecents]. */
    fun update(show: Boolean) = refreshRecents(show)

    /** Creates the search of the current filters and routes to it; [saveAsRecent] keeps it as a recent search. */
    suspend fun applyFilters(saveAsRecent: Boolean) = coroutineScope {
        SaveSearchLambda(this@FiltersViewModel, saveAsRecent).invoke(this)
    }

    override fun onCleared() {
        // filtersState is closed before the base cleanup and must not be used afterwards.
        filtersState.close()
        super.onCleared()
    }

    companion object {

        /**
         * [saveRecentSearch] in the JVM calling form a continuation frame uses: [continuation]
         * receives the outcome when saving suspends, and COROUTINE_SUSPENDED is returned then. A
         * null [search] is a resumption of a [StateContinuation], whose saved search is used.
         */
        @JvmStatic
        @JvmName("saveRecentSearchWithContinuation")
        fun saveRecentSearch(
            viewModel: FiltersViewModel,
            saveAsRecent: Boolean,
            search: Search?,
            continuation: Continuation<Any?>,
        ): Any? {
            val target = search ?: (continuation as StateContinuation).searchInput!!
            return (suspend { saveRecentSearch(viewModel, saveAsRecent, target) })
                .startCoroutineUninterceptedOrReturn(continuation)
        }

        /** Saves the search as a recent one and routes to its results */
        @JvmStatic
        suspend fun saveRecentSearch(viewModel: FiltersViewModel, saveAsRecent: Boolean, search: Search) {
            val searchResult = viewModel.saveSearchUseCase.storeSearch(search)
            if (searchResult is Success<*>) {
                val saved = searchResult.value as Search
                Logger3.debug(
                    "FiltersViewModel", "New recent search saved successfully with name: %s, with id %d",
                    saved.name,
                    saved._id,
                )

                when {
                    // When saved as recent, results are shown directly with no tracking.
                    saveAsRecent -> viewModel.sendRoute(SearchResultsState(saved))
                    else -> {
                        val previous = viewModel.args.search
                        val hashChanged =
                            previous != null && saved.filters_hash_code != previous.filters_hash_code
                        val args = viewModel.args
                        // Tracking uses the unsaved search, while routing uses the saved one.
                        viewModel.createFilterRoute(search)?.also {
                            when {
                                hashChanged -> viewModel.eventChannel.trackEvent(
                                    SearchFiltersEditedEvent(it, args.entryPoint)
                                )
                                !args.isFromEditSearch -> viewModel.eventChannel.trackEvent(
                                    SearchLaunchedEvent(it, args.entryPoint)
                                )
                            }
                        }
                        viewModel.sendRoute(
                            when {
                                // Coming from edit search returns to the results, otherwise a new
                                // search is opened.
                                args.isFromEditSearch -> SearchResultsState(saved)
                                else -> NewSearch(saved)
                            }
                        )
                    }
                }
            }
        }
    }
}
