package it.mivenia.android

import agency.ContactAgencyFragment
import app.analytics2.EntryPoint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import browser.ExternalBrowser
import callbacks.WebViewCallbacks
import com.google.android.material.navigation.NavigationBarView
import com.fenrorix.android.FenroRixApplication
import app.consent.DidomiConsentManager
import app.note.MultiResultContract
import app.login3.LoginContract
import app.navigation.MainActivityResultHandler
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainBinding
import destination.Destination
import app.ui.model2.Favourites
import app.ui.model2.Home
import detail.Value
import app.main.FavouritesTab
import app.main.FragmentKey
import intercept.IntentInterceptor
import intents.IntentContract
import io.sentry.hints.i_2
import it.mivenia.android.geo.sync.ZalreTixWorker
import it.mivenia.android.presentation.tabs.TabsActivity
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import account.SessionHolder
import app.common.CommonUtils
import app.links.DeepLinkSource
import main.UiMessage
import preferences.PreferencesUtils
import search2.ModeEnum
import agency.map.ActivityInjectorCallback
import managers.ActivityComponentManager
import kotlinx.coroutines.launch
import app.usecase.AppServiceLocator
import app.main.BaseBindingActivity
import app.main.BottomBarSnackbarController
import main.FavouritesPage
import app.main.FavouritesRoute
import app.main.HomeCallbacks
import main.HomePage
import app.main.HomePageDestination
import app.main.HomePageKey
import app.main.MessagesTab
import app.main.ProfileKey
import app.main.SearchResultsTab
import app.analytics.event.AdIdRange
import app.main.ListCallbacks
import app.main.MainViewModel
import main.MessagesPage
import app.main.MessagesRoute
import main.NavigationHost
import main.PageUiState
import app.main.ProfileDestination
import main.ProfilePage
import app.main.ProgressDialogController
import app.main.ScreenLoader
import main.SearchResultsPage
import app.main.SearchResultsRoute
import maps.MapProviders
import mapsui.MapFragmentProvider
import messages.SnackbarMessage
import app.navigation.MainActivityLifecycleObserver
import app.navigation.MainActivityCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import navigation.MainFragmentFactory
import app.navigation.MainScreenBreadCrumb
import navigation.NamedValue
import profile.ProfileCallbacks
import app.main.UiEvent
import progress.ProgressHost
import session.SessionTracker
import snackbar.SnackbarHost
import app.tabs.Extra
import tracking.ActivityTracker
import visits.VisitObserver
import webview.WebPageArgs

/**
 * Main screen host: page switching is driven by MainViewModel's pageUiState, and this activity
 * relays intents, results and bottom-bar taps to the view model.
 */
@AndroidEntryPoint
class MainActivity : BaseBindingActivity<MainBinding>(), SnackbarHost, ProgressHost, NamedValue,
    Value, ProfileCallbacks, ContactAgencyFragment, UiEvent, ListCallbacks, HomeCallbacks, NavigationHost,
    app.home.BindingFactory, host.MainListener, host.SecondaryListener, host.TabListener, profile.Collector,
    app.filter.RenveLioListener, search.results.SearchResultContract {

    @Inject
    lateinit var sessionTracker: SessionTracker

    /** The session of the user: signed out when it expired, identified before a reload. */
    val lazyHelper: Lazy<app.navigation.SessionHelper> = lazy { app.navigation.SessionHelper(applicationContext) }

    /** The tooltip shown over the bottom bar while the main screen is not loaded; null when none. */
    var tooltipView: app.ui.tooltip.TooltipView? = null
    lateinit var intentInterceptor: IntentInterceptor
    lateinit var dialogHandler: () -> Unit
    lateinit var screenLoader: ScreenLoader
    var pendingFlag: Boolean = false
    lateinit var callbacks: WebViewCallbacks

    private val bottomBarSnackbarController = BottomBarSnackbarController()
    private val pageDelegate = i_2(20)
    private val dialogController = ProgressDialogController(R.string.main_progress_message)

    companion object {
        const val INITIAL_VALUE = 0

        // Maps each page state to the fragment key ScreenLoader loads; any other state throws
        // IllegalStateException.
        @JvmStatic
        fun fragmentKeyFor(activity: MainActivity, pageState: PageUiState): AdIdRange = when (pageState) {
            is HomePage -> HomePageDestination.instance
            is SearchResultsPage -> SearchResultsRoute(pageState.args)
            is FavouritesPage -> FavouritesRoute(pageState.args)
            is MessagesPage -> MessagesRoute(pageState.args, pageState.extra)
            is ProfilePage -> ProfileDestination.instance
            else -> error("Invalid page ui state to create Fragment $pageState")
        }
    }

    /**
     * Result launchers are registered as properties, during construction, as the Activity Result
     * API requires registration before the activity is started.
     */
    internal val settingsLauncher =
        registerForActivityResult(MultiResultContract(3)) { result ->
            viewModel.onSettingsResult(result)
        }

    val viewModel by viewModels<MainViewModel>(
        extrasProducer = this::defaultViewModelCreationExtras,
        factoryProducer = this::defaultViewModelProviderFactory
    )

    /**
     * Builds the main view model from the screen's saved state handle, as [MainActivityCallbacks]
     * of kind 0 does; any other view model comes from the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (modelClass == MainViewModel::class.java) {
                        MainActivityCallbacks(this@MainActivity, 0).invoke(extras.createSavedStateHandle()) as T
                    } else {
                        defaultFactory.create(modelClass, extras)
                    }
            }
        }

    private val tabsLauncher =
        registerForActivityResult(IntentContract(24)) { result ->
            viewModel.onTabsResult(result)
        }

    /**
     * checkInitialized runs eagerly at construction, while the tracker itself is built lazily on
     * first access in onCreate.
     */
    private val activityTracker = run {
        AppServiceLocator.checkInitialized()
        val visitObserver = VisitObserver()
        lazy { ActivityTracker(this, visitObserver) }
    }

    internal val permissionLauncher =
        registerForActivityResult(MultiResultContract(1)) { granted ->
            viewModel.onPermissionResult(granted)
        }

    internal val resultLauncher =
        registerForActivityResult(IntentContract(13)) { loginResult ->
            viewModel.onLoginResult(loginResult)
        }

    /** The in-app web pages (a property's pages): their commands come back to the result handler's kind 3. */
    internal val webPageLauncher =
        registerForActivityResult(MultiResultContract(13)) { result ->
            MainActivityResultHandler(this, 3).handleResult(result)
        }

    /** The login asked for before a web page that needs a signed-in user; a completed login signs the user in. */
    internal val webPageLoginLauncher =
        registerForActivityResult(LoginContract(1)) { result ->
            if (result != null) viewModel.signIn()
        }

    /**
     * Restored from saved state when present, so it survives process death and configuration
     * changes.
     */
    var navBreadcrumb = MainScreenBreadCrumb(null, null)

    val isHandled = AtomicBoolean(false)

    /** Whether the injector has set this activity's fields. */
    var injected = false

    /**
     * Built on first use; volatile so the unlocked first check in componentManager() never sees a
     * half-built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    init {
        // The injector sets the injected fields once the activity has a context.
        addOnContextAvailableListener(ActivityInjectorCallback(this, 13))
    }

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /** The generated component of this activity, which the injector reads the fields from. */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /** Where the deferred deep link of a fresh install is read from; handed to the view model. */
    @Inject
    lateinit var deferredLinkRepository: DeepLinkSource

    /** The deferred link source under the name the injector sets it by. */
    var analytics: DeepLinkSource
        get() = deferredLinkRepository
        set(value) {
            deferredLinkRepository = value
        }

    /**
     * Moves the main screen to a page; holds the views the snackbars are shown in while the
     * activity is started.
     */
    val navigator = MainNavigator(bottomBarSnackbarController) { args -> viewModel.navigate(args) }

    /** A request to locate the ads shows the search results page. */
    val localizeAdsBroadcastReceiver = LocalizeAdsReceiver {
        viewModel.onBottomNavigationItemSelected(R.id.bottombar_search_results_fragment)
    }

    /** Carries out the commands the property web pages return. */
    val webPropertyResultDelegate = WebPropertyResultDelegate(this)

    /** Shows [message] in the main screen's snackbar, with an optional action and dismiss callback. */
    fun showMessage(message: UiMessage, onAction: ((CommonUtils) -> Unit)?, onDismiss: (() -> Unit)?) {
        @Suppress("UNCHECKED_CAST")
        bottomBarSnackbarController.showItemsDialog(message, onAction as ((Any?) -> Unit)?, onDismiss)
    }

    /** The navigator of the main screen, under the name the search actions reach it by. */
    fun router(): MainNavigator = navigator

    /** A saved search tapped in the searches list runs here, as a search handed to the main screen. */
    override fun loadRenveLio(params: app.ui.model2.ListingLoadParams) = viewModel.onListingExtra(params)

    /** The views of the main screen; the same as [binding]. */
    fun requireBinding(): MainBinding = binding

    /**
     * Shows the favourites page on tab [index] (0 the saved ads, 1 the saved searches), the
     * searches filtered by [searchesFilter] when one is given.
     */
    fun sendTabEvent(index: Int, searchesFilter: ModeEnum?, entryPoint: EntryPoint) {
        viewModel.navigate(Favourites(index, searchesFilter, entryPoint))
    }

    /** Same as [sendTabEvent]. */
    fun openSavedSearches(index: Int, searchesFilter: ModeEnum?, entryPoint: EntryPoint) {
        sendTabEvent(index, searchesFilter, entryPoint)
    }

    /** Hides the message shown in the main screen's snackbar, if any. */
    fun hideItems() {
        bottomBarSnackbarController.dismissSnackbar()
    }

    /**
     * Whether the geo data sync (ZalreTix) is due: its worker runs at most once an hour, so it is due
     * when the last run recorded in the geo sync preferences is an hour old, or missing.
     */
    private fun SessionHolder.isZalreTixRequired(): Boolean {
        val preferences = PreferencesUtils.getPreferences(this@MainActivity, "geo_sync_prefs")
        return System.currentTimeMillis() >= preferences.getLong("pref_last_geo_sync_run", 0L) + 60 * 60 * 1000L
    }

    private val bottomNavigationView by lazy { binding.bottomNavigation }

    override fun dismissSnackbar() {
        bottomBarSnackbarController.dismissSnackbar()
    }

    override fun showSnackbar(message: SnackbarMessage, onAction: (SnackbarMessage) -> Unit, onDismiss: () -> Unit) {
        bottomBarSnackbarController.showSnackbar(message, onAction, onDismiss)
    }

    override fun hideProgress() {
        dialogController.hideProgress()
    }

    override fun showProgress(activity: AppCompatActivity) {
        dialogController.showProgress(activity)
    }

    /** Shows the progress dialog over [item]. */
    override fun onNavigate(item: ComponentActivity) {
        dialogController.onNavigate(item)
    }

    /** Hides the progress dialog. */
    override fun onRefresh() {
        dialogController.onRefresh()
    }

    override fun init(savedInstanceState: Bundle?) {}

    override fun setupObservers() {
        lifecycleScope.launch { app.navigation.LaunchVisibleScreensCollector(this@MainActivity).run() }
    }

    override fun inflateBinding(inflater: LayoutInflater): MainBinding {
        return MainBinding.inflate(inflater)
    }

    override fun navigateTo(destination: Destination) {
        viewModel.onDestinationSelected(destination)
    }

    /**
     * Maps a main screen key to the route ScreenLoader shows for it; the tab keys carry the same
     * arguments as their routes. Any other key throws IllegalStateException.
     */
    fun pageStateToFragment(key: Any): AdIdRange = when (key) {
        is HomePageKey -> HomePageDestination.instance
        is ProfileKey -> ProfileDestination.instance
        is SearchResultsTab -> SearchResultsRoute(key.args)
        is FavouritesTab -> FavouritesRoute(key.args)
        is MessagesTab -> MessagesRoute(key.threadId, key.entryPoint)
        else -> error("Invalid main screen key to create Fragment $key")
    }

    /** Leaves the app from the main screen, closing this activity. */
    fun exitApp() {
        finish()
    }

    /**
     * The tags of the screen shown now (first) and of the one shown before it (second), as the
     * breadcrumb records them.
     */
    val visibleFragments: Pair<String?, String?>
        get() = navBreadcrumb.currentScreenTag to navBreadcrumb.previousScreenTag

    /**
     * The bottom padding of every page but the search results, which is the height of the bottom
     * navigation; read once, on first use.
     */
    val lazyRouter: Lazy<Int> = lazy {
        resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_height)
    }

    /** Shows the default page of the main screen, home. */
    fun sendDefaultEvent() {
        openHome()
    }

    /** Same as [openTabs]. */
    fun openTabsActivity(index: Int, entryPoint: EntryPoint) {
        openTabs(index, entryPoint)
    }

    fun openHome() {
        viewModel.navigate(Home(null))
    }

    fun openFavourites(index: Int, tab: FavouritesTab, entryPoint: EntryPoint) {
        viewModel.navigate(Favourites(index, null, entryPoint))
    }

    /**
     * Result returns through tabsLauncher to viewModel.onTabsResult.
     */
    fun openTabs(index: Int, entryPoint: EntryPoint) {
        val extra = Extra(0, index, null, entryPoint)
        val intent = Intent(this, TabsActivity::class.java)
        intent.putExtra("key_tabs_extra", extra)
        tabsLauncher.launch(intent)
    }

    /**
     * Type 9 opens the external browser only; type 10 also notifies the view model first. A null
     * url opens nothing. Other types load in-app.
     */
    fun handleWebPage(args: WebPageArgs) {
        val url = args.url
        when (args.type) {
            9 -> if (url != null) {
                ExternalBrowser.open(this, url)
            }

            10 -> {
                viewModel.onExternalWebPage(args)
                if (url != null) {
                    ExternalBrowser.open(this, url)
                }
            }

            else -> viewModel.loadWebPage(args)
        }
    }

    /** Same as [handleWebPage]. */
    fun handleNavArgs(args: WebPageArgs) {
        handleWebPage(args)
    }

    /** Opens the tab or page of a menu's [args], logging their tracking event first when there is one. */
    fun handleNavArgs(args: navigation.NavArgs) {
        args.trackEvent()
        handleWebPage(args.toWebPageArgs())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment factory must be set before super.onCreate so that restored fragments are
        // created through it.
        supportFragmentManager.fragmentFactory = MainFragmentFactory(
            0,
            MapFragmentProvider(MapProviders.defaultProvider())
        ) { }
        super.onCreate(savedInstanceState)

        callbacks = WebViewCallbacks(
            viewModel::loadWebPage,
            { openHome() },
            viewModel::startSilentLogin,
            { args -> handleWebPage(args) }
        )

        intentInterceptor = IntentInterceptor(
            { destination -> navigateTo(destination) },
            { index, entryPoint -> openTabs(index, entryPoint) },
            { args -> handleWebPage(args) },
            { extra -> viewModel.onListingExtra(extra) },
            { openHome() },
            { viewModel.startSilentLogin() }
        )

        dialogHandler = { dialogController.hideProgress() }

        // Reading value builds the tracker here, after the activity is constructed.
        val tracker = activityTracker.value
        tracker.observer.attach(tracker.activity)

        // On recreation only the breadcrumb is restored; intent handling, initial loading and
        // one-off setup run only on a fresh start, so they are not repeated after rotation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key_nav_breadcrumb_out_state")) {
                // The non-null assertion throws if the key exists but holds no breadcrumb.
                navBreadcrumb = BundleCompat.getParcelable(
                    savedInstanceState,
                    "key_nav_breadcrumb_out_state",
                    MainScreenBreadCrumb::class.java
                )!!
            }
        } else {
            intentInterceptor.intercept(this, intent)
            viewModel.loadInitialState()
            if (viewModel.userSession.isZalreTixRequired()) {
                // Expedited geo sync needs a connection; if expedited quota is exhausted the
                // request is dropped rather than run as regular work.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequestBuilder<ZalreTixWorker>()
                    .setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)
                    .setConstraints(constraints)
                    .build()
                viewModel.workManager.enqueue(request)
            }
            viewModel.updateConsentContext()
            viewModel.requestFeedbackTrigger()
            viewModel.observeEvents()
        }

        // Back presses are always routed to the view model instead of the default finish.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }

        lifecycle.addObserver(MainActivityLifecycleObserver(this))

        supportFragmentManager.setFragmentResultListener(
            "SEND_FEEDBACK_KEY", this
        ) { _, bundle ->
            viewModel.sendFeedback(bundle)
        }

        // The consent manager may be null, so consent is only updated once Didomi reports ready.
        val consentManager = (AppServiceLocator.provider as FenroRixApplication).consentManager()
        if (consentManager != null) {
            val didomiConsentManager = consentManager as DidomiConsentManager
            didomiConsentManager.didomi.onReady {
                didomiConsentManager.updateConsent(this)
            }
        }

        screenLoader = ScreenLoader(supportFragmentManager, lifecycle)
        // Registered as a lifecycle observer so fragment loading can follow the activity
        // lifecycle.
        lifecycle.addObserver(screenLoader)

        val bottomNavigation = binding.bottomNavigation
        bottomNavigation.setItemHorizontalTranslationEnabled(true)
        bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        bottomNavigation.setOnItemSelectedListener { item ->
            viewModel.onBottomNavigationItemSelected(item.itemId)
        }

        // Collection runs for the whole activity lifetime; each emitted page state loads its
        // fragment.
        lifecycleScope.launch {
            viewModel.pageUiState.collect { pageState ->
                // A new search's results page is made anew by the collector of its key (MainEffectCollector), not kept here.
                if (pageState !is SearchResultsPage || !pageState.isListingToReload) {
                    screenLoader.load(fragmentKeyFor(this@MainActivity, pageState))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the breadcrumb is saved alongside the framework state; onCreate
        // reads it back.
        outState.putParcelable("key_nav_breadcrumb_out_state", navBreadcrumb)
    }

    /**
     * Reached when SINGLE_TOP delivers a launch to the existing instance, so new intents are still
     * intercepted.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentInterceptor.intercept(this, intent)
    }
}
