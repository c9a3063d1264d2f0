package app.search.alerts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsManager
import app.cache.CloseableResource
import k.ActivityViewModelHolder
import k.TaggedDispatcher
import app.config.AppConfig
import app.core.DataHolder
import app.core.FilterCheckRepositories
import app.di.adSearchRepositoryProvider
import app.filter.AlertsUiState
import app.filter.PushNotificationUiState
import app.helpers.AesCrypto
import app.login2.UserManager
import app.main.RouteViewModel
import app.navigation.NavigationAction
import app.galsatro.AppMapAdapter
import app.search7.SearchLoaderFactory
import app.search8.SearchRadiusUseCase
import bm.r0_2
import it.mivenia.android.search.data.entity.Search
import flow.EventFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import search.SearchRow

/**
 * ViewModel for editing a search.
 *
 * Exposes the UI states derived from the search being edited and keeps the
 * last saved copy in the saved state to detect unsaved changes.
 *
 * @property alertsManager Manager used to delete the search
 * @property databaseProvider Provider of the loaders used to read search rows
 * @property remoteConfigFlags Flags for remote configuration features
 * @property savedStateHandle Handle for saving and restoring state
 * @property args The arguments containing search data and configuration
 */
class EditSearchViewModel internal constructor(
    internal val alertsManager: io.sentry.clientreport.a_2,
    internal val localityRepository: FilterCheckRepositories,
    private val locationSelectionUseCase: SearchRadiusUseCase,
    internal val geoSearchUseCase: AppMapAdapter,
    internal val permissionsManager: ActivityViewModelHolder,
    private val savedSearchesManager: TaggedDispatcher,
    @JvmField internal val userManager: UserManager,
    internal val analyticsTracker: AesCrypto,
    internal val searchRepository: DataHolder,
    internal val databaseProvider: SearchLoaderFactory,
    private val networkMonitor: AppConfig,
    internal val remoteConfigFlags: io.sentry.internal.debugmeta.c_2,
    @JvmField internal val savedStateHandle: SavedStateHandle,
    internal val args: EditSearchViewModelArgs,
) : RouteViewModel() {

    /**
     * The view model as the edit search screen builds it (AlertsToggleHandler kind 3), from its
     * interactors: each is turned into the collaborator of the same place in the list above; the
     * active-search check reads the app config and its flags, and the saves go to the search
     * repository [searchCounter] holds.
     */
    constructor(
        searchUseCase: io.sentry.clientreport.a_2,
        pushSettings: app.core.PushSettingsInteractor,
        alerts: SearchRadiusUseCase,
        deleteSearch: app.common.DeleteSearchInteractor,
        saveSearch: ActivityViewModelHolder,
        searchCounter: TaggedDispatcher,
        store: UserManager,
        user: app.user.UserInteractor,
        accountInteractor: app.core.AccountInteractor,
        configRepository: SearchLoaderFactory,
        appComponent: AppConfig,
        client: io.sentry.internal.debugmeta.c_2,
        savedStateHandle: SavedStateHandle,
        args: EditSearchViewModelArgs,
    ) : this(
        searchUseCase,
        FilterCheckRepositories(0).apply { first = pushSettings.pushRepository; second = pushSettings.account },
        alerts,
        AppMapAdapter(kind = 0, primary = appComponent, secondary = client),
        saveSearch,
        searchCounter,
        store,
        AesCrypto(searchCounter.target as search.repository.SearchRepository, app.delegate.BatchSizer(searchCounter.kind)),
        DataHolder(
            it.mivenia.android.presentation.ServiceCreation.create(app.remote.SearchCountApi::class.java, "SearchCountApi"),
            app.query.QueryProvider { app.query.SearchQuery(adSearchRepository().searchResultsRuntimeFactory.createSearchParamsBuilder()) },
        ),
        configRepository,
        appComponent,
        client,
        savedStateHandle,
        args,
    )
    private val analyticsManager = AnalyticsManager
    private val isDeleteModeState = MutableStateFlow(false)
    internal val isLoadingState = MutableStateFlow(false)
    /**
     * Pairs the loading flag with delete mode so mappers get both together on every change of
     * either.
     */
    private val loadingFlags =
        combine(
            isLoadingState,
            isDeleteModeState,
            ::Pair,
        )
    internal val isDeletingState = MutableStateFlow(false)
    /**
     * True while the immediate alerts count allowed by the remote config flags is loading: the flag
     * [loadingFlags] and [deleteFlags] carry as [isDeleteModeState], so the alerts card waits for it.
     */
    internal val isLoadingRemoteConfigFlagsState get() = isDeleteModeState
    private val deleteFlags =
        combine(
            isDeletingState,
            isDeleteModeState,
            ::Pair,
        )
    /**
     * Both flows are keyed to the same names written in init, so they emit the argument values
     * even before init runs.
     */
    private val totalResultsFlow =
        savedStateHandle.getStateFlow("total_results", args.totalResults)
    private val searchAreaFlow =
        savedStateHandle.getStateFlow("search_area_surface", args.searchAreaSurface)
    /**
     * Defaults to 0 until something writes the count into the saved state.
     */
    private val activeSearchesCount = savedStateHandle.getStateFlow("active_searches_count", 0)
    /**
     * Stays null until a count is stored; consumers must handle the missing value.
     */
    private val immediateAlertsCount =
        savedStateHandle.getStateFlow<Int?>("immediate_alerts_searches_count", null)
    internal val currentSearchState =
        savedStateHandle.getStateFlow(
            "current_search",
            EditSearchStateModel(search = args.search),
        )

    /** Same as [currentSearchState]: the search being edited and the errors of its fields. */
    internal val state
        get() = currentSearchState

    /**
     * Read once at construction, so a later change in connectivity does not reach the mapped
     * states.
     */
    internal val isOnline: Boolean = !networkMonitor.isOffline()

    private val filtersCardState =
        currentSearchState
            .map { FiltersCardUiStateMapper(it) }
            .stateIn(
                viewModelScope,
                r0_2.a(2),
                RemoteNameModel("", false),
            )

    val activeSearchState =
        combine(
            currentSearchState,
            immediateAlertsCount,
            totalResultsFlow,
            deleteFlags,
            { search, immediateCount, totalResults, flags -> PushNotificationDecider(search, immediateCount, totalResults, flags.first || flags.second, this@EditSearchViewModel)() },
        ).stateIn(
            viewModelScope,
            r0_2.a(2),
            PushNotificationUiState.Initial,
        )

    private val alertsSearchMapper = AlertsSearchResultMapper(this)

    internal val creationDateState =
        combine(
            currentSearchState,
            activeSearchesCount,
            totalResultsFlow,
            searchAreaFlow,
            loadingFlags,
            { search, activeCount, totalResults, surface, flags -> alertsSearchMapper(search, activeCount, totalResults, surface, flags.first) },
        ).stateIn(
            viewModelScope,
            r0_2.a(2),
            AlertsUiState.Initial,
        )
    /**
     * Each change of the current search triggers a new row lookup, which only runs when online.
     */
    private val totalResultsState =
        currentSearchState
            .map { toActiveUiState(this, it) }
            .stateIn(
                viewModelScope,
                r0_2.a(2),
                Inactive,
            )
    /**
     * Performs the same lookup as totalResultsState, so each search change queries the loader
     * twice.
     */
    internal val searchAreaState =
        currentSearchState
            .map { toFiltersCardUiState(this, it) }
            .stateIn(
                viewModelScope,
                r0_2.a(2),
                EditSearchFiltersCardUiState(false, null),
            )
    internal val alertsState =
        currentSearchState
            .map { toCreationDateUiState(it) }
            .stateIn(
                viewModelScope,
                r0_2.a(2),
                CreationDateUiState(null),
            )
    internal val isSavedState = MutableStateFlow(DeleteSearchDialogState(false))

    /** The search name field's state, as the name field collects it. */
    internal val searchText = EventFlowHolder(filtersCardState)

    /** The locality section's state, as the locality card and its map collect it. */
    internal val localityState = EventFlowHolder(totalResultsState)

    /** The search being edited with the errors of its fields ([currentSearchState]), as the screen's Java click handler reads it. */
    @JvmField
    val stateFlow = app.flow.EventFlowHolder(currentSearchState)

    init {
        // These keys are overwritten from args on every creation, so restored values for them are
        // replaced by the arguments.
        savedStateHandle["delete_search_mode"] = args.deleteSearchMode
        savedStateHandle["total_results"] = args.totalResults
        savedStateHandle["search_area_surface"] = args.searchAreaSurface
        // The snapshot is stored only on first creation, so after process death the restored
        // baseline is kept instead of being replaced by the edited state.
        val currentState = currentSearchState.value
        // A copy is stored so later edits to the current search do not change the baseline used by
        // hasUnsavedChanges.
        if (!savedStateHandle.contains("saved_search")) {
            savedStateHandle["saved_search"] =
                EditSearchStateModel(
                    currentState.search.copy()!!,
                    currentState.hasSearchTitleError,
                    currentState.hasImmediateAlertsError,
                    currentState.hasDailyAlertsError,
                )
        }
    }

    internal val currentSearch: Search
        get() = currentSearchState.value.search

    /** The search as currently edited, the same as [currentSearch]. */
    fun getCurrentSearch(): Search = currentSearch
    internal val savedSearch: EditSearchStateModel?
        get() = savedStateHandle.get("saved_search")

    /** Same as [savedSearch]: the state the search had when the screen opened, null until stored. */
    @JvmName("getSavedSearchState")
    internal fun getSavedSearch(): EditSearchStateModel? = savedSearch

    /** Same as [currentSearch]. */
    internal fun currentSearch(): Search = currentSearch

    /** The saved-searches manager the search is deleted through. */
    internal fun getSavedSearchesManager(): TaggedDispatcher = savedSearchesManager

    /**
     * Turns the email alerts of the search being edited on or off, tracking the click first; the
     * alert limit warnings are carried over, as email alerts are not subject to them.
     */
    internal fun switchEmail() {
        analyticsManager.track(app.search4.SavedSearchEditEmailAlertsClickedEvent.INSTANCE)
        val search = currentSearch
        search.isEmailEnabled = !search.isEmailEnabled
        storeCurrentSearch(search)
    }

    /** Turns the push alerts of the search being edited on or off, tracking the click first. */
    internal fun switchPush() {
        analyticsManager.track(app.search4.SavedSearchEditPushAlertsClickedEvent.INSTANCE)
        val search = currentSearch
        search.isPushEnabled = !search.isPushEnabled
        storeCurrentSearch(search)
    }

    /** Turns the daily push alerts of the search being edited on when [isChecked], else off. */
    internal fun switchDaily(isChecked: Boolean) {
        val search = currentSearch
        search.isDailyPushEnabled = isChecked
        storeCurrentSearch(search)
    }

    /** Turns the active search of the search being edited on or off; no choice yet counts as off. */
    internal fun switchActiveSearch() {
        val search = currentSearch
        search.isActiveSearchEnabled = search.isActiveSearchEnabled != true
        storeCurrentSearch(search)
    }

    /**
     * Writes [search] under "current_search", which publishes the change to the screen; the limit
     * warnings of the current state are kept.
     */
    private fun storeCurrentSearch(search: Search) {
        val state = currentSearchState.value
        savedStateHandle["current_search"] = EditSearchStateModel(
            search,
            state.hasSearchTitleError,
            state.hasImmediateAlertsError,
            state.hasDailyAlertsError
        )
    }

    /**
     * Deletes the search being edited through the saved-searches manager, in the view model scope;
     * a search with no id is deleted as id 0.
     */
    internal fun deleteSearch() {
        val searchId = currentSearch._id ?: 0L
        viewModelScope.launch {
            DeleteSearchLambda(this@EditSearchViewModel, searchId)()
        }
    }

    /**
     * Asks the screen to confirm deleting the search: the delete dialog is shown, and the search
     * is deleted only from the dialog's result ([deleteSearch]).
     */
    internal fun saveSearch() {
        isSavedState.value = DeleteSearchDialogState(true)
    }

    /**
     * Stores the search being edited with its alert switches as they are now, under its current
     * name (save mode 4, an update of the stored search).
     */
    internal fun saveAlertsPreferences() {
        viewModelScope.launch {
            SaveSearchLambda(this@EditSearchViewModel, currentSearch.name.orEmpty(), 4)()
        }
    }

    /** Stores the search being edited with its active search switch as it is now, as [saveAlertsPreferences]. */
    internal fun saveActiveSearchPreferences() = saveAlertsPreferences()

    /** The switches of the screen that depend on the build; see [isSearchAreaEnabled]. */
    internal val featureToggles: EditSearchViewModel
        get() = this

    /**
     * Whether the build offers active search, so the screen loads what its card needs (the active
     * searches count and the searched area's surface), as the save search sheet does.
     */
    internal fun isSearchAreaEnabled(): Boolean = networkMonitor.isActiveSearchAvailable()

    /** Opens the loaders the screen reads a search's tracking info with. */
    internal val searchInfoProvider: SearchLoaderFactory
        get() = databaseProvider

    /** Sends [action] (search deleted, reset...) to the screen, as [sendRoute] does. */
    internal fun emit(action: NavigationAction) {
        sendRoute(action)
    }

    /** The state the search had when the screen opened ([savedSearch]); null until it is stored. */
    internal fun originalState(): EditSearchStateModel? = savedSearch
    internal val totalResults: Int?
        get() = savedStateHandle.get("total_results")

    /**
     * The number of alerts the search would send: its results count, which the push switches
     * compare with the alerts limits. Null until the count is stored.
     */
    internal fun alertsCount(): Int? = totalResults

    /** The analytics manager the alerts switches track their clicks with. */
    internal val analytics: AnalyticsManager.Companion
        get() = analyticsManager

    /** The remote config flags, under the name the alerts switches read them by. */
    internal val flags get() = remoteConfigFlags

    /** The configuration that tells whether push notifications and notifications are on. */
    internal val pushNotificationsManager: AppConfig
        get() = networkMonitor

    /** Saves the search being edited through the search repository of [savedSearchesManager]. */
    internal fun getErrorReporter(): SearchSaver = SearchSaver(savedSearchesManager.target as search.repository.SearchRepository)

    /** The analytics manager the search updates are tracked with. */
    internal val defaultLocation: AnalyticsManager.Companion
        get() = analyticsManager

    /** Measures the area of the search being edited. */
    internal val locationRepository = SearchAreaSurfaces()

    internal val canAdjustAlerts: Boolean
        get() = networkMonitor.canAdjustAlerts()

    fun hasUnsavedChanges(): Boolean {
        // Throws when no saved copy exists, so this relies on init having stored one under
        // "saved_search".
        return currentSearchState.value != (savedSearch ?: throw IllegalArgumentException("Required value was null."))
    }

    internal suspend fun saveSearch(search: Search): SearchRow? {
        // The loader is closed by use when the lookup returns or throws.
        return databaseProvider.createSearchLoader().use {
            CloseableResource(
                it,
                3,
            ).findRow(search, "saved_search")
        }
    }

    /**
     * Frame-driven form of [saveSearch]: a first call looks up [search] on [frame]; when the
     * lookup suspends, the frame re-enters with a null search once it finishes and the call
     * completes with the row it found.
     */
    internal fun continueWith(search: Search?, frame: EditSearchViewModelContinuation): Any? {
        if (frame.state and Int.MIN_VALUE != 0) {
            frame.state = frame.state and Int.MAX_VALUE
            frame.searchSession = null
            return (frame.result as Result<*>).getOrThrow()
        }
        val target = search ?: return null
        frame.state = 1
        val lookup: suspend () -> SearchRow? = { saveSearch(target) }
        @Suppress("UNCHECKED_CAST")
        return (lookup as (kotlin.coroutines.Continuation<SearchRow?>) -> Any?)
            .invoke(frame as kotlin.coroutines.Continuation<SearchRow?>)
    }

    companion object {
        /** The app's ad search repository, whose parameter builders make the search request's parameters. */
        private fun adSearchRepository(): ad2.AdRepository3 =
            ((app.usecase.AppServiceLocator.appContext() as components.GeneratedComponentOwner).generatedComponent() as app.di.AppComponent2)
                .adSearchRepositoryProvider.get() as ad2.AdRepository3

        /**
         * Passes through the model's own value, which may be null.
         */
        private fun FiltersCardUiStateMapper(model: EditSearchStateModel): RemoteNameModel? {
            return model.nullIfDuplicateFilters
        }

        private fun toCreationDateUiState(model: EditSearchStateModel): CreationDateUiState {
            return CreationDateUiState(model.search.creation_timestamp)
        }

        private suspend fun toFiltersCardUiState(
            viewModel: EditSearchViewModel,
            model: EditSearchStateModel,
        ): EditSearchFiltersCardUiState {
            // Offline, the card is disabled and carries no row.
            val isOnline = viewModel.isOnline
            val rowSearch =
                if (isOnline) {
                    viewModel.saveSearch(model.search)
                } else {
                    null
                }
            return EditSearchFiltersCardUiState(isOnline, rowSearch)
        }

        private suspend fun toActiveUiState(
            viewModel: EditSearchViewModel,
            model: EditSearchStateModel,
        ): ChoiceOwner {
            val rowSearch: SearchRow? =
                if (viewModel.isOnline) {
                    viewModel.saveSearch(model.search)
                } else {
                    null
                }
            val location = rowSearch?.location
            // Alerts are only checked when online and the row has a location.
            return if (viewModel.isOnline && viewModel.canAdjustAlerts && location != null && rowSearch != null) {
                Active(location, rowSearch)
            } else {
                Inactive
            }
        }
    }
}
