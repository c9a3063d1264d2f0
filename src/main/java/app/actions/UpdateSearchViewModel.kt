/*
 * Keeps the edit state of one search in a SavedStateHandle and derives the screen's states from
 * it. The NEW_SEARCH entry holds the search and its three error flags; nameState,
 * saveCompletedState, pushAlertState and resultsState combine it with stored counts and two
 * switches that are each merged with isProcessingFlow, every one built by u_2.A with T_2.k(this)
 * and its own initial value. PushAlertsLambda and UpdateSearchLambda2 read the live entry through
 * currentSearch and this view model's fields, and the save, event and route helpers act on that
 * same state.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import app.filter.AlertsViewModel
import app.filter.ResultsUiState
import app.search.alerts.BooleanCombiner
import app.search.alerts.ResultFlowStarter
import app.search4.SearchInfo
import app.search4.SearchEvent
import app.analytics2.AnalyticsManager
import app.config.AppConfig
import app.core.DataHolder
import app.core.FilterCheckRepositories
import app.helpers.AesCrypto
import app.main.RouteViewModel
import app.concurrency.ActivityNavigator
import app.galsatro.AppMapAdapter
import app.persistence.SearchSaver
import app.search7.SearchLoaderFactory
import app.search8.SearchRadiusUseCase
import app.searchstate.UpdateSearchStateLambda
import app.login2.UserManager
import app.note.OperatorFlow
import k.ActivityViewModelHolder
import k.TaggedDispatcher
import bm.C0
import bm.f0_2
import bm.k0_2
import bm.r0_2
import bm.u_2
import com.google.firebase.messaging.x_2
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import androidx.lifecycle.T_2
import androidx.lifecycle.b
import androidx.lifecycle.c
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.flow.StateFlow
import preferences.SessionCache
import searcharea.SearchAreaSource
import searchlist.SearchListViewModel

/**
 * The parent gets a new SessionCache and an area source that always returns null.
 */
class UpdateSearchViewModel(
    val userPrefs: AppConfig,
    val remoteConfigFlags: c_2,
    val searchDatabase: SearchLoaderFactory,
    val eventTracker: a_2,
    val preferences: DataHolder,
    val settingsStore: TaggedDispatcher,
    dataHolder: DataHolder,
    val notifier: AesCrypto,
    val sessionStore: ActivityViewModelHolder,
    val pushMessenger: x_2,
    searchOriginUseCase: SearchRadiusUseCase,
    val savedStateHandle: SavedStateHandle,
    val alertsRepository: UserManager,
    val dispatcher: AppMapAdapter,
    val resourceProvider: FilterCheckRepositories,
    val initialState: UpdateSearchViewModelArgs
) : SearchListViewModel(SessionCache(), SearchAreaSource { null }) {

    /**
     * The view model as the update search sheet builds it, with the resource provider, the remote
     * search source and the alerts writer: the user manager is made on the resource provider's
     * context, and the other two are kept in the adapter and the repositories holder.
     */
    constructor(
        userPrefs: AppConfig,
        remoteConfigFlags: c_2,
        searchDatabase: SearchLoaderFactory,
        eventTracker: a_2,
        preferences: DataHolder,
        settingsStore: TaggedDispatcher,
        dataHolder: DataHolder,
        notifier: AesCrypto,
        sessionStore: ActivityViewModelHolder,
        pushMessenger: x_2,
        searchOriginUseCase: SearchRadiusUseCase,
        savedStateHandle: SavedStateHandle,
        resourceProvider: resources.ResourceProvider,
        remoteSearchSource: remote.RemoteSearchSource,
        alertsWriter: app.core.SearchAlertsWriter,
        initialState: UpdateSearchViewModelArgs,
    ) : this(
        userPrefs, remoteConfigFlags, searchDatabase, eventTracker, preferences, settingsStore, dataHolder,
        notifier, sessionStore, pushMessenger, searchOriginUseCase, savedStateHandle,
        UserManager(resourceProvider.context),
        AppMapAdapter(0, remoteSearchSource, null),
        FilterCheckRepositories(0, alertsWriter, null),
        initialState,
    )

    // The AnalyticsManager object itself, shared by every instance.
    val eventBus = AnalyticsManager

    /**
     * Raw update flows.
     */
    val isProcessingFlow: C0 = u_2.c(false)
    val isPushEnabledFlow: C0 = u_2.c(false)
    private val guard = BooleanCombiner(3, 5, null)
    // Both combined switches read the same isProcessingFlow, each through its own BooleanCombiner.
    private val pushCombined = f0_2(isPushEnabledFlow, isProcessingFlow, guard)

    val isImmediateFlow: C0 = u_2.c(false)
    private val guard2 = BooleanCombiner(3, 6, null)
    private val immediateCombined = f0_2(isImmediateFlow, isProcessingFlow, guard2)

    // Backed by savedStateHandle under these keys; ACTIVE_SEARCHES_COUNT starts at 0 and
    // IMMEDIATE_ALERTS_SEARCHES_COUNT at null, the others at values from the initial args.
    private val totalResultsFlow: k0_2 = savedStateHandle.c(initialState.totalResults, "TOTAL_RESULTS")
    private val searchAreaSurfaceFlow: k0_2 = savedStateHandle.c(initialState.searchAreaSurface, "SEARCH_AREA_SURFACE")
    private val activeSearchesCountFlow: k0_2 = savedStateHandle.c(0, "ACTIVE_SEARCHES_COUNT")
    private val immediateAlertsSearchesCountFlow: k0_2 = savedStateHandle.c(null, "IMMEDIATE_ALERTS_SEARCHES_COUNT")
    // Starts from initialState.savedSearch with all three error flags false; PushAlertsLambda
    // writes rebuilt states under the same NEW_SEARCH key.
    val newSearchState: UpdateSearchStateFlow = UpdateSearchStateFlow(savedStateHandle.c(
        UpdateSearchStateModel(initialState.savedSearch, false, false, false),
        "NEW_SEARCH"
    ).a)
    // Taken from initialState.search, while currentSearch starts from initialState.savedSearch;
    // UpdateSearchLambda2 copies the edits onto this one.
    val search: Search = initialState.search


    // Starts with the search's name, or an empty string when it has none, and false.
    @Suppress("UNCHECKED_CAST")
    val nameState: StateFlow<SearchNameUiState> = u_2.A(ResultFlowStarter(newSearchState, 3), T_2.k(this), r0_2.a(2), SearchNameUiState(search.name ?: "", false)) as StateFlow<SearchNameUiState>
    val saveCompletedState: k0_2 = u_2.A(OperatorFlow(13, newSearchState, this), T_2.k(this), r0_2.a(2), NamedValue)
    // Starts at AlertsViewModel until PushAlertsLambda produces a value from its four sources.
    val pushAlertState: k0_2 = u_2.A(u_2.k(newSearchState, immediateAlertsSearchesCountFlow, totalResultsFlow, immediateCombined, PushAlertsLambda(this, null)), T_2.k(this), r0_2.a(2), AlertsViewModel)
    val resultsState: k0_2 = u_2.A(u_2.j(newSearchState, activeSearchesCountFlow, totalResultsFlow, searchAreaSurfaceFlow, pushCombined, UpdateSearchStateLambda(this, null, 1)), T_2.k(this), r0_2.a(2), ResultsUiState.INITIAL)

    /**
     * The active-search section state, as the edit sheet collects it: the same state as
     * [resultsState], built from the active searches count.
     */
    val activeSearchState: k0_2
        get() = resultsState

    // The rename avoids a JVM signature clash between this getter and getCurrentSearch(). Each
    // read takes the live NEW_SEARCH value, so it sees the Search that PushAlertsLambda mutates in
    // place.
    @get:JvmName("currentSearchValue")
    val currentSearch: Search
        get() = ((this.newSearchState.a as C0).value as UpdateSearchStateModel).search

    /** The search being edited, the same as [currentSearch]. */
    fun getCurrentSearch(): Search = currentSearch

    /** The edit state: the search and the errors of its fields, as stored under "NEW_SEARCH". */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<UpdateSearchStateModel>
        get() = newSearchState as StateFlow<UpdateSearchStateModel>

    // Read from the TOTAL_RESULTS key on every access and cast to Int?, so a stored null comes
    // back as null.
    val totalResults: Int?
        get() = savedStateHandle.b("TOTAL_RESULTS") as Int?

    var newSearchHandled: Boolean = false

    // use closes the loader whether save returns or throws; the result is whatever
    // SearchSaver.save returns.
    suspend fun saveSearch(search: Search): Any? {
        return searchDatabase.createSearchLoader().use { loader ->
            SearchSaver(loader, 3).save(search, "saved_search")
        }
    }

    fun postSearchEvent(searchInfo: SearchInfo) {
        val projectName = currentSearch
        val searchType = ActivityNavigator.getRecurrenceType(projectName)
        // Taken from the live edit state, so the event reflects edits not yet saved.
        val isSearchWriteEnabled = currentSearch.isActiveSearchEnabled
        val totalResults = totalResults
        val searchEntrySource = initialState.entrySource
        val entryPoint = initialState.entryPoint
        val searchEvent = SearchEvent(
            entryPoint, searchInfo, searchType, searchEntrySource, isSearchWriteEnabled, totalResults
        )
        eventBus.trackEvent(searchEvent)
    }
}
