/*
 * Wires the application's object graph by hand, as a component that hands out providers and
 * builder methods for repositories, data sources and services. Most provider fields wrap a
 * SwitchingProvider id in DoubleCheck, so the first get() builds the binding and later calls
 * return that cached instance. The plain Provider blocks and the bare SwitchingProvider fields add
 * no caching of their own. The provide* methods build their objects from the application, the
 * database and other providers, and they call each other directly, so each call makes new
 * instances except for what comes from cached providers or MiveniaDb.getInstance. Properties
 * initialize top to bottom, so appComponent must be set before any SwitchingProvider is created,
 * and no get() may run during construction, because the blocks read fields declared further down.
 */
package app.di

import app.delegate.BatchSizer
import app.gallery.ImageLoader
import app.helpers.MessagingConfig
import app.login2.UserManager
import app.search7.SearchLoaderFactory
import app.settings.AdUseCase
import app.shared.TypedHelper
import app.usecase.SearchUseCase
import app.user.repository.MessagingRepositoryImpl
import ads.MultiDelegate
import core.AppContextWrapper
import data.ContextRepository
import deps.AppDependencies
import imaging.ImageLoaderHolder
import listing.AdRepository
import messaging.request.MessagingApi
import modules.UtilsModule
import search.repository.RoomSearchDataSource
import search.repository.SearchRepository
import search2.SearchComponentFactory
import session.SessionRepositoryGateway
import source.ContextSource
import startup.AppStartup
import utils.CollectionUtils
import k.ActivityViewModelHolder
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.presentation.BaseApplication
import android.content.ContentResolver
import com.fenrorix.android.Hilt_FenroRixApplication
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import it.mivenia.android.presentation.l
import it.mivenia.android.presentation.s

/**
 * The graph's root; appModule supplies the application that the bindings and builder methods below
 * use as their context.
 */
class AppComponent2(
    val appModule: ApplicationModule,

    val utilsModule: UtilsModule,
    val restModule: BatchSizer,
) : SearchState,
        ja.a_2,
        ma.c_2,
        pa.a_2, retained.RetainedEntryPoint {

    /**
     * Kotlin initializes properties in declaration order, so this has to stay above every
     * SwitchingProvider that receives it; placed lower, those constructors would read the field's
     * default null instead of this component.
     */
    val appComponent: AppComponent2 = this

    /** The application-wide instances the view models' assisted factories hand on. */
    val appSingletons: AppSingletons by lazy { AppSingletons(appModule) }

    // Every provider resolves its binding through SwitchingProvider by numeric id.
    /** The search parameter builders of the agency searches, on the application's context. */
    val searchRuntimeFactoryProvider: Provider<ad.mapping.SearchParamsBuilderFactory> = Provider {
        // Not cached: each get() runs this block again and builds a new factory from the
        // application and from two values computed from that same context.
        val context = appModule.application
        ad.mapping.SearchParamsBuilderFactory(
            context,
            com.google.android.gms.internal.measurement.t1_2.q(context),
            com.google.android.gms.internal.measurement.s1_2.l(context),
        )
    }

    /** The wording of the ads' values (the app's formatter), for the ads' runtime. */
    val adRuntimeFactoryProvider: Provider<ad.mapping.EnvironmentHelperHolder> = Provider {
        // Each get() builds a new holder, because no DoubleCheck wraps this block.
        ad.mapping.EnvironmentHelperHolder(com.google.android.gms.internal.measurement.s1_2.l(appModule.application))
    }

    /** The agencies and their ads, read from the agencies web service. */
    val agencyServiceProvider: Provider<app.search.agency.SearchRepository> = Provider {
        // Each get() builds a new repository with its own remote data source and a
        // Retrofit-created AgencyApi proxy, and it pulls a new params builder factory from
        // searchRuntimeFactoryProvider, which is uncached as well.
        app.search.agency.SearchRepository(
            app.search.agency.AgencyRemoteDataSource(
                app.helpers.ApiClients.retrofit().create(app.agencies.AgencyApi::class.java)
            ),
            com.google.android.gms.internal.measurement.s1_2.l(appModule.application),
            searchRuntimeFactoryProvider.get(),
            null,
        )
    }

    /** Where the agency screens send their analytics: every registered tracker. */
    val agencyTrackerProvider: Provider<analytics.Tracker> = Provider { analytics.Tracker }

    /** Picks the screen that edits a filter. */
    val filterRouteMapperProvider: Provider<app.search.filters.FilterRouteMapper> =
        Provider { app.search.filters.FilterRouteMapper() }

    /** Builds the filters' runtime of a search, on the application's context. */
    val filtersRuntimeFactoryProvider: Provider<search2.SearchComponentFactory> =
        Provider { search2.SearchComponentFactory(appModule.application) }

    /** The user's chat contacts (contact table, leads web service, last sent message). */
    val trackingProvider: Provider<repository.ChatContactRepository> =
        Provider { com.google.android.gms.internal.measurement.T1_2.s(appModule.application) }

    /** The ads stored on the device (ad details and greylist), for the agency screens. */
    val adRuntimeProvider: Provider<app.ad.datasource.AdDataSource> = Provider {
        // The same DAO object is handed to AdDataSource and also wrapped in DaoHolder, so both
        // read through one instance; provideRepository() adds a new UserManager on every get().
        val adDetailDao = provideDatabase().getSearchDao()
        app.ad.datasource.AdDataSource(
            adDetailDao,
            provideRepository(),
            app.json.GsonHolder.gson,
            app.dao.DaoHolder(adDetailDao),
            provideContentResolver(),
        )
    }

    /**
     * DoubleCheck builds the binding for switch id 3 on the first get() and returns that same
     * instance afterwards, locking so that concurrent first calls still build it only once.
     */
    val provideSessionHelperProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 3))

    val provideDatabaseProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 2))

    val provideContentResolverProvider: Provider<Any> =
        DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 1))

    /**
     * Unlike its neighbours, this uses SingleCheck, which also keeps the first result but does not
     * lock, so threads racing on the first get() may each build an instance before one is kept.
     */
    val provideSettingsStoreProvider: Provider<Any> = SingleCheck.provider<Any>(
      SwitchingProvider(
        appComponent,
        0
      )
    )

    val provideRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 5))

    val provideAnalyticsProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 6))

    val provideConfig2Provider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 7))

    val provideLanguageRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 8))

    /**
     * The ids here do not follow declaration order (10 is declared before 9); only the id ties a
     * field to the binding it gets.
     */
    val provideSyncServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 10))

    val provideSessionRepositoryGatewayProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 9))

    /**
     * No DoubleCheck wraps this one, so the field adds no caching: every get() goes straight to
     * switch id 4.
     */
    val provideFlowHolderProvider: SwitchingProvider = SwitchingProvider(appComponent, 4)

    /**
     * The resolver of the site's web links (switch id 76), which the publish web view fragment
     * injects lazily; not wrapped in DoubleCheck, so each get() builds a new resolver.
     */
    @JvmField
    val urlResolverRepositoryProvider: SwitchingProvider = SwitchingProvider(appComponent, 76)

    val provideGsonProvider: Provider<Any> =
        DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 14))

    val providePresentationServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 13))

    val provideServiceLocatorProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 15))

    val onRequestConnectLocation2Provider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 12))

    val provideClientReportProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 11))

    val provideShortcutBadgerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 16))

    val provideAppPreferencesProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 18))

    val provideImageServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 19))

    /** The loaders of the saved searches (the switch table's id 17 builds the agency searches instead). */
    val provideSearchLocatorProvider: Provider<Any> = DoubleCheck.provider<Any>(Provider<Any> { app.factory.ChannelFactory.createSearchLoaderFactory(appModule.application) })

    val provideBatchSizerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 20))

    val provideDeviceInfoServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 22))

    val provideActivityNavigatorProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 21))

    val provideRemoteSearchRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 24))

    /**
     * As with provideFlowHolderProvider, nothing here caches; each get() reaches switch id 23
     * directly.
     */
    val providePermissionServiceProvider: SwitchingProvider = SwitchingProvider(appComponent, 23)

    val provideRemoteCategoryRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 28))

    val provideLaunchModeRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 27))

    val provideMicroRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 29))

    val provideQueryServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 30))

    val provideActionHandlerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 26))

    val provideViewPagerIndicatorProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 32))

    val provideSavedSearchesProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 33))

    val provideBookmarkMapperProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 35))

    val provideValidationEngineProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 34))

    val provideAdStatusMapperProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 36))

    val provideUserWriteServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 31))

    val provideAdRepositoryManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 38))

    val provideAdLocationCacheProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 37))

    val provideCandidateServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 39))

    /**
     * Also unwrapped, so whether repeated get() calls share an instance rests entirely on switch
     * id 40.
     */
    val provideRetrofitApiServiceV2Provider: SwitchingProvider = SwitchingProvider(appComponent, 40)

    val provideRankingFetchServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 25))

    val provideSearchStateProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 41))

    val provideRestoreSessionServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 42))

    val provideCollectionUtilsProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 45))

    val provideSessionLifecycleSetterProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 44))

    val provideActivityOrchestratorProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 43))

    val provideMessagingServiceApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 46))

    val provideConfigProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 47))

    val provideCreatePersonalAdsLoaderProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 49))

    val provideSearchResultRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 50))

    val provideLogoutProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 51))

    val provideLaunchMainActivityProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 48))

    val provideActivityNavigationServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 53))

    val provideCacheCleaningServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 54))

    val provideSearchResultsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 55))

    val provideSearchServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 52))

    val provideCallManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 56))

    val provideDetailFetchServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 58))

    val provideDetailCacheWriteServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 57))

    val provideDetailCacheReadServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 60))

    val provideDetailCacheServiceApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 62))

    val provideSearchCacheServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 61))

    val provideSearchWritePerformerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 59))

    val provideSearchReadPerformerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 65))

    val provideSearchServiceApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 66))

    val provideRequestTypeRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 64))

    val provideCodesDatabaseProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 63))

    val provideSearchBookmarkOrchestratorProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 69))

    val provideBookmarkReadPerformerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 68))

    val provideProjectDocCsvWriterProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 71))

    val provideApiServiceFactoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 70))

    val provideBookmarkServiceApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 67))

    val provideCheckSessionValueProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 72))

    val provideSetShouldRefreshSessionProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 75))

    val provideClearSessionDataProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 74))

    val provideActionUpdateAuthTokenProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider(appComponent, 73))

    /**
     * Each call builds a new AdRepository over a new ContextSource on the application context.
     */
    fun provideSettingsStore(): AdRepository {
        return AdRepository(
            ContextSource(appModule.application, false),
            15
        )
    }

    fun provideContentResolver(): ContentResolver {
        // This is the application's own ContentResolver, so repeated calls return the resolver of
        // the same context instead of creating one.
        val contentResolver: ContentResolver = appModule.application.contentResolver
        return contentResolver
    }

    /**
     * Instance handling is left to MiveniaDb.getInstance; repeated calls here do not create
     * anything themselves.
     */
    fun provideDatabase(): MiveniaDb {
        val application: Hilt_FenroRixApplication = appModule.application
        return MiveniaDb.getInstance(application)
    }

    fun provideSessionHelper(): TypedHelper {
        val application: Hilt_FenroRixApplication = appModule.application
        // Called first on every invocation, so the helper is built only after
        // AppStartup.ensureStarted() has returned.
        AppStartup.ensureStarted()
        return TypedHelper(application, 25)
    }

    /**
     * Calls provideClientReport(), provideDatabase() and provideContentResolver() directly rather
     * than through their providers, so clientReport is a new instance on every call while the
     * database comes from MiveniaDb.getInstance.
     */
    fun provideRepository(): UserManager {
        val application: Hilt_FenroRixApplication = appModule.application
        // provideClientReport() builds a new report on each call, so no two UserManager objects
        // share one.
        val clientReport = provideClientReport()
        val adDetailDao = provideDatabase().adDetailDao()
        CollectionUtils.checkNotNull(adDetailDao)
        // Each DAO lookup calls provideDatabase() again, and each call goes back through
        // MiveniaDb.getInstance with the same application.
        val searchDao = provideDatabase().searchDao()
        CollectionUtils.checkNotNull(searchDao)
        val userDao = provideDatabase().userDao()
        CollectionUtils.checkNotNull(userDao)
        val resolver = provideContentResolver()
        // The loader comes from the DoubleCheck-cached provider (id 19), so every UserManager
        // shares one ImageLoader while getting its own ImageLoaderHolder; the cast from Any throws
        // ClassCastException if that id yields another type.
        val imageLoader = provideImageServiceProvider.get() as ImageLoader
        val imageLoaderHolder = ImageLoaderHolder(imageLoader, 22)
        return UserManager(
            application,
            clientReport,
            adDetailDao,
            searchDao,
            userDao,
            resolver,
            imageLoaderHolder
        )
    }

    fun provideAnalytics(): ContextRepository {
        // Builds a new ContextRepository on every call; no provider caches it here.
        return ContextRepository(appModule.application, 5)
    }

    fun provideLanguageRepository(): MessagingRepositoryImpl {
        // Nothing in this method goes through a provider: each call makes a new MessagingApi,
        // MessagingConfig and BatchSizer, and only the ContentResolver is shared, because it
        // belongs to the application.
        val messagingApi = app.concurrency.ActivityNavigator.createMessagingApi()
        val messagingConfig = MessagingConfig()
        val resolver = provideContentResolver()
        val batchSizer = BatchSizer(20)
        return MessagingRepositoryImpl(
            messagingApi,
            messagingConfig,
            resolver,
            batchSizer
        )
    }

    /**
     * One call builds two separate UserManager objects, each with its own client report, but it
     * gets the SearchLoaderFactory twice from the same cached provider and so receives one
     * instance.
     */
    fun provideSyncService(): SearchRepository {
        val searchDao = provideDatabase().searchDao()
        CollectionUtils.checkNotNull(searchDao)
        // This UserManager goes only into RoomSearchDataSource; the searchUserManager passed to
        // SearchRepository is a different object, built by a second provideRepository() call.
        val userManager = provideRepository()
        val resolver = provideContentResolver()
        // The provider returns Any, so this cast throws ClassCastException if switch id 14 yields
        // anything but Gson.
        val gsonHolder = provideGsonProvider.get() as com.google.gson.Gson
        val dataSource = RoomSearchDataSource(searchDao, userManager, resolver, gsonHolder)
        // The session gateway comes from the cached provider for id 42, so every repository built
        // here shares it, even though each call creates a new ActivityViewModelHolder with its own
        // BatchSizer.
        val sessionGateway = provideRestoreSessionServiceProvider.get() as SessionRepositoryGateway
        val viewModelHolder = ActivityViewModelHolder(sessionGateway, BatchSizer(20))
        val searchUserManager = provideRepository()
        // provideSearchLocatorProvider is wrapped in DoubleCheck, so this get() and the later one
        // for loaderFactory return the same SearchLoaderFactory.
        val searchLoaderFactory = provideSearchLocatorProvider.get() as SearchLoaderFactory
        val environment = AppDependencies.environment()
        val application: Hilt_FenroRixApplication = appModule.application
        val provider: BaseApplication = AppDependencies.provider
        // Runs on every call, before the context wrapper and the filter component factory are
        // built.
        provider.ensureInitialized()
        // The trailing byte only selects this constructor overload.
        val contextWrapper = AppContextWrapper(application, 17, 0.toByte())
        // filtersRuntimeFactoryProvider does not cache, so each call makes a new
        // SearchComponentFactory on the application.
        val componentFactory = filtersRuntimeFactoryProvider.get()
        // debugMeta combines the context wrapper and the component factory that were just built,
        // so it shares neither with any earlier call.
        val debugMeta = io.sentry.internal.debugmeta.c_2(contextWrapper, componentFactory)
        val loaderFactory = provideSearchLocatorProvider.get() as SearchLoaderFactory
        val loaderReport = io.sentry.clientreport.a_2(loaderFactory)
        // The trailing BatchSizer(20) is a new instance, separate from the one inside
        // viewModelHolder.
        return SearchRepository(
            dataSource,
            viewModelHolder,
            searchUserManager,
            searchLoaderFactory,
            environment,
            debugMeta,
            loaderReport,
            BatchSizer(20)
        )
    }

    fun provideClientReport(): io.sentry.clientreport.a_2 {
        // Each call builds a new report; only the database behind the DAO is reached through
        // MiveniaDb.getInstance.
        val userSettingsDao = provideDatabase().userSettingsDao()
        CollectionUtils.checkNotNull(userSettingsDao)
        return io.sentry.clientreport.a_2(userSettingsDao)
    }

    fun provideFeatureRouter(): AdUseCase {
        // Worked count for one call: three UserManager objects (one from provideRepository() here,
        // two inside provideSyncService()) and four client reports (one direct, one inside that
        // provideRepository(), and one for each UserManager in provideSyncService()).
        val searchUseCase = SearchUseCase(
            provideClientReport(),
            provideRepository(),
            AppDependencies.environment(),
            provideSyncService(),
            io.sentry.hints.i_2(21)
        )
        // Nothing is cached along this path, so every call returns a new AdUseCase over a new
        // SearchUseCase and a new SearchRepository.
        return AdUseCase(searchUseCase, false)
    }
}
