package app.main

import account.SessionHolder
import analytics.Tracker
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cache.CacheDao
import app.core.MultiPurposeHelper
import app.core.ProfileHelper
import app.core.TaskWrapper
import app.config.AppConfig
import deeplink.DeepLinkSource
import app.handlers.DispatchHandler
import analytics.event.BottomBarDefaultDestination
import analytics.event.BottomBarSecondaryDestination
import analytics.event.BottomBarSellDestination
import analytics.event.NavigationTabSwitchedEvent
import app.shared.TypedHelper
import it.mivenia.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import listing.ListingArgs
import app.ui.model2.Favourites
import app.ui.model2.Home
import app.ui.model2.ListingLoadParams
import app.ui.model2.MainScreenArgs
import navigation.NavigationRequest
import app.account.FlowHolder
import app.account.IdUseCase
import routing.TabDestination
import search.repository.SearchRepository
import app.settings.AdUseCase
import app.cache.Preferences
import app.sync2.SyncScheduler
import app.tabs.TabsFragmentCompanion
import app.delegate.BatchSizer
import app.delegate.RepositoryContext

@OptIn(ExperimentalCoroutinesApi::class)
class MainViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val analytics: AppConfig,
    internal val dispatcher: DispatchHandler,
    internal val preferences: Preferences,
    val syncScheduler: SyncScheduler,
    private val profileHelper: ProfileHelper,
    private val sentryHolder: io.sentry.internal.debugmeta.c_2,
    private val notificationManager: NotificationManagerCompat,
    private val sessionHolder: SessionHolder,
    val bottomBarGroup: FlowHolder,
    val idUseCase: IdUseCase,
    private val cacheDao: CacheDao,
    val helper: MultiPurposeHelper,
    private val busyTracker: TaskWrapper,
    private val tabsArgs: TabsFragmentCompanion,
    private val navigationHelper: TypedHelper,
    private val searchRepository: SearchRepository,
    val appConfig: AdUseCase,
    private val deferredLinkRepository: DeepLinkSource,
    flagStore: BatchSizer,
    private val repositoryContext: RepositoryContext
) : BaseViewModel() {

    /**
     * Guards sign-in completion; the meaning of 15 comes from the wrapper's constructor.
     */
    val busyFlag = TaskWrapper(15)
    /**
     * Set to false here; only a login with this flag already true gets the first-launch sync,
     * which then clears it.
     */
    var isFirstLaunch = false
    private var lastTabIndex: Int = 0
    internal var currentRoute: ListingArgs? = null

    /**
     * Backed by saved state, so the current screen args survive process death under this key.
     */
    private val mainScreenArgs: StateFlow<MainScreenArgs?> =
        savedStateHandle.getStateFlow<MainScreenArgs?>("key_main_screen_args", null)

    val loginResultFlow = MutableStateFlow<UiAction>(Idle)
    val loginResult: StateFlow<UiAction> = loginResultFlow.asStateFlow()
    private val navigationStateFlow = MutableStateFlow<Any>(NavigationIdle)
    val navigationState: StateFlow<Any> = navigationStateFlow.asStateFlow()
    private val dialogStateFlow = MutableStateFlow<Any>(DialogHidden)
    val dialogState: StateFlow<Any> = dialogStateFlow.asStateFlow()
    val errorStateFlow = MutableStateFlow<Any>(NoError)
    val errorState: StateFlow<Any> = errorStateFlow.asStateFlow()

    /**
     * Badges load once on the IO dispatcher; the state stays shared five seconds after the last
     * collector leaves.
     */
    val bottomBarState = combine(
        flow { emit(loadBadges()) }.flowOn(Dispatchers.IO),
        mainScreenArgs,
        appConfig.userFlow
    ) { badges, args, user -> bottomBarStateOf(badges, args, user) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), BottomBarState(null, null))

    // Whether the first synchronisation job is still running
    val syncState = syncScheduler.observe("First.Sync.Tag")
        .distinctUntilChanged()
        .mapLatest { SyncState(it.isInProgress()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SyncState(false))

    /**
     * Starts from the default header until both the args and the user have emitted.
     */
    val headerState = combine(mainScreenArgs, appConfig.userFlow) { args, user -> headerStateOf(args, user) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DefaultHeader)

    fun startLoad(param: ListingLoadParams) {
        viewModelScope.launch {
            signIn(param)
        }
    }

    fun onNavigate(args: MainScreenArgs) {
        val tmp = mainScreenArgs.value
        // if argument matches do not navigate
        if (tmp != null && args.destinationId == tmp.destinationId && args.payload == tmp.payload) return

        // Only the four bottom bar destinations map to a tab index, 0 to 3; anything else is
        // handled by saving args.
        val menuId = when (args.destinationId) {
            R.id.bottombar_homefragment -> 0
            R.id.bottombar_favouritesfragment -> 1
            R.id.bottombar_messagesfragment -> 2
            R.id.bottombar_search_results_fragment -> 3
            else -> null
        }

        if (args.destinationId == R.id.bottombar_homefragment)
            Tracker.track(BottomBarSellDestination)
        else if (args.destinationId == R.id.bottombar_messagesfragment)
            Tracker.track(BottomBarDefaultDestination)
        else if (args.destinationId == R.id.bottombar_favouritesfragment)
            Tracker.track(BottomBarSecondaryDestination)

        // Records the switch from the previous page to the new one; nothing is recorded on first
        // navigation.
        if (tmp != null) Tracker.track(
            NavigationTabSwitchedEvent(
                repositoryContext.pageName(tmp),
                repositoryContext.pageName(args)
            )
        )
        if (menuId != null) navigate(
            NavigationRequest(tabIndex = menuId, arguments = args.navArgs(), transition = TabDestination)
        )
        else {
            // Returning home clears the stored listing route.
            if (args is Home) {
                currentRoute = null
            }
            // Remembers the favourites sub-tab for later restoring.
            if (args is Favourites) lastTabIndex = args.tabId
            // Writing this key updates the args flow, which in turn recomputes the bottom bar and
            // header.
            savedStateHandle["key_main_screen_args"] = args
        }

        // Runs after every navigation that was not skipped, with both flags false.
        syncScheduler.scheduleSync(false, false)
    }

    fun navigate(args: NavigationRequest) {
        viewModelScope.launch {
            onRouteNavigate(args)
        }
    }

    fun logNavigation(args: NavigationRequest) {
        // A request without a tracking event is ignored.
        Tracker.track(args.trackingEvent ?: return)
    }

    fun signIn() {
        viewModelScope.launch {
            performSignIn()
        }
    }

}
