package app.filter

import ad.mapping.SortOrderItem
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.c
import androidx.lifecycle.d
import app.analytics2.EntryPoint
import app.analytics2.AnalyticsManager
import app.navigation.EditSearch
import app.searches.SearchModel
import app.usecase.Success
import it.mivenia.android.search.data.entity.Search
import app.background.SearchState
import app.core.ProfileHelper
import app.credentials.CredentialsHolder
import app.flows.FlowCombineLambda
import app.flows.LambdaFlow
import app.logging2.Logger3
import app.main.RouteViewModel
import app.navigation.NavigationEvent
import app.note.OperatorFlow
import app.note.StateMapFlow
import app.notifications.ListFlagsProvider
import search.repository.SearchRepository
import search2.ModeEnum
import app.shared.TypedHelper
import app.sync2.SyncScheduler
import app.transforms.TransformLambda
import app.ui.model2.FromSearchId
import app.settings.AdUseCase
import app.search8.UserSyncUseCase
import com.google.android.gms.internal.measurement.t1_2
import io.sentry.internal.debugmeta.c_2
import ui.filters.DisplayMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchListViewModel(
    val savedStateHandle: SavedStateHandle,
    val remoteConfigFlagsProvider: c_2,
    val searchListType: Int,
    val listingRepository: CredentialsHolder,
    val searchRepository: SearchRepository,
    val dataStoreManager: ProfileHelper,
    val remoteDataSource: UserSyncUseCase,
    val notificationSettingsRepository: ListFlagsProvider,
    userPreferences: ProfileHelper,
    adUseCase: AdUseCase,
    syncScheduler: SyncScheduler,
    val logger: SearchState,
) : RouteViewModel() {

    var currentPage: Int = 0

    /** The helper over the search repository that the list queries run through. */
    val profileHelper: ProfileHelper
        get() = dataStoreManager

    val listOffsetDelegate = TypedHelper(savedStateHandle)
    val selectedFilterState: bm.k0_2 = savedStateHandle.c("all", "selected_search_filter")
    val userSearchListState: bm.k0_2
    val recentSearchesState: bm.k0_2
    val firstSyncState: bm.k0_2
    val savedSearchState: bm.k0_2
    val uiState: bm.k0_2
    val refreshTrigger: bm.C0
    val isDialogVisible: bm.k0_2

    /** The list of the user's searches, as the list observer of the screen reads it. */
    val searchListState: bm.k0_2
        get() = userSearchListState

    /** True while a refresh asked through [refreshTrigger] runs; false before the first one. */
    val isRefreshingState: kotlinx.coroutines.flow.Flow<Boolean>
        get() = isDialogVisible.map { it == true }

    companion object {
        // Maps the list type to the search status it shows.
        fun toStatus(i: Int): Int = when (i) {
            0 -> 1
            1 -> 2
            2 -> 4
            3 -> 6
            else -> throw IllegalArgumentException("Invalid search list status")
        }

        /** The search status the list of [searchListType] queries, as [toStatus] maps it. */
        fun computePage(@Suppress("UNUSED_PARAMETER") viewModel: SearchListViewModel, searchListType: Int): Int =
            toStatus(searchListType)
    }

    init {
        val userFlow = adUseCase.flow
        val searchListLambda = SearchListLambda(0, this)
        // Every state built here is held in viewModelScope with the same start setting and its own
        // initial value, so the UI reads a value before any upstream emits.
        val searchListState = bm.u_2.A(
            bm.u_2.B(userFlow, searchListLambda), viewModelScope, bm.r0_2.a(2), PickerAlignment(0, 0, 0)
        )
        val operatorFlow = OperatorFlow(7, searchListState, this)
        val offsetLambda = SearchListLambda(1, this)
        // The saved list offset, set back to the first page when the count of searches changes (also when a list
        // restored with a later page's offset counts its searches), so the list loads its first page again.
        val listOffset = bm.u_2.B(operatorFlow, offsetLambda)

        // Pairs each user with the latest search list state.
        val userWithList = bm.f0_2(userFlow, searchListState, FlowCombineLambda(this, null, 1))
        userSearchListState = bm.u_2.A(
            bm.z_2(userWithList, ListStateLambda(3, 1, null)), viewModelScope, bm.r0_2.a(2), UserSearchListLoading
        )

        // Only the recent searches list observes the user's searches; the others get a constant flow.
        val recentSearches =
            if (searchListType == 1) bm.u_2.B(userFlow, SearchListLambda(2, this)) else LambdaFlow(NoRecentSearches, 5)
        recentSearchesState = bm.u_2.A(
            bm.z_2(recentSearches, ListStateLambda(3, 0, null)), viewModelScope, bm.r0_2.a(2), NoRecentSearches
        )

        // Watches the work tagged "First.Sync.Tag"; the tag string has to match the one used when
        // that work is scheduled.
        val firstSync = bm.u_2.o(syncScheduler.observeWorkInfoByTag("First.Sync.Tag"))
        firstSyncState = bm.u_2.A(
            bm.u_2.y(firstSync, SearchResultsViewModel(2, null)), viewModelScope, bm.r0_2.a(2), FiltersViewModel
        )

        val filterLambda = SearchFilterCombineLambda(this, null, 0)
        // Recomputes the saved search filters whenever the user, the search list or the selected
        // filter changes.
        savedSearchState = bm.u_2.A(
            bm.u_2.i(userFlow, searchListState, selectedFilterState, filterLambda),
            viewModelScope,
            bm.r0_2.a(2),
            NoSearchFilters
        )

        val contentLambda = SearchFilterCombineLambda(this, userPreferences, null)
        // The UI content depends on the filter state, the search list and the saved list offset
        // together.
        val content = bm.u_2.i(savedSearchState, searchListState, listOffset, contentLambda)
        uiState = bm.u_2.A(
            bm.u_2.B(content, TransformLambda(3, 3, null)), viewModelScope, bm.r0_2.a(2), UiStateLoading
        )

        refreshTrigger = bm.u_2.c(null)
        // Derived from refreshTrigger and starts as false before the first mapped value arrives.
        isDialogVisible = bm.u_2.A(StateMapFlow(refreshTrigger, 1), viewModelScope, bm.r0_2.a(2), false)
    }

    fun selectFilter(selectedFilter: String) {
        // Choosing the filter that is already selected keeps the offset, so the list keeps its
        // position.
        if (selectedFilter != (selectedFilterState.a as bm.C0).value) {
            // Resets the stored list offset when another filter is chosen.
            Logger3.debug("ListOffsetDelegateImpl", "refreshListOffset")
            // Stores -1 under "key_offset", the same handle that listOffsetDelegate reads from.
            listOffsetDelegate.savedStateHandle.d(-1, "key_offset")
        }
        // Written to the saved state handle, so the choice is kept with the saved state and
        // selectedFilterState picks it up.
        savedStateHandle.d(selectedFilter, "selected_search_filter")
    }

    /**
     * Forgets the scrolled position, so the list starts again from the top: stores -1 under
     * "key_offset", as [selectFilter] does when another filter is chosen.
     */
    fun refreshListOffset() {
        Logger3.debug("ListOffsetDelegateImpl", "refreshListOffset")
        listOffsetDelegate.savedStateHandle.d(-1, "key_offset")
    }

    fun emitSearchEvent(id: Long, displayMode: DisplayMode, sortOrder: SortOrderItem?) {
        sendRoute(NavigationEvent(FromSearchId(id, displayMode, sortOrder?.let { t1_2.E(it) }, resolveListType())))
    }

    /** Where the taps on the list are tracked. */
    val eventLogger: AnalyticsManager = AnalyticsManager.instance

    /**
     * Opens the editor of the search behind [item]; a search that cannot be read (deleted
     * meanwhile) opens nothing.
     */
    suspend fun openEditSearch(item: SearchModel) {
        val result = searchRepository.findSearch(item.id)
        val search = (result as? Success<*>)?.value as Search?
        if (search == null) {
            Logger3.debug("SearchListViewModel", "Search ${item.id} not found, not editing it")
            return
        }
        sendRoute(EditSearch(search, resolveListType()))
    }

    fun resolveListType(): EntryPoint? = when (searchListType) {
        1 -> EntryPoint.RecentSearches
        2 -> {
            // Reads the current value of the saved search state, not a future emission.
            val filterState = ((savedSearchState.a as bm.C0).value as AdImpressionSource)
            when (filterState) {
                NoSearchFilters -> EntryPoint.SavedSearches
                is ButtonSizes -> {
                    // If no filter is checked, filterId is null and the result falls back to
                    // SavedSearches.
                    val checkedFilter = filterState.filters.find { it.isChecked }
                    val filterId = checkedFilter?.id
                    val activeSearchMode = ModeEnum.ActiveSearch
                    when (filterId) {
                        "active_search" -> EntryPoint.SavedSearchesActiveSearches
                        "immediate_alert" -> EntryPoint.SavedSearchesImmediateAlerts
                        else -> EntryPoint.SavedSearches
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else -> null
    }

    /** The list arguments the fragment was opened with, kept in the saved state handle. */
    val args: SearchListArgs
        get() = savedStateHandle.get<SearchListArgs>("key_searches_args")!!

    /** True while the user is logged in, as the saved searches need; the empty view reads it. */
    val emptyViewState: StateFlow<Boolean> = adUseCase.flow.map { user -> user.isLoggedIn }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** Moves the saved list offset on by one page of 20 searches, so the next page is queried. */
    fun loadNextPage() {
        val offset = listOffsetDelegate.offsetFlow.value
        listOffsetDelegate.savedStateHandle[TypedHelper.KEY_OFFSET] = maxOf(offset, 0) + 20
    }

    /** Deletes the search whose id [searchId] the delete dialog was opened for. */
    fun refresh(searchId: Any) {
        viewModelScope.launch { DeleteSearchAction(this@SearchListViewModel, (searchId as Number).toLong())() }
    }
}
