/*
 * Implements one callback whose behaviour is picked by the integer type fixed at construction, so
 * each instance plays a single role. Type 0 is a view-model factory: from a SavedStateHandle, the
 * fragment's context and arguments, and the app service locator it builds every repository, use
 * case and helper the results screen needs, then returns a SearchResultsViewModel. Types 1 to 5
 * route filter-bar and contact actions to the owner's view model or contact handler and return
 * Unit, launching longer work in the view model's scope. Any other type expects an AreaAgency.
 */
package search.results

import adactions.AdActionRepository
import agency.AgencyApi
import agencydata.AgencyRepository
import agencydomain.AgencyUseCase
import agencyui.AreaAgency
import alerts.AlertsUseCase
import analytics.Analytics
import analyticsdi.AnalyticsModule
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.ApiFactory
import carousel.CarouselUseCase
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.firebase.messaging.x_2
import app.usecase.AppServiceLocator
import contact.ContactArguments
import contactui.ContactFormFactory
import core.AppDispatchers
import core.FavoritesSyncUseCase
import dates.DateProvider
import favorites.FavoritesSettings
import filterbar.FilterBarItem
import filters.FilterAction
import format.PriceFormatter
import format.SurfaceFormatter
import image.ImageLoader
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.presentation.BaseApplication
import kotlinx.coroutines.launch
import labels.LabelFormatter
import loading.ResultsLoader
import logging.Logger
import mapping.RepositoryModule
import monitoring.MonitoringModule
import network.NetworkModule
import notificationsdi.NotificationsModule
import paging.PagingConfig
import profile.ProfileUseCase
import remote.ApiClient
import savedsearchdomain.SavedSearchCounter
import searchops.DeleteSearchUseCase
import searchops.SaveSearchUseCase
import searchtracking.SearchResultsAdActions
import searchtracking.SearchResultsAnalytics
import searchtracking.SearchResultsTracker
import sessiondi.SessionModule
import sharing.ShareHelper
import similar.SimilarAdsUseCase
import similar.SimilarAgenciesUseCase
import storage.StorageModule
import strings.StringProvider
import time.ClockProvider
import tracking.AllFiltersClickedEvent
import tracking.ContactTracker
import tracking.SortClickedEvent
import ui.EventChannel
import usecase.CombinedRepository
import usecase.RequestTracker
import usecase.UseCaseBundle
import usecase.UserActionUseCase
import util.AndroidCompat
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.l
import it.mivenia.android.presentation.m
import it.mivenia.android.presentation.s
import it.mivenia.android.presentation.p

/**
 * Because invoke takes and returns Any?, each branch casts value itself. A value that doesn't
 * match the instance's type fails with ClassCastException at run time.
 */
class SearchResultsActionHandler(
    val owner: SearchResultsFragment,
    val type: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val state = value as SavedStateHandle
                val arguments = owner.requireArguments()
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and the !! throws NullPointerException when they hold no
                // UriTemplateParams under this key. The params become the view model's last
                // constructor argument.
                val params = AndroidCompat.getParcelable(
                    arguments,
                    "key_search_results_args",
                    UriTemplateParams::class.java
                )!!
                val context = owner.requireContext()
                val config = AppServiceLocator.getConfig()
                val supportedLanguages = config.getSupportedLanguages()
                val apiClient = RepositoryModule.apiClient(context)
                val localeResources = AndroidCompat.localeResources(context, supportedLanguages)
                val dispatchers = AppDispatchers(20)
                val userRepository = s1_2.n(context, dispatchers)
                val favoritesRepository = s1_2.p(context).a()
                val agencySearchStore = StorageModule.searchStore(context, null)
                val accountManager = s1_2.m(context)
                // The single dispatchers instance is shared by this repository and by every other
                // object in this branch that takes dispatchers.
                val listingRepository = x_2(
                    localeResources,
                    favoritesRepository,
                    userRepository,
                    apiClient,
                    accountManager,
                    dispatchers
                )
                val mapRepository = RepositoryModule.mapRepository(context, dispatchers)
                val searchRepository = RepositoryModule.searchRepository(context, dispatchers)
                val savedSearchRepository = RepositoryModule.savedSearchRepository(context)
                // This searchStore, not agencySearchStore, is the one given to the tracker, the
                // analytics, savedSearchUseCase, userSearchRepository, adActionsUseCase and the
                // view model.
                val searchStore = StorageModule.searchStore(context, null)
                val searchComponent = AppServiceLocator.getSearchComponent()
                val preferences = s1_2.l(context)
                val favoritesSettings = FavoritesSettings(preferences)
                val crashReporter: a_2 = MonitoringModule.crashReporter(context)
                AppServiceLocator.ensureInitialized()
                val adActions = AdActionRepository(dispatchers)
                val localeProvider = MonitoringModule.localeProvider(context)
                val performanceMonitor = T1_2.s(context)
                val httpService = NetworkModule.httpService(NetworkModule.retrofit())
                // localizedApiClient and messagingUseCase share one localeProvider. The
                // performanceMonitor used here also goes to pendingRequests further down.
                val localizedApiClient = ApiClient(localeProvider, performanceMonitor)
                val messagingUseCase = UseCaseBundle(httpService, localizedApiClient, localeProvider, 26)
                val clock = ClockProvider
                val agencyApi = ApiFactory.create(AgencyApi::class.java, "create(...)") as AgencyApi
                // The agency database is opened here and passed, still open, to AgencyRepository,
                // which agencyUseCase then wraps.
                val agencyDatabase = agencySearchStore.open()
                val agencyRepository = AgencyRepository(agencyApi, favoritesRepository, agencyDatabase, apiClient, dispatchers)
                val agencyUseCase = AgencyUseCase(agencyRepository, 4)
                // The page size is converted once with toInt, and the same Int is stored in
                // pagingConfig and passed to CarouselUseCase.
                val pageSize = config.getResultsPageSize().toInt()
                val tracker = AnalyticsModule.tracker(context)
                AppServiceLocator.getApplication()
                val searchResultsTracker = SearchResultsTracker(savedSearchRepository, searchStore, tracker)
                val userSession = AppServiceLocator.getUserSession()
                val priceFormatter = PriceFormatter()
                val surfaceFormatter = SurfaceFormatter()
                val searchResultsAnalytics = SearchResultsAnalytics(
                    config,
                    searchComponent,
                    savedSearchRepository,
                    favoritesSettings,
                    searchStore,
                    surfaceFormatter,
                    dispatchers
                )
                val notificationRepository = NotificationsModule.repository(context, dispatchers)
                // CombinedRepository is used twice with different pairs: notifications with config
                // here, and the user repository with the search store further down.
                val notificationsRepository = CombinedRepository(notificationRepository, config)
                val resources = context.resources
                val stringProvider = StringProvider(resources)
                val labelFormatter = LabelFormatter(stringProvider)
                val pagingEnabled = config.isPagingEnabled()
                val resultsLoader = ResultsLoader(listingRepository, mapRepository, pagingEnabled, dispatchers)
                val savedSearchUseCase = UseCaseBundle(apiClient, searchStore, crashReporter, dispatchers, 7)
                // crashReporter is also shared by deleteSearchUseCase, alertsUseCase,
                // savedSearchUseCase, pendingRequests, userMonitor, userActionUseCase and
                // profileUseCase.
                val saveSearchUseCase = SaveSearchUseCase(searchRepository, crashReporter)
                val deleteSearchUseCase = DeleteSearchUseCase(searchRepository, crashReporter)
                val favoritesSyncUseCase = FavoritesSyncUseCase(favoritesSettings, dispatchers)
                val appSession = SessionModule.session(context)
                val alertsUseCase = AlertsUseCase(appSession, crashReporter, searchRepository, dispatchers)
                val eventChannel = EventChannel(16)
                val userSearchRepository = CombinedRepository(userRepository, searchStore)
                val pendingRequests = RequestTracker(performanceMonitor, crashReporter)
                val userMonitor = c_2(userRepository, crashReporter)
                val userActionUseCase = UserActionUseCase(10, userRepository, crashReporter)
                val contactFormFactory = ContactFormFactory(26)
                val contactTracker = ContactTracker(contactFormFactory, 0)
                if (config.isAgencyPageEnabled()) {
                    agencyDatabase.close()
                    // Reading the provider fails while it is not initialized yet
                    AppServiceLocator.provider
                    throw NotImplementedError(
                        "Right now this method is Unimplemented, because we haven't the new Agency Page"
                    )
                }
                val imageLoader = ImageLoader(context, 4, false)
                val savedSearchCounter = SavedSearchCounter(savedSearchRepository, dispatchers, 14)
                // adActions, built once above, goes to this helper, CarouselUseCase, FilterAction
                // and the view model, so all of them act on the same repository instance.
                val adActionsUseCase = SearchResultsAdActions(adActions, searchStore)
                val searchComponent2 = AppServiceLocator.getSearchComponent()
                val dateProvider = DateProvider(14)
                (AppServiceLocator.getApplication() as BaseApplication).initComponents()
                val shareHelper = ShareHelper(context)
                val profileUseCase = ProfileUseCase(crashReporter, userRepository)
                // PagingConfig is filled by property assignment after construction.
                // CarouselUseCase receives the same agencyUseCase, pageSize and userRepository as
                // constructor arguments.
                val pagingConfig = PagingConfig()
                pagingConfig.agencyUseCase = agencyUseCase
                pagingConfig.pageSize = pageSize
                pagingConfig.userRepository = userRepository
                val carouselUseCase = CarouselUseCase(adActions, agencyUseCase, pageSize, userRepository)
                val similarAdsUseCase = SimilarAdsUseCase(listingRepository)
                val filterAction = FilterAction(adActions, agencyUseCase)
                // similarAgenciesUseCase needs filterAction, so filterAction is built first. Both
                // similar-results use cases take the same listingRepository.
                val similarAgenciesUseCase = SimilarAgenciesUseCase(filterAction, listingRepository)
                // This throws ClassCastException if the search component's monitor is not a c_2.
                val searchMonitor = searchComponent2.monitor as c_2
                // The arguments are positional, so their order must match the
                // SearchResultsViewModel constructor. userMonitor and searchMonitor are both c_2,
                // so swapping them would still compile.
                return SearchResultsViewModel(
                    state,
                    searchResultsTracker,
                    userSession,
                    savedSearchRepository,
                    userRepository,
                    priceFormatter,
                    config,
                    searchStore,
                    adActions,
                    apiClient,
                    searchRepository,
                    resultsLoader,
                    savedSearchUseCase,
                    saveSearchUseCase,
                    deleteSearchUseCase,
                    userSearchRepository,
                    favoritesSyncUseCase,
                    profileUseCase,
                    alertsUseCase,
                    messagingUseCase,
                    notificationsRepository,
                    imageLoader,
                    savedSearchCounter,
                    searchResultsAnalytics,
                    eventChannel,
                    adActionsUseCase,
                    shareHelper,
                    contactTracker,
                    dateProvider,
                    labelFormatter,
                    pagingConfig,
                    carouselUseCase,
                    similarAdsUseCase,
                    similarAgenciesUseCase,
                    app.util3.AppUtils.createDelegatingHandler(context),
                    pendingRequests,
                    userMonitor,
                    userActionUseCase,
                    searchMonitor,
                    params
                )
            }
            // Filter-bar click. The ids all_filters_icon and all_filters_text open the full filter
            // screen, and ordina opens sort options. Any other id is resolved through its attached
            // filter: an item with a non-null filter f has the action for f looked up against the
            // current search and posted as an event.
            1 -> {
                val item = value as FilterBarItem
                val viewModel = owner.viewModel
                Logger.debug("SearchResultsViewModel", "onFilterClick")
                // The current search is read once before branching, so every path works on the
                // search as it stood at the moment of the click.
                val search = viewModel.currentSearch()
                val id = item.id
                val isAllFiltersIcon = id == "all_filters_icon"
                if (!isAllFiltersIcon && id != "all_filters_text") {
                    if (id == "ordina") {
                        Analytics.track(SortClickedEvent)
                        // The loader is launched in viewModelScope, which cancels the work if the
                        // view model is cleared before it finishes.
                        viewModel.viewModelScope.launch {
                            SortOptionsLoader(viewModel, search).load()
                        }
                    } else {
                        val filter = item.filter
                        // Items without a filter are ignored. A filter with no matching action is
                        // dropped below without posting an event.
                        if (filter != null) {
                            // The search is set on the database before findFilter runs. use closes
                            // the database on both normal return and exception.
                            viewModel.searchStore.open().use { database ->
                                database.setSearch(search)
                                val action = database.findFilter(filter)
                                if (action != null) {
                                    viewModel.postEvent(viewModel.filterEventFactory.create(action, search))
                                }
                            }
                        }
                    }
                } else {
                    Analytics.track(AllFiltersClickedEvent)
                    viewModel.openAllFilters(search)
                }
                // This branch returns Unit whether or not any event was posted.
                return Unit
            }
            // Types 2 and 3 behave the same: both open the contact form. All three contact cases
            // do nothing when the owner has no contactHandler.
            2 -> {
                val args = value as ContactArguments
                owner.contactHandler?.openContactForm(args)
                return Unit
            }
            3 -> {
                val args = value as ContactArguments
                owner.contactHandler?.openContactForm(args)
                return Unit
            }
            4 -> {
                val args = value as ContactArguments
                owner.contactHandler?.showContactOptions(args)
                return Unit
            }
            // The thread fetch suspends, so it runs in viewModelScope. MessagingThreadLoader then
            // posts either an open-messaging event or a contact-advertiser event.
            5 -> {
                val args = value as ContactArguments
                val viewModel = owner.viewModel
                Logger.debug("SearchResultsViewModel", "onShowMessagingThread")
                viewModel.viewModelScope.launch {
                    MessagingThreadLoader(viewModel, args).load()
                }
                return Unit
            }
            else -> {
                value as AreaAgency
                owner.viewModel
                Logger.debug("SearchResultsViewModel", "onAreaAgencyClick")
                return Unit
            }
        }
    }
}
