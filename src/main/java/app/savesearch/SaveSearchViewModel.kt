package app.savesearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.alerts.AlertsLoading
import app.alerts.SaveSummaryState
import app.analytics2.AnalyticsManager
import app.concurrency.ActivityNavigator
import app.config.AppConfig
import app.core.DataHolder
import app.core.FilterCheckRepositories
import app.helpers.AesCrypto
import app.logging2.Logger3
import app.login2.UserManager
import k.ActivityViewModelHolder
import app.main.RouteViewModel
import app.galsatro.AppMapAdapter
import app.persistence.SearchWriter
import app.search.alerts.FlagsCombiner
import app.search.alerts.ResultFlowStarter
import app.search.type.SearchInAreaSearch
import app.search4.SearchSavedEvent
import app.search7.SearchLoaderFactory
import app.search8.SearchRadiusUseCase
import bm.r0_2
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SaveSearchViewModel internal constructor(
    private val searchRepository: AppConfig,
    internal val remoteConfigFlags: io.sentry.internal.debugmeta.c_2,
    private val analyticsTracker: io.sentry.clientreport.a_2,
    internal val searchDraftState: DataHolder,
    private val searchFilterState: DataHolder,
    private val userSession: SearchRadiusUseCase,
    private val locationProvider: AesCrypto,
    private val navigator: ActivityViewModelHolder,
    private val messagingService: com.google.firebase.messaging.x_2,
    private val subscriptionManager: UserManager,
    private val eventBus: AppMapAdapter,
    private val preferences: FilterCheckRepositories,
    private val databaseProvider: SearchLoaderFactory,
    internal val savedStateHandle: SavedStateHandle,
    internal val args: SaveSearchViewModelArgs
) : RouteViewModel() {
    private var isSaving = false

    /** Set once the default push settings were applied to the search, so they are applied once. */
    internal var pushDefaultsApplied = false
    internal val resultChannel = AnalyticsManager
    private val saveEnabledFlow = MutableStateFlow(false)
    private val loadingFlow = MutableStateFlow(false)

    /** The loading flag of the sheet, [loadingFlow]: set while the active searches count loads. */
    internal val isLoading: MutableStateFlow<Boolean>
        get() = loadingFlow

    /** The signed-in user's manager ([subscriptionManager]), which the sheet reads the user id from. */
    internal val userManager: UserManager
        get() = subscriptionManager

    private val errorFlow = MutableStateFlow(false)

    internal val searchStateFlow: StateFlow<SaveSearchStateModel>

    /** Same as [searchStateFlow]: the search being saved and the errors of its fields. */
    internal val uiState: StateFlow<SaveSearchStateModel>
        get() = searchStateFlow
    private val activeSearchesFlow: StateFlow<SaveSearchNameUiState>
    private val totalResultsFlow: StateFlow<*>
    private val initFlow: StateFlow<*>
    private val alertsCountFlow: StateFlow<*>

    /** The state of the search name field. */
    internal val searchNameState: StateFlow<SaveSearchNameUiState>
        get() = activeSearchesFlow

    /** The preview of the searched location, built from the search once it is loaded. */
    internal val locationPreviewState: StateFlow<*>
        get() = initFlow

    /** The state of the alerts card: loading, then the alerts the search can have. */
    internal val alertsState: StateFlow<*>
        get() = alertsCountFlow

    /** The state of the active search card, from the search, its results and the active count. */
    internal val activeSearchState: StateFlow<*>
        get() = totalResultsFlow

    /** The navigation actions sent with [sendRoute] (dismiss, login), for the sheet to carry out. */
    internal val navigationEvents
        get() = routeFlow

    init {
        val searchAreaSurface = args.searchAreaSurface
        val totalResults = args.totalResults
        val logResultsFlow = combine(
            loadingFlow,
            saveEnabledFlow,
            FlagsCombiner(3, 3, null)
        )
        val logErrorFlow = combine(
            errorFlow,
            saveEnabledFlow,
            FlagsCombiner(3, 4, null)
        )

        // Keyed saved state lets the count survive process death; the argument is only the default
        // used when no stored value exists.
        val totalResultsState = savedStateHandle.getStateFlow("TOTAL_RESULTS", totalResults)

        val searchAreaSurfaceState = savedStateHandle.getStateFlow("SEARCH_AREA_SURFACE", searchAreaSurface)

        val activeSearchesCount = savedStateHandle.getStateFlow("ACTIVE_SEARCHES_COUNT", 0)
        val immediateAlertsCount = savedStateHandle.getStateFlow<Int?>("IMMEDIATE_ALERTS_SEARCHES_COUNT", null)

        // The stored model takes priority over args.search, so edits made before recreation are
        // kept instead of being reset to the initial search.
        searchStateFlow = savedStateHandle.getStateFlow(
            "SEARCH",
            SaveSearchStateModel(
                args.search, false, false, false
            )
        )

        // All derived flows share viewModelScope and the same sharing policy, so they stop and
        // restart together with their collectors.
        activeSearchesFlow = (ResultFlowStarter(searchStateFlow, 2) as kotlinx.coroutines.flow.Flow<SaveSearchNameUiState>).stateIn(
            viewModelScope,
            r0_2.a(2), SaveSearchNameUiState("", false)
        )

        alertsCountFlow = combine(
            searchStateFlow,
            immediateAlertsCount,
            totalResultsState,
            logErrorFlow,
            GetBannersContinuation(this, null)
        ).stateIn(
            viewModelScope,
            r0_2.a(2),
            AlertsLoading
        )

        totalResultsFlow = combine(
            searchStateFlow,
            activeSearchesCount,
            totalResultsState,
            searchAreaSurfaceState,
            logResultsFlow,
            SearchStateLambda(this, null, 0)
        ).stateIn(
            viewModelScope,
            r0_2.a(2),
            SaveSummaryState.Initial
        )

        // No location of a search to preview is kept in the search, so the map preview stays hidden.
        initFlow = searchStateFlow.map { CacheFormat }.stateIn(
            viewModelScope, r0_2.a(2), CacheFormat
        )

        // These writes come after the flows are built. Each getStateFlow call above already emits
        // the stored value, and these writes overwrite it with the values from args.
        savedStateHandle["TOTAL_RESULTS"] = totalResults
        savedStateHandle["SEARCH_AREA_SURFACE"] = searchAreaSurface
        savedStateHandle["INIT_SEARCH"] = true
    }

    fun getSearch(): Search {
        return searchStateFlow.value.search
    }

    /** Same as [getSearch]: the search as currently edited. */
    internal fun currentSearch(): Search = getSearch()

    /** The area checks run on the search before active search is offered. */
    internal val privilegesChecker: FilterCheckRepositories
        get() = preferences

    /** Checks whether active search can be turned on for the search. */
    internal val availabilityChecker: AppMapAdapter
        get() = eventBus

    /** Counts the user's saved searches and reads the stored active search choice. */
    internal val activeSearchRepository: AesCrypto
        get() = locationProvider

    /** True once the sheet must close; null or false keeps it open. */
    internal val closeScreen = MutableStateFlow<Boolean?>(null)

    /** The info panel the sheet is asked to show, set by [onInfoClicked]; null until one is asked for. */
    internal val infoPanel = MutableStateFlow<EditSearchInfo?>(null)

    /** The info button of a card was tapped: the sheet shows that card's info panel. */
    fun onInfoClicked(info: EditSearchInfo) {
        infoPanel.value = info
    }

    /**
     * Stores the total results of the search in the saved state ("TOTAL_RESULTS"): the count the
     * sheet was opened with, or else the count asked for now; a failed count is stored as null.
     */
    suspend fun loadSearchInfo() {
        val totalResults = args.totalResults
            ?: (searchFilterState.countResults(getSearch()) as? app.usecase.Success)?.value?.count
        savedStateHandle["TOTAL_RESULTS"] = totalResults
    }

    /**
     * Stores in the saved state ("IMMEDIATE_ALERTS_SEARCHES_COUNT") how many of the user's searches
     * have immediate alerts, when push notifications or immediate alerts are offered; a failed
     * count is stored as null. Throws when no user, or no user id, is known.
     */
    suspend fun loadFilters() {
        if (searchRepository.arePushNotificationsAvailable() || remoteConfigFlags.l()) {
            val userId = subscriptionManager.getCachedUser()!!.id!!
            savedStateHandle["IMMEDIATE_ALERTS_SEARCHES_COUNT"] =
                (navigator.countImmediateSearches(userId) as? app.usecase.Success)?.value
        }
    }

    /** The switches of the sheet that depend on the build; see [isActiveSearchFeatureEnabled]. */
    internal val featureToggles: SaveSearchViewModel
        get() = this

    /** Whether the build offers active search, so the sheet loads what its card needs. */
    internal fun isActiveSearchFeatureEnabled(): Boolean = searchRepository.isActiveSearchAvailable()

    /** Checks whether the search is drawn on an area the area checks support. */
    internal val searchAreaChecker: FilterCheckRepositories
        get() = preferences

    /** What the sheet was opened with, as it tracks the search. */
    internal val trackingInfo: SaveSearchViewModelArgs
        get() = args

    /** Measures the area the search is drawn on. */
    internal val searchSurfaceRepository = app.search.alerts.SearchAreaSurfaces()

    /** Opens the loaders the sheet reads a search's tracking info with. */
    internal val searchDatabase: SearchLoaderFactory
        get() = databaseProvider

    /** The analytics manager the sheet tracks the search with. */
    internal val tracker: AnalyticsManager.Companion
        get() = resultChannel

    /** The remote config flags, under the name the push policy reads them by. */
    internal val flags get() = remoteConfigFlags

    /** The app configuration the push policy reads its build options from. */
    internal val appConfig: AppConfig
        get() = searchRepository

    /** Same as [getSearch], as the alert switches read it. */
    internal val search: Search
        get() = getSearch()

    /**
     * Save only proceeds with a non-blank name and a logged-in user. Otherwise the user is sent to
     * the login flow, or the name error is shown.
     */
    fun onSaveSearch() {
        Logger3.debug("SaveSearchPresenter", "onSaveSearch")
        val name = getSearch().name
        if (!name.isNullOrBlank()) {
            if (subscriptionManager.isLoggedIn()) {
                // When the search cannot be saved, the method returns without any state change or
                // feedback.
                if (ActivityNavigator.canBeSaved(getSearch())) {
                    val search = getSearch()
                    val ref = search.locationRef
                    // Searches drawn on the map take a separate launch that also receives the
                    // name. Other searches use the locality path.
                    if (ref is SearchInAreaSearch) {
                        viewModelScope.launch(block = LongRecord(this, name, null))
                    } else {
                        viewModelScope.launch(block = LocalitySearchViewModel(this, null))
                    }
                } else {
                    return
                }
            } else {
                viewModelScope.launch(block = NamedValue(this, null))
            }
        } else {
            val search = getSearch()
            // The name error flag is set to true, and both alert error flags are copied from the
            // current state so they are not cleared.
            val model = SaveSearchStateModel(
                search,
                true,
                searchStateFlow.value.hasImmediateAlertsError,
                searchStateFlow.value.hasDailyAlertsError
            )
            // Writing through savedStateHandle republishes searchStateFlow, and the error then
            // appears in every flow derived from it.
            savedStateHandle["SEARCH"] = model
        }
    }

    suspend fun saveSearchSuspend(search: Search): Any? {
        // The loader is closed after the write by use, even when the write throws.
        return databaseProvider.createSearchLoader().use { loader ->
            SearchWriter(loader, 3).write(search, "saved_search")
        }
    }

    fun publishSearch(search: Search) {
        // Nothing is tracked when no matching saved search is found.
        val result = databaseProvider.createSearchLoader().use { loader ->
            loader.findSavedSearch(search, search.locationRef)
        } ?: return

        val args = args
        val analytics = args.analytics
        // The total is read from saved state instead of args, so a value restored after recreation
        // is reported. It may be null.
        val totalResults = savedStateHandle.get<Int>("TOTAL_RESULTS")
        val isPriceAlertEnabled = ActivityNavigator.getPriceAlert(search)
        val isActiveSearchEnabled = search.isActiveSearchEnabled
        val analyticsEvent = SearchSavedEvent(
            result,
            analytics,
            args.showSaveDialogTrigger,
            totalResults,
            isActiveSearchEnabled,
            isPriceAlertEnabled,
            args.joinedListingsIds,
            args.entryPoint
        )
        resultChannel.track(analyticsEvent)
    }

    /** The save button: same as [onSaveSearch]. */
    fun onSaveClicked() {
        onSaveSearch()
    }

    /** Flips the e-mail alerts switch of the search being edited. */
    fun onEmailSwitchClicked() {
        val model = searchStateFlow.value
        savedStateHandle["SEARCH"] = model.copy(isEmailChecked = !model.isEmailChecked)
    }

    /** Flips the push alerts switch of the search being edited. */
    fun onPushSwitchClicked() {
        val model = searchStateFlow.value
        savedStateHandle["SEARCH"] = model.copy(isPushChecked = !model.isPushChecked)
    }

    /** Flips the real-time push switch of the search being edited. */
    fun onImmediatePushSwitchClicked() {
        val model = searchStateFlow.value
        savedStateHandle["SEARCH"] = model.copy(isImmediatePushChecked = !model.isImmediatePushChecked)
    }

    /** Flips the daily push switch of the search being edited. */
    fun onDailyPushSwitchClicked() {
        val model = searchStateFlow.value
        savedStateHandle["SEARCH"] = model.copy(isDailyPushChecked = !model.isDailyPushChecked)
    }

    /** Flips the active search switch; a search with no setting yet is switched on. */
    fun onActiveSearchSwitchClicked() {
        val model = searchStateFlow.value
        savedStateHandle["SEARCH"] = model.copy(isActiveSearchChecked = model.isActiveSearchChecked != true)
    }

    /** The end icon of the name field: clears the name typed for the search being edited. */
    fun onResetClicked() {
        val model = searchStateFlow.value
        savedStateHandle["SEARCH"] = model.copy(name = "")
    }
}
