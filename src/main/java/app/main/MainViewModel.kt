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
import flow.EventFlowHolder
import app.account.IdUseCase
import routing.TabDestination
import search.repository.SearchRepository
import app.settings.AdUseCase
import app.cache.Preferences
import app.sync2.SyncScheduler
import app.tabs.TabsFragmentCompanion
import app.delegate.BatchSizer
import app.delegate.RepositoryContext
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.core.content.IntentCompat
import app.navigation.NavigationAction
import app.navigation.SilentLoginAction
import app.tabs.Args
import app.tabs.TabsFactory
import app.ui.model2.FromSearchId
import app.ui.model2.Listing
import app.ui.model2.Messages
import app.ui.model2.Profile
import destination.Destination
import main.FavouritesPage
import main.HomePage
import main.MessagesPage
import main.PageUiState
import main.ProfilePage
import main.SearchResultsPage
import webview.WebPageArgs
import app.logging2.Logger3
import androidx.core.os.BundleCompat
import app.ui.model2.MenuItemUiModel
import app.ui.model2.UserInfo

@OptIn(ExperimentalCoroutinesApi::class)
class MainViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val analytics: AppConfig,
    internal val dispatcher: DispatchHandler,
    internal val preferences: Preferences,
    val syncScheduler: SyncScheduler,
    private val profileHelper: ProfileHelper,
    private val sentryHolder: io.sentry.internal.debugmeta.c_2,
    internal val notificationManager: NotificationManagerCompat,
    private val sessionHolder: SessionHolder,
    val bottomBarGroup: FlowHolder,
    val idUseCase: IdUseCase,
    private val cacheDao: CacheDao,
    val helper: MultiPurposeHelper,
    private val busyTracker: TaskWrapper,
    private val tabsArgs: TabsFragmentCompanion,
    private val navigationHelper: TypedHelper,
    internal val searchRepository: SearchRepository,
    val appConfig: AdUseCase,
    private val deferredLinkRepository: DeepLinkSource,
    flagStore: BatchSizer,
    private val repositoryContext: RepositoryContext
) : BaseViewModel() {

    /**
     * Guards sign-in completion; the meaning of 15 comes from the wrapper's constructor.
     */
    val busyFlag = TaskWrapper(15)

    /** The background sync, as the main screen's actions and collectors request and follow it. */
    @JvmField
    val navigationEvents = SyncWorkHandle(syncScheduler)

    /** The sync status shown on the main screen: null until a sync succeeds, then SYNCED. */
    val syncUiState = MutableStateFlow<SyncUiState?>(null)

    /** Emits the last sync time each time a sync succeeds, after [syncUiState] is set. */
    val lastSyncFlow = kotlinx.coroutines.flow.MutableSharedFlow<Long?>(replay = 1)

    /** When the saved data was last synchronised. */
    val syncRepository = LastSyncRepository(navigationEvents, viewModelScope)

    /** Where the current user's info is read from: the user info delegate. */
    val profileRepository: AdUseCase
        get() = appConfig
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
    val navigationStateFlow = MutableStateFlow<Any>(NavigationIdle)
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

    /**
     * The bottom navigation state, under the name the main screen collects it by.
     */
    val favouritesState = EventFlowHolder(bottomBarState)

    /** The saved searches with new ads, which the favourites item marks with a badge. */
    private fun loadBadges(): Int = cacheDao.countSearchesWithNewAds()

    /**
     * The four bottom bar pages, in bar order; favourites has a badge while saved searches hold
     * new ads ([badges]) and messages while the [user] has unread threads. The item of the page
     * of [args] is selected; no item when another page is shown.
     */
    private fun bottomBarStateOf(badges: Int, args: MainScreenArgs?, user: UserInfo): BottomBarState {
        val items = arrayListOf(
            MenuItemUiModel(R.id.bottombar_homefragment, R.string.search_title, R.drawable.ic_map_search_address, 0, 0, false),
            MenuItemUiModel(R.id.bottombar_favouritesfragment, R.string.saved_ads, R.drawable.ad_favourite_menu_selector, 0, 1, badges > 0),
            MenuItemUiModel(R.id.bottombar_messagesfragment, R.string.messages, R.drawable.ic_messages, 0, 2, (user.unreadThreadsCount ?: 0) > 0),
            MenuItemUiModel(R.id.bottombar_search_results_fragment, R.string.searches, R.drawable.ic_account_saved_searches, 0, 3, false),
        )
        val selectedItemId = args?.destinationId?.takeIf { id -> items.any { it.id == id } }
        return BottomBarState(items, selectedItemId)
    }

    /** The header for the page of [args] and the signed-in [user]. */
    private fun headerStateOf(args: MainScreenArgs?, user: UserInfo): MainHeaderState =
        MainHeaderState(args?.destinationId, user.fullName ?: user.name, user.avatarUrl, user.isLoggedIn)

    /**
     * Shows the bottom bar page of [request]: its screen args (under "key_main_screen_args" in the
     * request's arguments) become the saved args, which the page, the bottom bar and the header
     * follow; then the request is logged.
     */
    private fun onRouteNavigate(request: NavigationRequest) {
        val arguments = request.arguments
        val args = if (arguments == null) null
            else BundleCompat.getParcelable(arguments, "key_main_screen_args", MainScreenArgs::class.java)
        if (args != null) savedStateHandle["key_main_screen_args"] = args
        logNavigation(request)
    }

    /**
     * The first synchronisation state, under the name the main screen's sync placeholder reads.
     */
    val messagesState: StateFlow<SyncState>
        get() = syncState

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
            Tracker.track(BottomBarSellDestination.instance)
        else if (args.destinationId == R.id.bottombar_messagesfragment)
            Tracker.track(BottomBarDefaultDestination.instance)
        else if (args.destinationId == R.id.bottombar_favouritesfragment)
            Tracker.track(BottomBarSecondaryDestination.instance)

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
            if (args is Favourites) lastTabIndex = args.tabPosition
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

    /**
     * Loads the listing [param] points at (a new search, a saved search or a push) and shows it on
     * the search results page.
     */
    private suspend fun signIn(param: ListingLoadParams) {
        ProcessActionContinuation(param, this).invokeSuspend()
    }

    /**
     * One-off account messages for the main screen; starts idle, which the screen ignores.
     */
    private val mainEventFlow = MutableStateFlow<MainEvent>(NoMainEvent)
    val tabStateFlow = EventFlowHolder(mainEventFlow)

    /**
     * What the main screen shows besides the pages (the synced ads count, the profile, leaving the
     * app); null until something is to be shown.
     */
    val messageLog = MutableStateFlow<ErrorMessage?>(null)

    /**
     * Set to [BindingFactory] when a single push notification came without its search and the main
     * screen went home instead; null until then.
     */
    val bindingFactory: flow.EventFlow = flow.StateFlows.create(null)

    /** Where the deferred deep link of a fresh install is read from. */
    val deepLinkSource: DeepLinkSource
        get() = deferredLinkRepository

    /** The session of the current user. */
    val userSession: SessionHolder
        get() = sessionHolder

    /** The crash reporter's holder, whose preferences record the one-off permission request. */
    val crashReporter: io.sentry.internal.debugmeta.c_2
        get() = sentryHolder

    /** The feature toggles and one-off notes the main screen reads on resume. */
    val buildConfig: MainBuildConfig
        get() = MainBuildConfig(analytics, sentryHolder.C())

    /**
     * The page the main screen shows, following the saved screen args; home until args are saved.
     */
    val pageUiState: StateFlow<PageUiState> = mainScreenArgs
        .mapLatest { args -> pageUiStateOf(args) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HomePage)

    private fun pageUiStateOf(args: MainScreenArgs?): PageUiState = when (args) {
        is Listing -> SearchResultsPage(args.listingArgs, args.isListingToReload)
        // The saved items' tabs (saved ads, saved searches), the one at the args' position selected.
        is Favourites -> FavouritesPage(Args(ArrayList(TabsFactory().buildTabs(1, args.tabPosition, null, args.searchesFilter)), args.entryPoint))
        is Messages -> MessagesPage(args.messagingThreadId, args.entryPoint)
        is Profile -> ProfilePage
        else -> HomePage
    }

    /**
     * The key of the screen the main screen shows, following [pageUiState]; not loaded until the
     * first page is known.
     */
    val searchResultsState: StateFlow<FragmentKey> = pageUiState
        .mapLatest { page -> fragmentKeyOf(page) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, NotLoadedKey.instance)

    private fun fragmentKeyOf(page: PageUiState): FragmentKey = when (page) {
        is SearchResultsPage -> SearchResultsTab(page.args, page.isListingToReload)
        is FavouritesPage -> FavouritesTab(page.args)
        is MessagesPage -> MessagesTab(page.args, page.extra)
        is ProfilePage -> ProfileKey(false)
        else -> HomePageKey.instance
    }

    /** The main menu's state: shown while the app runs, hidden once the user leaves it. */
    private val menuStateFlow = MutableStateFlow<Any?>(app.mainmenu.MenuShown)
    val holder = EventFlowHolder(menuStateFlow)

    fun navigate(args: MainScreenArgs) {
        onNavigate(args)
    }

    fun navigate(action: NavigationAction) {
        sendAction(action)
    }

    /** Shows the page of [args]; the same as [navigate]. */
    fun openPage(args: MainScreenArgs) {
        onNavigate(args)
    }

    /** A reload asked by another screen's result: a sync brings the changed data in. */
    fun reload() {
        syncScheduler.scheduleSync(false, false)
    }

    /** Sends [action] to the activity, which carries it out once. */
    fun dispatch(action: NavigationAction) {
        sendAction(action)
    }

    /** Screen args move the main screen; any other navigation action goes to the activity. */
    fun onDestinationSelected(destination: Destination) {
        if (destination is MainScreenArgs) onNavigate(destination)
        else if (destination is NavigationAction) sendAction(destination)
    }

    /**
     * A fresh start shows home unless args were restored, then resolves a deferred deep link.
     */
    fun loadInitialState() {
        if (mainScreenArgs.value == null) onNavigate(Home(null))
        viewModelScope.launch {
            LongRecord(this@MainViewModel).invoke()
        }
    }

    /** Starts collecting the sync navigation events and the pending navigation result. */
    fun observeEvents() {
        viewModelScope.launch {
            LocalityHeaderState(this@MainViewModel).invoke()
        }
        viewModelScope.launch {
            RouteCollectionContinuation(this@MainViewModel).invokeSuspend()
        }
    }

    /** Maps a bottom bar item to its page; true when the item is one of the bottom bar pages. */
    fun onBottomNavigationItemSelected(itemId: Int): Boolean {
        val args: MainScreenArgs = when (itemId) {
            R.id.bottombar_homefragment -> Home(null)
            R.id.bottombar_favouritesfragment -> Favourites(lastTabIndex, null)
            R.id.bottombar_messagesfragment -> Messages(null, null)
            // The search results page reopens the last listing; without one there is nothing to show.
            R.id.bottombar_search_results_fragment -> Listing(currentRoute ?: return false, false, null)
            else -> return false
        }
        onNavigate(args)
        return true
    }

    /** Back goes home first; on home it leaves the app. */
    fun onBackPressed() {
        val args = mainScreenArgs.value
        if (args != null && args !is Home) onNavigate(Home(null))
        else messageLog.value = ExitState
    }

    /**
     * Pages of type 9 and 10 open in the browser; any other loads in the app, at the address its
     * kind's configured path gives under the website (the login screen first for a signed-out user).
     */
    fun loadWebPage(args: WebPageArgs) {
        viewModelScope.launch { CloseEvent(this@MainViewModel, args)() }
    }

    /** The profile page was opened to be edited: asks the user to complete the profile. */
    fun checkMissingInformation() {
        sendAction(app.navigation.ProfileAction.COMPLETE)
    }

    /** The contact submit that opens the page of [args]; it is only logged here. */
    fun logContactSubmit(args: WebPageArgs) {
        Logger3.debug("MainActivityViewModel", "Contact submit $args")
    }

    /** The page opens in the external browser; it is only logged here. */
    fun onExternalWebPage(args: WebPageArgs) {
        Logger3.debug("MainActivityViewModel", "External web page $args")
    }

    fun startSilentLogin() {
        sendAction(SilentLoginAction)
    }

    /** Loads the listing a launch intent carries. */
    fun onListingExtra(extra: ListingLoadParams) {
        startLoad(extra)
    }

    /**
     * The tabs screen returns the tapped search under key_search_item_click_result; it is loaded
     * as a listing. A cancel or a missing search does nothing.
     */
    fun onTabsResult(result: ActivityResult) {
        val data = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        val search = IntentCompat.getParcelableExtra(data, "key_search_item_click_result", FromSearchId::class.java)
            ?: return
        startLoad(search)
    }

    /** A completed silent login signs the pending user in; a cancel leaves the state unchanged. */
    fun onLoginResult(loginResult: ActivityResult) {
        if (loginResult.resultCode == Activity.RESULT_OK) signIn()
    }

    /**
     * An ad status changed on the opened screen (a non-null result); a sync brings the change in.
     */
    fun onSettingsResult(result: Any?) {
        if (result != null) syncScheduler.scheduleSync(false, false)
    }

    /**
     * The filters screen returns the edited search (kind 1 of the result contract); it is loaded
     * as a new listing. A cancel or a result without a search does nothing.
     */
    fun onPermissionResult(result: Any?) {
        val search = (result as? app.callbacks.FiltersResultOutput)?.search ?: return
        startLoad(app.ui.model2.FromNewSearch(search, ui.filters.DefaultMode, null, null))
    }

    /** The work manager the main screen enqueues its one-off work with, such as the geo sync. */
    val workManager: androidx.work.WorkManager
        get() = androidx.work.WorkManager.getInstance(app.usecase.AppServiceLocator.provider)

    /**
     * Applies the user's tracking consent to the vendors, once the consent manager exists and the
     * user has made every choice; without one there is nothing to apply.
     */
    fun updateConsentContext() {
        val consentManager = (app.usecase.AppServiceLocator.provider as com.fenrorix.android.FenroRixApplication)
            .consentManager() ?: return
        (consentManager as app.consent.DidomiConsentManager).syncVendorConsent()
    }

    /**
     * Asks the screen for the app rating prompt (RateApp) once the rater allows it: never after the
     * user declined it for good, and only two days after the first launch, which is recorded on the
     * first call.
     */
    fun requestFeedbackTrigger() {
        val prefs = rater.AppRaterPreferences.getPreferences(app.usecase.AppServiceLocator.provider)
        if (prefs.getBoolean(rater.AppRaterPreferences.buildPrefKey("dont_show_again"), false)) return
        val firstLaunchKey = rater.AppRaterPreferences.buildPrefKey("date_first_launch")
        val firstLaunch = prefs.getLong(firstLaunchKey, 0L)
        if (firstLaunch == 0L) {
            prefs.edit().putLong(firstLaunchKey, System.currentTimeMillis()).apply()
            return
        }
        if (System.currentTimeMillis() >= firstLaunch + 172800000L) sendAction(app.navigation.RateApp)
    }

    /**
     * The user sent feedback from the rating prompt (the "SEND_FEEDBACK_KEY" result); the prompt is
     * not asked for again.
     */
    fun sendFeedback(result: android.os.Bundle) {
        val prefs = rater.AppRaterPreferences.getPreferences(app.usecase.AppServiceLocator.provider)
        prefs.edit().putBoolean(rater.AppRaterPreferences.buildPrefKey("dont_show_again"), true).apply()
    }

}
