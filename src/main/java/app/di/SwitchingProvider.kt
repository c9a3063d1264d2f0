/*
 * Builds the app's dependencies on demand: each SwitchingProvider is bound to an AppComponent2 and
 * an integer id, and get() runs the one branch of a when that matches that id. A branch gathers
 * its inputs from the component's other provider fields, its factory methods such as database() or
 * schedulers(), or static helpers like AppConfig and ApiClient, then constructs the object.
 * Because inputs come through other providers, asking for one id can set off construction of that
 * object's dependencies first, through those nested get() calls. Results are returned as Any and
 * cast back by callers, and an id with no branch ends in an AssertionError.
 */
package app.di

import account.AccountRepository
import accountstorage.AccountStorage
import ads.AdDetailsRepository
import ad2.AdRepository
import ads.AdSearchRepository
import ads.PropertySource
import adsapi.AdDetailsApi
import adsapi.AdSearchApi
import adsapi.AdStatsApi
import adstats.AdStatsRepository
import analytics.AnalyticsAppInfo
import app.analytics2.AnalyticsManager
import analytics.AnalyticsSession
import assetsdata.AssetDataSource
import availability.ServicesAvailability
import batching.EventBuffer
import chatapi.ChatApi
import clock.TimeProvider
import com.google.android.gms.internal.measurement.t1_2
import com.google.gson.Gson
import common.CoreModule
import common.JsonConverter
import app.config.AppConfig
import contact.ContactRepository
import contactrequest.ContactRequestRepository
import contacts.ContactStore
import currency.CurrencyInteractor
import currency.CurrencyRepository
import currencyapi.CurrencyApi
import currencycache.CurrencyCache
import currencycache.InMemoryCurrencyCache
import deviceinfo.DeviceInfoProvider
import eventlog.AppEventLogger
import eventmapping.EventParamsMapper
import fbinit.SdkState
import fbsdk.FacebookSdkManager
import fbtracking.FacebookTracker
import features.FeatureRepository
import features.FeatureSource
import geoapi.GeoApi
import gsonsetup.GsonFactory
import imageloading.ImageLoaders
import images.ImageRepository
import inject.DoubleCheck
import inject.Provider
import java.util.Objects
import kotlinx.serialization.json.Json
import lazy.Lazy
import leads.LeadsInteractor
import leads.LeadsRepository
import app.leads.LeadsApi
import leadsync.LeadSyncer
import localization.LocalizationRepository
import logapi.LogService
import logging.DeviceLogger
import logging.LogRepository
import messaging.MessagingRemoteSource
import messaging.MessagingRepository
import messaging.request.MessagingApi
import navigation.NavigationSource
import network.ApiClient
import network.ConnectivityChecker
import network.HeaderInterceptor
import network.NetworkStateMonitor
import notification.NotificationRepository
import notificationapi.NotificationApi
import notificationprefs.NotificationSettings
import notifications.NotificationLocalSource
import notifications.NotificationPermissionChecker
import notifications.NotificationRemoteSource
import preferences.PreferencesDataSource
import preferences.PreferencesInteractor
import preferences.PreferencesRepository
import preferences.SharedPreferencesStore
import preferencesapi.PreferencesStore
import prefs.PreferenceUtils
import privacy.ConsentRepository
import property.PropertyRepository
import propertyapi.AlertApi
import propertyapi.FavoriteApi
import propertylocal.AlertLocalDataSource
import propertylocal.AlertRemoteDataSource
import propertylocal.FavoriteLocalDataSource
import propertylocal.FavoriteRemoteDataSource
import propertyrepo.AlertRepository
import propertyrepo.FavoriteRepository
import recent.RecentlyViewedStore
import runtime.RuntimeEnvironment
import app.search.agency.SearchRepository
import searchhistory.SearchHistoryRepository
import serialization.JsonFactory
import services.PlayServicesClient
import services.PlayServicesConnector
import servicesinit.ServicesInitializer
import startup.ContextProviders
import storage.JsonKeyValueStore
import storage.KeyValueRepository
import storage.KeyValueStore
import store.StoreType
import sync.SyncManager
import toggles.ToggleDefaults
import toggles.ToggleStore
import tracker.NoOpTracker
import tracker.Tracker
import tracker.TrackerRegistry
import tracking.ClickTracker
import tracking.EventTracker
import tracking.ScreenTracker
import tracking.SourceTracker
import trackingcore.TrackingInteractor
import userdata.UserHistoryManager
import userdata.UserNotificationManager
import userdata.UserProfileManager
import userdata.UserRatingManager
import userdata.UserSearchManager
import userdata.UserSessionCounter
import util.CollectionUtils

class SwitchingProvider(
    @JvmField val component: AppComponent2,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Returns Any, so each provider lookup inside a branch is cast to the expected type; if a
     * provider field were wired to the wrong id, the failure would show up as a ClassCastException
     * at that cast rather than at compile time.
     */
    override fun get(): Any {
        val component = this.component
        val id = this.id
        return when (id) {
            // The factory is handed this provider itself, so it can reach the component through it
            // instead of receiving each dependency directly.
            0 -> AssistedFactoryImpl(this)
            1 -> {
                // The repository is built over whatever the component's key-value store provider
                // returns, so it shares that store rather than creating its own.
                val store = component.keyValueStoreProvider.get() as KeyValueStore
                KeyValueRepository(store)
            }
            // The JSON store gets the application context and the Json instance from the
            // component, the same Json that branch 3 hands out.
            2 -> JsonKeyValueStore(component.applicationContextModule.application, component.jsonProvider.get() as Json)
            3 -> {
                component.coreModule
                // Returns the shared JsonFactory.json object rather than building a new one, after
                // passing it through CollectionUtils.checkNotNull.
                val json = JsonFactory.json
                CollectionUtils.checkNotNull(json)
                json
            }
            4 -> {
                val application = component.applicationContextModule.application
                val settings = AppConfig.settings()
                // The settings reference is taken first, then AppConfig.ensureInitialized() runs
                // before any setting value is read, so deviceId, appVersion and appName are read
                // only after that call.
                AppConfig.ensureInitialized()
                val deviceId = settings.deviceId()
                val appVersion = settings.appVersion()
                StoreType.GOOGLE
                val appName = settings.appName()
                // The constructor takes appName, appVersion and deviceId in that order, which
                // differs from the order they were read above.
                val appInfo = AnalyticsAppInfo(appName, appVersion, deviceId)
                val eventBuffer = EventBuffer(4)
                // These five lookups each go through another provider, so requesting id 4 first
                // triggers construction of consent, session, screen, event and log dependencies if
                // their providers build them.
                val consentRepository = component.consentRepositoryProvider.get() as ConsentRepository
                val analyticsSession = component.analyticsSessionProvider.get() as AnalyticsSession
                val screenTracker = component.screenTrackerProvider.get() as ScreenTracker
                val eventTracker = component.eventTrackerProvider.get() as EventTracker
                val logRepository = component.logRepositoryProvider.get() as LogRepository
                AnalyticsManager(
                    application,
                    appInfo,
                    eventBuffer,
                    consentRepository,
                    analyticsSession,
                    screenTracker,
                    eventTracker,
                    logRepository
                )
            }
            5 -> TrackerRegistry()
            6 -> {
                component.applicationContextModule
                AnalyticsSession()
            }
            7 -> {
                val sourceTracker = SourceTracker()
                mapOf(
                    Pair(NavigationSource.Home, "Home Page"),
                    Pair(NavigationSource.BottomBar, "Tabbar"),
                    Pair(NavigationSource.ProfileMenu, "Tab Menu"),
                    Pair(NavigationSource.Deeplink, null)
                )
                sourceTracker
            }
            8 -> ClickTracker()
            // The log repository sends through the LogService obtained from the component's
            // provider.
            9 -> LogRepository(component.logServiceProvider.get() as LogService)
            10 -> DeviceLogger(component.applicationContextModule.application)
            11 -> UserProfileManager(component.accountRepositoryProvider.get() as AccountRepository)
            // AccountRepository combines the application context, account storage and a time
            // provider; many other branches read accountRepositoryProvider, so how that provider
            // is scoped decides whether they share one account state.
            12 -> AccountRepository(
                component.applicationContextModule.application,
                component.accountStorageProvider.get() as AccountStorage,
                component.timeProviderProvider.get() as TimeProvider
            )
            // Account storage receives the component's Gson, the same provider branches 23, 25,
            // 26, 31, 36 and 71 use.
            13 -> AccountStorage(component.gsonProvider.get() as Gson)
            14 -> {
                component.coreModule
                // Like branch 3, this hands out the shared GsonFactory.gson instance after
                // CollectionUtils.checkNotNull, not a fresh Gson.
                val gson = GsonFactory.gson
                CollectionUtils.checkNotNull(gson)
                gson
            }
            15 -> TimeProvider()
            16 -> ToggleStore()
            // workScheduler() and schedulers() are called on the component directly rather than
            // through provider fields.
            17 -> SearchRepository(
                component.servicesClientProvider.get() as PlayServicesClient,
                component.workScheduler(),
                component.schedulers()
            )
            18 -> {
                val application = component.applicationContextModule.application
                // ServicesInitializer.initialize() is called before the client is constructed;
                // branches 24 and 34 repeat the same call before building on the Play Services
                // client.
                ServicesInitializer.initialize()
                ServicesAvailability.DEFAULT
                PlayServicesClient(application)
            }
            19 -> {
                val application = component.applicationContextModule.application
                val imageLoader = ImageLoaders.create(application)
                // The image loader is created from the application context here and passed with
                // that context into the repository.
                ImageRepository(application, imageLoader)
            }
            20 -> {
                component.applicationContextModule
                AppConfig.provider
                throw NotImplementedError("Right now this method is Unimplemented, because we haven't the new Agency Page")
            }
            21 -> ContactRepository(component.contactStoreProvider.get() as ContactStore)
            22 -> ContactStore(component.applicationContextModule.application)
            23 -> {
                // The leads stack is assembled bottom-up: the DAO and helpers feed
                // ContactRequestRepository, which feeds SyncManager, then LeadSyncer, then
                // LeadsRepository, which is wrapped by the returned LeadsInteractor.
                val leadsApi = ApiClient.retrofit().create(LeadsApi::class.java)
                // The services client for leads comes from leadsServicesClientProvider, a separate
                // field from the servicesClientProvider used in branches 17 and 54.
                val servicesClient = component.leadsServicesClientProvider.get() as PlayServicesClient
                // The DAO comes from the component's database and is passed through
                // CollectionUtils.checkNotNull before the repository is built on it; branches 28,
                // 39, 49 and 60 do the same with their DAOs.
                val contactRequestDao = component.database().contactRequestDao()
                CollectionUtils.checkNotNull(contactRequestDao)
                val schedulers = component.schedulers()
                val contentResolver = component.contentResolver()
                val gson = component.gsonProvider.get() as Gson
                val contactRequestRepository = ContactRequestRepository(contactRequestDao, schedulers, contentResolver, gson)
                val syncManager = SyncManager(servicesClient, contactRequestRepository)
                val leadSyncer = LeadSyncer(syncManager, 0)
                AppConfig.provider
                val hint = io.sentry.hints.i_2(3)
                // The Facebook tracker for leads is obtained from AppConfig with the application
                // context rather than through branch 52's tracking setup.
                val facebookTracker = AppConfig.facebookTracker(component.applicationContextModule.application)
                val settings = AppConfig.settings()
                LeadsInteractor(LeadsRepository(leadsApi, leadSyncer, hint, facebookTracker, settings))
            }
            24 -> {
                val application = component.applicationContextModule.application
                // Same construction as branch 18: initialize services, then build a
                // PlayServicesClient on the application context.
                ServicesInitializer.initialize()
                ServicesAvailability.DEFAULT
                PlayServicesClient(application)
            }
            25 -> {
                // AdRepository draws on search, stats and favorites sources plus account data, so
                // building it also pulls in branches like 31, 37 and 39 through their providers.
                val userSearchManager = component.userSearchManagerProvider.get() as UserSearchManager
                val adSearchRepository = component.adSearchRepositoryProvider.get() as AdSearchRepository
                val adStatsRepository = component.adStatsRepositoryProvider.get() as AdStatsRepository
                val favoriteLocalDataSource = component.favoriteLocalDataSourceProvider.get() as FavoriteLocalDataSource
                val settings = AppConfig.settings()
                val provider = component.adRepositoryLazyProvider
                // Reuse the provider when it is already lazy, otherwise wrap it so it is created once
                val lazyDependency: Lazy<*> = if ((provider as Any) is Lazy<*>) provider as Lazy<*>
                    else DoubleCheck(Objects.requireNonNull(provider))
                val accountRepository = component.accountRepositoryProvider.get() as AccountRepository
                val gson = component.gsonProvider.get() as Gson
                // Gson is wrapped in a new JsonConverter for this repository only.
                val jsonConverter = JsonConverter(gson)
                // A fresh CoreModule(20) is built inline for each object that takes one, here and
                // in branches 26, 31, 43, 57, 58, 64, 66, 68 and 70, so none of them share an
                // instance.
                val coreModule = CoreModule(20)
                AdRepository(
                    userSearchManager,
                    adSearchRepository,
                    adStatsRepository,
                    favoriteLocalDataSource,
                    settings,
                    lazyDependency,
                    accountRepository,
                    jsonConverter,
                    coreModule
                )
            }
            // The details repository combines the property source, user history, connectivity
            // checks, Gson, schedulers and images; its image repository comes from the provider
            // whose branch is 19.
            26 -> AdDetailsRepository(
                component.propertySourceProvider.get() as PropertySource,
                component.userHistoryManagerProvider.get() as UserHistoryManager,
                component.connectivityCheckerProvider.get() as ConnectivityChecker,
                component.gsonProvider.get() as Gson,
                component.schedulers(),
                component.imageRepositoryProvider.get() as ImageRepository,
                CoreModule(20)
            )
            // The ads stored on the device, which the ad details repository reads and writes.
            27 -> component.adRuntimeProvider.get()
            28 -> {
                // Search history is stored through the database's search DAO.
                val searchDao = component.database().searchDao()
                CollectionUtils.checkNotNull(searchDao)
                SearchHistoryRepository(searchDao)
            }
            29 -> UserHistoryManager(component.accountRepositoryProvider.get() as AccountRepository)
            30 -> ConnectivityChecker(component.applicationContextModule.application)
            31 -> {
                // The search repository pairs the search and details APIs with notification and
                // recently-viewed state, both of which read account data through their own
                // providers.
                val adSearchApi = component.adSearchApiProvider.get() as AdSearchApi
                val adDetailsApi = component.adDetailsApiProvider.get() as AdDetailsApi
                val gson = component.gsonProvider.get() as Gson
                val userNotificationManager = component.userNotificationManagerProvider.get() as UserNotificationManager
                val recentlyViewedStore = component.recentlyViewedStoreProvider.get() as RecentlyViewedStore
                val application = component.applicationContextModule.application
                val debugMeta = io.sentry.internal.debugmeta.c_2(application)
                AdSearchRepository(
                    adSearchApi,
                    adDetailsApi,
                    gson,
                    userNotificationManager,
                    recentlyViewedStore,
                    debugMeta,
                    CoreModule(20)
                )
            }
            // The only API created from ApiClient.legacyRetrofit(); every other API interface here
            // comes from ApiClient.retrofit().
            32 -> ApiClient.legacyRetrofit().create(AdSearchApi::class.java) as AdSearchApi
            33 -> ApiClient.retrofit().create(AdDetailsApi::class.java) as AdDetailsApi
            34 -> {
                val application = component.applicationContextModule.application
                ServicesInitializer.initialize()
                ServicesAvailability.DEFAULT
                // After the same services initialization, the notification manager combines the
                // services connector with the account repository.
                val servicesConnector = component.servicesConnectorProvider.get() as PlayServicesConnector
                val accountRepository = component.accountRepositoryProvider.get() as AccountRepository
                UserNotificationManager(application, servicesConnector, accountRepository)
            }
            35 -> t1_2.q(component.applicationContextModule.application)
            // Recently viewed items are kept with Gson and tied to the account repository.
            36 -> RecentlyViewedStore(
                component.gsonProvider.get() as Gson,
                component.accountRepositoryProvider.get() as AccountRepository
            )
            37 -> AdStatsRepository(component.adStatsApiProvider.get() as AdStatsApi)
            // Each API interface is produced by calling create on the Retrofit instance with the
            // interface class, and the result is cast to that interface.
            38 -> ApiClient.retrofit().create(AdStatsApi::class.java) as AdStatsApi
            39 -> {
                val favoriteDao = component.database().favoriteDao()
                CollectionUtils.checkNotNull(favoriteDao)
                FavoriteLocalDataSource(favoriteDao)
            }
            40 -> ContextProviders.provide(component.applicationContextModule.application)
            41 -> NetworkStateMonitor(component.applicationContextModule.application)
            42 -> ApiClient.retrofit().create(MessagingApi::class.java) as MessagingApi
            // Messaging joins the remote source with account and notification state; the remote
            // source in turn wraps ChatApi from branch 45.
            43 -> MessagingRepository(
                component.messagingRemoteSourceProvider.get() as MessagingRemoteSource,
                component.accountRepositoryProvider.get() as AccountRepository,
                component.userNotificationManagerProvider.get() as UserNotificationManager,
                CoreModule(20)
            )
            44 -> MessagingRemoteSource(component.chatApiProvider.get() as ChatApi)
            45 -> ApiClient.retrofit().create(ChatApi::class.java) as ChatApi
            46 -> ApiClient.retrofit().create(GeoApi::class.java) as GeoApi
            47 -> HeaderInterceptor()
            48 -> NotificationRepository(
                component.notificationLocalSourceProvider.get() as NotificationLocalSource,
                component.notificationRemoteSourceProvider.get() as NotificationRemoteSource,
                component.notificationSettingsProvider.get() as NotificationSettings
            )
            49 -> {
                val notificationDao = component.database().notificationDao()
                CollectionUtils.checkNotNull(notificationDao)
                NotificationLocalSource(notificationDao)
            }
            // Unlike branches 61 and 74, the API is created inline here rather than taken from a
            // component provider field.
            50 -> NotificationRemoteSource(ApiClient.retrofit().create(NotificationApi::class.java) as NotificationApi)
            51 -> NotificationPermissionChecker(component.applicationContextModule.application)
            52 -> {
                val sessionCounter = component.userSessionCounterProvider.get() as UserSessionCounter
                val settings = AppConfig.settings()
                val application = component.applicationContextModule.application
                // The Facebook app id comes from a second AppConfig.settings() call, not from the
                // settings value read just above.
                val facebookAppId = AppConfig.settings().facebookAppId()
                val eventLogger = AppEventLogger(application, facebookAppId)
                val runtimeEnvironment = component.runtimeEnvironmentProvider.get() as RuntimeEnvironment
                val eventParamsMapper = EventParamsMapper(9)
                val facebookSdkManager = component.facebookSdkManagerProvider.get() as FacebookSdkManager
                // Facebook events are only tracked when enabled in the settings and the SDK is initialized
                val tracker: Tracker = if (settings.isFacebookEnabled() && SdkState.initialized.get()) {
                    FacebookTracker(eventLogger, runtimeEnvironment, eventParamsMapper)
                } else {
                    NoOpTracker
                }
                val ratingManager = component.userRatingManagerProvider.get() as UserRatingManager
                // The crash reporter comes from a component method, while the other three inputs
                // come from providers.
                val crashReporter = component.crashReporter()
                TrackingInteractor(sessionCounter, tracker, ratingManager, crashReporter)
            }
            53 -> UserSessionCounter()
            54 -> RuntimeEnvironment(component.servicesClientProvider.get() as PlayServicesClient)
            55 -> {
                component.facebookModule
                // Returns the FacebookSdkManager object itself, so every call to this branch
                // yields the same instance.
                FacebookSdkManager
            }
            56 -> DeviceInfoProvider(component.applicationContextModule.application)
            // Localization reads from the asset data source of branch 58 together with the app
            // settings.
            57 -> LocalizationRepository(
                component.assetDataSourceProvider.get() as AssetDataSource,
                CoreModule(20),
                AppConfig.settings()
            )
            58 -> {
                // Asset data is read from the application's AssetManager and parsed with the
                // component's JSON parser.
                val assets = component.applicationContextModule.application.assets
                val jsonParser = component.jsonParser()
                AssetDataSource(assets, jsonParser, CoreModule(20))
            }
            // Alerts, like favorites in branch 73, pair a DAO-backed local source with an
            // API-backed remote source.
            59 -> AlertRepository(
                component.alertLocalDataSourceProvider.get() as AlertLocalDataSource,
                component.alertRemoteDataSourceProvider.get() as AlertRemoteDataSource
            )
            60 -> {
                val alertDao = component.database().alertDao()
                CollectionUtils.checkNotNull(alertDao)
                AlertLocalDataSource(alertDao)
            }
            61 -> AlertRemoteDataSource(component.alertApiProvider.get() as AlertApi)
            62 -> ApiClient.retrofit().create(AlertApi::class.java) as AlertApi
            // The currency interactor wraps the repository, which combines the currency API with
            // the in-memory cache from branch 66.
            63 -> CurrencyInteractor(component.currencyRepositoryProvider.get() as CurrencyRepository)
            64 -> CurrencyRepository(
                component.currencyApiProvider.get() as CurrencyApi,
                component.currencyCacheProvider.get() as CurrencyCache,
                CoreModule(20)
            )
            65 -> ApiClient.retrofit().create(CurrencyApi::class.java) as CurrencyApi
            66 -> InMemoryCurrencyCache(CoreModule(20))
            // Preferences logic combines feature flags with stored preferences, each from its own
            // provider.
            67 -> PreferencesInteractor(
                component.featureRepositoryProvider.get() as FeatureRepository,
                component.preferencesRepositoryProvider.get() as PreferencesRepository
            )
            68 -> FeatureRepository(
                component.featureSourceProvider.get() as FeatureSource,
                CoreModule(20)
            )
            // The feature source is supplied by AppConfig rather than built here.
            69 -> AppConfig.featureSource()
            70 -> {
                val preferencesStore = component.preferencesStoreProvider.get() as PreferencesStore
                // The data source wraps the preferences store, which branch 71 builds on the
                // default SharedPreferences.
                val dataSource = PreferencesDataSource(preferencesStore)
                PreferencesRepository(dataSource, CoreModule(20))
            }
            71 -> {
                // The store uses the app's default SharedPreferences and receives both the
                // component's JSON parser and Gson.
                val preferences = PreferenceUtils.getDefaultSharedPreferences(component.applicationContextModule.application)
                val jsonParser = component.jsonParser()
                val gson = component.gsonProvider.get() as Gson
                SharedPreferencesStore(preferences, jsonParser, gson)
            }
            72 -> ToggleDefaults()
            // The favorites repository reads the same local data source provider that AdRepository
            // uses in branch 25.
            73 -> FavoriteRepository(
                component.favoriteLocalDataSourceProvider.get() as FavoriteLocalDataSource,
                component.favoriteRemoteDataSourceProvider.get() as FavoriteRemoteDataSource
            )
            74 -> FavoriteRemoteDataSource(component.favoriteApiProvider.get() as FavoriteApi)
            75 -> ApiClient.retrofit().create(FavoriteApi::class.java) as FavoriteApi
            // The resolver of the site's web links, built afresh for each get().
            76 -> AppSingletons.urlResolver(component.applicationContextModule.application)
            else -> throw AssertionError(id)
        }
    }
}
