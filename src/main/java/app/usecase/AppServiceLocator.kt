package app.usecase

import android.content.Context
import android.location.Geocoder
import androidx.work.WorkManager
import app.api.AutosuggestApi
import app.cache.CacheHelper
import app.config.AppConfig
import app.core.LocalitySuggestionRepo
import app.core.MultiPurposeHelper
import app.core.ProfileHelper
import app.delegate.BatchSizer
import app.geocoding.GeocoderConfig
import app.handlers.DispatchHandler
import app.helpers.ApiClients
import app.helpers.LocaleProvider
import app.locality.recent.RecentLocalityStore
import app.locality.recent.RecentSuggestionHandler
import app.locality.suggestion.CityFilter
import app.locality.suggestion.CityNameFormatter
import app.locality.suggestion.CitySuggestionMapper
import app.locality.suggestion.InvalidCityMapper
import app.locality.suggestion.LanguageResolver
import app.locality.suggestion.PreferencesStore
import app.login2.LogoutListener
import app.login2.NoOpLogoutListener
import app.galsatro.AppMapAdapter
import app.mapsize.SizeChooser
import app.sync2.SyncScheduler
import app.search4.AppServices
import appservices.FeatureFlagsHolder
import ua.AdListBuilder
import ua.AppHelper
import builders.ResultBuilder
import com.google.android.gms.internal.measurement.t1_2
import com.fenrorix.android.FenroRixApplication
import component.AppComponent
import geo.locality.recent.LocalityRepository
import helpers.ResultHelper
import holders.GeohashGrid
import it.mivenia.android.presentation.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import userlocator.UserManagerLocator
import util.AppEnvironment
import lorrirex.BoundingBox
import mobileservices.MobileServicesProvider
import suggest.EmptyHolder

/**
 * Service locator giving access to the application, its configuration and
 * factories for shared helpers.
 */
object AppServiceLocator {

    /**
     * Must be assigned before any method below is called, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provider: BaseApplication

    /**
     * Same rule as provider: requireConfig and every factory using it throw until this is set.
     */
    @JvmStatic
    lateinit var config: AppConfig

    @JvmStatic
    fun requireProvider(): AppProvider =
        provider

    @JvmStatic
    fun getAppFlags(): ProfileHelper =
        (requireProvider() as BaseApplication).appFlagsProvider

    /** Same as [getAppFlags], for callers that read it as a property. */
    @JvmStatic
    val appFlags: ProfileHelper
        @JvmName("appFlagsValue") get() = getAppFlags()

    @JvmStatic
    fun createSessionTracker(): DispatchHandler {
        val provider = requireProvider()
        (provider as BaseApplication).mobileServicesProvider

        val wrapper = SizeChooser(t1_2.s(provider as FenroRixApplication))
        return DispatchHandler(wrapper, 23)
    }

    /** Makes the map previews of a search's area ([DispatchHandler.Companion.create]). */
    @JvmStatic
    fun mapFragmentFactory(): DispatchHandler.Companion = DispatchHandler

    /** The maps helper (map sizes and asynchronous map loading); same as [createSessionTracker]. */
    @JvmStatic
    fun mapHelper(): DispatchHandler =
        createSessionTracker()

    @JvmStatic
    fun initializeApp() {
        val provider = requireProvider()
        (provider as BaseApplication).mobileServicesProvider
    }

    /** Same as [initializeApp]: makes sure the provider's component is built. */
    @JvmStatic
    fun prepare() = initializeApp()

    /** Same as [initializeApp]: makes sure the provider's component is built. */
    @JvmStatic
    fun ensureInitialized() = initializeApp()

    /** Same as [initializeApp]: makes sure the provider's component is built. */
    @JvmStatic
    fun ensureReady() = initializeApp()

    /** Same as [initializeApp], before a screen's analytics are read. */
    @JvmStatic
    fun initAnalytics() = initializeApp()

    /** Same as [initializeApp], before a screen's location services are read. */
    @JvmStatic
    fun initLocation() = initializeApp()

    /** The recent localities of the locality screens, on the repositories of [createRepositories]. */
    @JvmStatic
    fun pushManager(context: Context): LocalityRepository = createRepositories(context).localityRepository

    /** The application as the provider; fails early when it is not set yet. */
    @JvmStatic
    @JvmName("getAppProviderInstance")
    fun getProvider(): AppProvider =
        requireProvider()

    /** The mobile services (maps, location, push) of the vendor the application picked. */
    @JvmStatic
    fun mapServices(): MobileServicesProvider =
        (requireProvider() as BaseApplication).mobileServicesProvider

    /** The application configuration; same as [config]. */
    @JvmStatic
    fun getInstance(): AppConfig =
        config

    /** The application configuration; same as [config]. */
    @JvmStatic
    fun instance(): AppConfig =
        config

    /** The application configuration; same as [config]. */
    @JvmStatic
    fun provideAppConfig(): AppConfig =
        config

    /** The application configuration; same as [config]. */
    @JvmStatic
    fun provideConfig(): AppConfig =
        config

    /** Once the previous country's data is reset, the app starts again for the new country. */
    @JvmStatic
    fun onSwitchCountryAction() = initializeApp()

    /** The save search popup's memory on [context], which a reset of the user's data empties. */
    @JvmStatic
    fun provideResources(context: Context): popup.SearchPopupManager =
        popup.SearchPopupManager(popup.SearchPopupStore(context))

    /**
     * Throws ClassCastException if the provider is not a FenroRixApplication.
     */
    @JvmStatic
    @Synchronized
    fun getApplication(): FenroRixApplication =
        requireProvider() as FenroRixApplication

    /** Same as [getApplication], for callers that read it as a property. */
    @JvmStatic
    val application: FenroRixApplication
        @JvmName("applicationValue") get() = getApplication()

    @JvmStatic
    fun getComponent(): AppComponent {
        val provider = requireProvider()
        val ext = (provider as BaseApplication).mobileServicesProvider
        return ext
    }

    @JvmStatic
    fun requireConfig(): AppConfig {
        return config
    }

    @JvmStatic
    fun config(): AppConfig =
        config

    /** Same as [config], under the getter name that callers use. */
    @JvmStatic
    @JvmName("getConfigValue")
    fun getConfig(): AppConfig =
        config

    /**
     * The environment the app runs in; setting it also sets [config] to the environment's
     * configuration.
     */
    @JvmStatic
    var environment: AppEnvironment? = null
        set(value) {
            field = value
            if (value != null) {
                config = value.config
            }
        }

    /** The application-wide coroutine scope, made on first use. */
    private val applicationScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /** Fails early, like [requireProvider], when the provider is not set yet. */
    @JvmStatic
    fun ensureProvider(): BaseApplication =
        provider

    /** Fails early, like [requireProvider], when the provider is not set yet. */
    @JvmStatic
    fun initialize(): BaseApplication =
        provider

    /** Fails early, like [requireProvider], when the provider is not set yet. */
    @JvmStatic
    fun checkInitialized(): BaseApplication =
        provider

    @JvmStatic
    fun application(): FenroRixApplication =
        getApplication()

    /** The application context of [application]. */
    @JvmStatic
    fun appContext(): Context = application().applicationContext

    @JvmStatic
    fun appScope(): CoroutineScope =
        applicationScope

    /**
     * Schedules the background sync of the current user, after the usual delay for a user who is
     * not active yet.
     */
    @JvmStatic
    fun scheduleBackgroundWork() {
        val application = getApplication()
        SyncScheduler(config, UserManagerLocator.userManager(application), WorkManager.getInstance(application))
            .scheduleSync(false, false)
    }

    /**
     * Creates the geocoder helper, limited to the configured bounding box when it has four coordinates.
     */
    @JvmStatic
    fun createGeocoderHelper(): GeocoderConfig {
        // These calls run only for their side effect of failing early when the provider is not
        // set.
        requireProvider()
        getComponent()
        val app = getApplication()
        val geocoder = Geocoder(app)
        val bounds = requireConfig().getBoundingBox()
        // Only an array of exactly four values builds a box, read in the order min latitude, min
        // longitude, max latitude, max longitude; any other size leaves the geocoder unbounded
        // with a null box.
        val box = if (bounds.size == 4) {
            val minLat = bounds[0]
            val minLng = bounds[1]
            val maxLat = bounds[2]
            val maxLng = bounds[3]
            BoundingBox(0).apply {
                this.minLat = minLat
                this.minLng = minLng
                this.maxLat = maxLat
                this.maxLng = maxLng
            }
        } else {
            null
        }
        return GeocoderConfig(geocoder, box)
    }

    @JvmStatic
    fun createMessagingHandler(context: Context, subtitle: String, countryCode: String, source: String): PreferencesStore {
        requireProvider()
        // The language is lowercased once and shared by the formatter, the resolver and the store,
        // so all three see the same value.
        val lang = LocaleProvider.getLanguage().lowercase()
        val formatter = CityNameFormatter().apply {
            this.language = lang
        }
        val mapper = CitySuggestionMapper(formatter, subtitle)
        val adapter = AppMapAdapter(context)
        val services = AppServices(adapter, 22)
        val zoneMapper = t1_2.u()

        val invalidMapper = InvalidCityMapper()

        // A second, separate instance from zoneMapper is made for the search context.
        val suggestMapper = t1_2.u()
        val searchContext = com.google.firebase.messaging.x_2().apply {
            this.b = suggestMapper
            this.a_7 = source
            this.c = countryCode
            this.d = subtitle
        }
        val geohashGrid = GeohashGrid(mapper, source, countryCode, 23)
        val appHelper = AppHelper(19)
        val compositeHelper = io.sentry.hints.i_2(19)
        val resultBuilder = ResultBuilder(19)
        val adListBuilder = AdListBuilder(19)
        val cityFilter = CityFilter()
        val languageResolver = LanguageResolver().apply {
            this.language = lang
        }

        return PreferencesStore(
            lang,
            zoneMapper,
            mapper,
            invalidMapper,
            searchContext,
            geohashGrid,
            appHelper,
            compositeHelper,
            resultBuilder,
            adListBuilder,
            cityFilter,
            formatter,
            languageResolver,
            services
        )
    }

    /** The locality suggestion mappers of the deeplink screen: [title] as subtitle, in [countryCode], for [source]. */
    @JvmStatic
    fun countriesConfig(context: Context, title: String, countryCode: String, source: String): PreferencesStore =
        createMessagingHandler(context, title, countryCode, source)

    @JvmStatic
    fun createRepositories(context: Context): LocalitySuggestionRepo {
        requireProvider()
        val config = requireConfig()
        // The sync DAO comes from the database tied to the given context and backs the cache of
        // the multi-purpose helper.
        val syncDao = app.support.ResultHelper.getFensaLio(context).getCityDao()

        // Create multi-purpose helper
        val multiHelper = MultiPurposeHelper(config, CacheHelper(syncDao, 27), t1_2.r(context), BatchSizer(20), 14)

        // Create profile helper
        val apiService = ApiClients.getRetrofit()
            .create(AutosuggestApi::class.java)
        val profileHelper = ProfileHelper(apiService, BatchSizer(20), false)

        // Create locality repository
        val recentStore = RecentLocalityStore(context, BatchSizer(20))
        // Config is read again here; it is the same object as the local config, since
        // requireConfig returns the one stored field.
        val localStore = LocalityRepository(
            requireConfig(),
            RecentSuggestionHandler(requireConfig(), t1_2.q(context)),
            recentStore,
            t1_2.r(context),
            BatchSizer(20)
        )

        // Create empty holder
        val emptyDb = EmptyHolder()

        // Create composite repository
        return LocalitySuggestionRepo(multiHelper, profileHelper, localStore, emptyDb, BatchSizer(20))
    }

    /**
     * Creates a list of logout listeners.
     */
    @JvmStatic
    fun createFeatureFlags(): List<LogoutListener> {
        val application = requireProvider() as FenroRixApplication
        val flags = requireConfig()

        // Each disabled feature gets NoOpLogoutListener, so the list always has four entries in
        // this fixed order and callers can iterate it without null checks.
        val featureFlagListener = if (flags.isDarkModeAvailable) FeatureFlagsHolder(application, 3)
            else NoOpLogoutListener

        val onboardingListener = if (flags.isOnboardingEnabled) FeatureFlagsHolder(application, 0)
            else NoOpLogoutListener

        val listingListener = if (flags.isMessagingEnabled) FeatureFlagsHolder(application, 2)
            else NoOpLogoutListener

        val favoriteListener = if (flags.isFavoritesEnabled) FeatureFlagsHolder(application, 1)
            else NoOpLogoutListener

        return listOf(featureFlagListener, onboardingListener, listingListener, favoriteListener)
    }
}
