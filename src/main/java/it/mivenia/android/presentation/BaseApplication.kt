/*
 * Bootstraps the app process through global holders. attachBaseContext runs first: it picks a
 * mobile-services provider, builds the configuration and fills the service locator, country,
 * tracking, logging and push holders. Unless the b_2.r check passes, it also sets up the current
 * user and the language, attaches a context wrapped in that language and configures the Facebook
 * SDK. onCreate later builds feature flags and trackers, wires Sentry and Crashlytics, composes
 * the user agent, loads currency and measure options, schedules work and creates the notification
 * channel. That step is skipped when the b_2.r check passes. workConfiguration and newImageLoader
 * are factories that other libraries call, and only onActivityCreated among the activity callbacks
 * does any work.
 */
package it.mivenia.android.presentation

import accessors.Managers
import accountapi.AccountApi
import accountdata.AccountRepository
import adssync.AdsSyncRepository
import analytics.Tracker
import analytics.Trackers
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.os.StrictMode
import android.preference.PreferenceManager
import android.support.v4.media.session.b_2
import androidx.lifecycle.ProcessLifecycleOwner
import appstate.AppLifecycleObserver
import appstate.ContextCallback
import brandflags.LuxuryFeatureFlagsService
import builders.ValueBuilder
import channels.NotificationChannels
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.fenrorix.android.FenroRixApplication
import config.DefaultAppConfig
import configsource.OverridingConfigSource
import coroutines.AppDispatchers
import crash.CrashReporter
import crashreporting.CrashReportingEntry
import database.DatabaseAccess
import datasources.IndexedSource
import datasources.PairedSource
import app.usecase.AppServiceLocator
import app.usecase.Converter
import defaultmappers.DefaultMapper
import diskcache.DiskCacheBuilder
import environment.EnvironmentHolder
import errors.ErrorMapper
import extensions.ContextExtensions
import failurecallbacks.FlagsErrorCallback
import featureflags.FeatureFlagService
import firebasecore.AppRegistry
import firebasecore.MessagingEntry
import flagclients.FlagsHttpClient
import flagdefaults.FlagDefaults
import flags.GrowthBookFeatureFlagsService
import flags.GrowthBookSettings
import geoapi.GeoVersionApi
import io.sentry.android.core.AndroidLogger
import it.mivenia.android.R
import zalretix.ZalreTixDependencies
import zalretix.TypedWorkerFactory
import growthbook.AttributesProvider
import gsonconverter.GsonResponseParser
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import imaging.ImageLoader
import imaging.ImageLoaderFactory
import intents.IntentHandlerProvider
import intents.IntentHandlers
import internalutil.InternalUtil
import io.sentry.G0_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.CurrentActivityIntegration
import io.sentry.android.core.O_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.UserInteractionIntegration
import io.sentry.android.core.X_2
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.ad.detail.vtour.presentation.VirtualTourActivity
import it.mivenia.android.media.gallery.GalleryActivity
import it.mivenia.android.media.presentation.MediaActivity
import it.mivenia.android.media.report.ReportImageActivity
import it.mivenia.android.sync.ConvertSearchesWorker
import it.mivenia.android.sync.workers.MessagingWorkerFactory
import java.io.File
import java.util.Locale
import java.util.ServiceLoader
import jobs.DelegatingFactory
import jobs.JobsConfiguration
import jobs.WorkConfigurationProvider
import jobs.WorkConstraints
import jobs.WorkDataBuilder
import jobsimpl.WorkSchedulerImpl
import jsonconfig.JsonHolder
import limits.PageLimit
import limits.PreferencesBinding
import logging.CrashlyticsLogOutput
import logging.LogOutput
import app.logging2.LogSink
import logging.Logger
import luxuryanalytics.LuxuryTracker
import luxurypush.LuxuryPushHandler
import memorycache.MemoryCacheBuilder
import messagesapi.MessagesApi
import mobileservices.MobileServicesProvider
import model.AppFlagsProvider
import model.CompositeHolder
import model.WorkSpec
import monitoring.SentryOptionsConfigurator
import monitoring.SentryUserState
import network.RequestContext
import networkspec.NetworkRequestHolder
import overrides.ConfigOverrides
import pathutils.PathConversions
import platform.MobileServicesType
import preload.Preloader
import push.DefaultPushHandler
import push.PushHandlers
import pushapi.PushHandler
import pushsync.PushTokenWorkerFactory
import rating.RatingPreferences
import app.referrer.InstallReferrerStore
import app.referrer2.InstallReferrerHelper
import repositories.Repositories
import repositories.RepositoryBuilders
import requests.OneTimeRequestBuilder
import sampling.TracesSamplerFactory
import savedsearchapi.SavedSearchApi
import app.galsatro.AppMapAdapter as SavedSearchRemoteSource
import screens.PortraitLockable
import screens.ScreenResources
import sdkvalidation.Preconditions
import app.json.GsonHolder
import session.SessionStore
import settings.ConfigHolder
import shared.Dependencies
import socialconfig.SocialSdkBehaviors
import socialconfig.SocialSdkConfigurator
import com.facebook.FacebookSdk
import styles.AppTheme
import successcallbacks.FlagsLoadedCallback
import syncworkers.SyncWorkerFactory
import tasksupport.TaskSource
import text.TextFormat
import tracking.TrackingSetup
import useragent.UserAgentHolder
import app.analytics2.AnalyticsManager
import app.analytics2.UserAnalyticsTracker
import app.core.FilterCheckRepositories
import app.geo.CursorUtils
import app.helpers.ApiClients
import app.helpers.AppConfig
import app.helpers.CountryConfig
import app.helpers.AppContextWrapper
import util.AppEnvironment
import util.CurrencyHelper
import util.CurrencyOption
import util.HeaderInterceptor
import util.LangHelper
import app.helpers.MeasureHelper
import util.NetworkMonitor
import util.ThemeHelper
import util.ThemeMode

abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks,
    IntentHandlerProvider, WorkConfigurationProvider, ImageLoaderFactory {

    /**
     * The link settings registered for each flavor of the app, keyed by [app.flavors.DefaultFlavor]
     * or [app.flavors.SignedInFlavor]; a flavor with none uses [app.flavors.EmptyFlavorConfig].
     */
    open val flavorConfigs: Map<Any, app.flavors.FlavorConfig> =
        mapOf(app.flavors.DefaultFlavor to app.flavors.SiteFlavorConfig, app.flavors.SignedInFlavor to app.flavors.SiteFlavorConfig)

    /**
     * A getter, so each read returns the current ResourceResolver object rather than a value
     * stored when the application was built.
     */
    val resourceResolver: app.main.ResourceResolver get() = app.main.ResourceResolver

    /** The text styles the app's Compose screens are themed with. */
    val themeFactory: app.typography.AppTypography get() = app.typography.AppTypography.instance

    /**
     * Set only in attachBaseContext, before any other member of this class reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _mobileServicesProvider: MobileServicesProvider

    /**
     * Assigned only in onCreate, and only when the b_2.r check there is false; on the other path
     * it stays uninitialised and any read throws.
     */
    lateinit var _appFlagsProvider: AppFlagsProvider

    /**
     * Exposed to Java callers as a plain static-style field holding the configurator object.
     */
    @JvmField
    val socialSdkConfigurator: SocialSdkConfigurator = SocialSdkConfigurator

    /**
     * A public mutable list exposed as a field; no member shown here reads or writes it.
     */
    @JvmField
    val pendingItems = ArrayList<Any>()

    /**
     * A public insertion-ordered map exposed as a field; no member shown here reads or writes it.
     */
    @JvmField
    val registry = LinkedHashMap<Any, Any>()

    /**
     * Returns the provider chosen in attachBaseContext; several calls elsewhere in this class
     * discard the result, which still fails fast if the provider is not yet set.
     */
    fun mobileServicesProvider(): MobileServicesProvider = _mobileServicesProvider

    /** Same as [mobileServicesProvider]. */
    @JvmName("currentMobileServicesProvider")
    fun getMobileServicesProvider(): MobileServicesProvider = _mobileServicesProvider

    /** The app-wide component the screens read their services from: this application. */
    fun appComponent(): BaseApplication = this

    /** The app's component (its mobile services); same as [mobileServicesProvider]. */
    fun component(): MobileServicesProvider = _mobileServicesProvider

    /**
     * Property view of the same lateinit provider returned by mobileServicesProvider() and
     * component().
     */
    val mobileServicesProvider: MobileServicesProvider
        get() = _mobileServicesProvider

    /**
     * Property view of the flags provider built in onCreate; reading it before onCreate has run,
     * or on the path where onCreate skips setup, throws.
     */
    val appFlagsProvider: AppFlagsProvider
        get() = _appFlagsProvider

    /**
     * Runs before onCreate. Steps are ordered so each global holder is filled before a later step
     * reads it: the provider, then the configuration and service locator, then tracking, request
     * context, push, JSON and logging, then the early-exit check. super.attachBaseContext is
     * called exactly once on each path: with the plain wrapper on the early exit, or with the
     * language-wrapped context at the end. Any failure to find a provider throws and stops the
     * process start.
     */
    public final override fun attachBaseContext(base: Context) {
        val providersByType = ServiceLoader.load(MobileServicesProvider::class.java)
            .associateBy { MobileServicesType.GOOGLE }
        // With no provider found on the class path there is nothing to fall back to, so startup is
        // aborted.
        if (providersByType.isEmpty()) {
            throw IllegalStateException("No Mobile services provider found, fail")
        }
        // A single provider is used without checking its availability; a return of 0 from
        // isGooglePlayServicesAvailable is ConnectionResult.SUCCESS, meaning Play services are
        // usable.
        val provider: MobileServicesProvider? = if (providersByType.size == 1) {
            providersByType.values.first()
        } else if (providersByType[MobileServicesType.GOOGLE] != null &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(base) == 0
        ) {
            providersByType[MobileServicesType.GOOGLE]
        } else if (providersByType[MobileServicesType.HUAWEI] != null &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(base) == 0
        ) {
            providersByType[MobileServicesType.HUAWEI]
        } else {
            null
        }
        if (provider == null) {
            throw IllegalStateException("No Mobile services provider found, fail")
        }
        // Assigned before any later step, because several calls below read the provider back
        // through mobileServicesProvider().
        _mobileServicesProvider = provider
        val application = this as FenroRixApplication
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(base)
        val isDebugBuild = ContextExtensions.isDebugBuild(base)
        // Configuration overrides are read from the default shared preferences; whether they apply
        // also depends on the debug-build flag passed alongside.
        val configOverrides = ConfigOverrides(defaultSharedPreferences, isDebugBuild)
        val defaultAppConfig = DefaultAppConfig.create(OverridingConfigSource(configOverrides))
        application.mobileServicesProvider()
        val appEnvironment = AppEnvironment(base, defaultAppConfig)
        EnvironmentHolder.environment = appEnvironment
        val contextWrapper = AppContextWrapper(base)
        // The locator must hold this application and the environment before the first
        // AppServiceLocator.config() call below, which reads from them.
        AppServiceLocator.provider = this
        AppServiceLocator.environment = appEnvironment
        AppServiceLocator.ensureProvider()
        // The country helpers keep the chosen country in their own preferences; the app is offered
        // in its configured country, in each language the app lists.
        CursorUtils.storage = FilterCheckRepositories(base, 20)
        // Only the configured default country is supported; no extra countries are added.
        CursorUtils.supportedCountries = listOf(defaultAppConfig.defaultCountry())
        CursorUtils.additionalCountries = emptyMap()
        CursorUtils.commonConfig = AppConfig(
            CountryConfig(mapOf(defaultAppConfig.defaultCountry() to base.resources.getStringArray(R.array.language_codes).map { it.lowercase() }), defaultAppConfig.defaultCountry())
        )
        // Called only after storage, the country lists and the common config are all set, since
        // loading reads them.
        CursorUtils.loadCountries(base)
        TrackingSetup.contextHolder = CompositeHolder(contextWrapper)
        TrackingSetup.environment = appEnvironment
        TrackingSetup.brand = "LE"
        TrackingSetup.flavor = defaultAppConfig.flavor
        // Entries are "key:value" pairs
        TrackingSetup.parameters = defaultAppConfig.trackingParameters()
            .associate { it.substringBefore(":") to it.substringAfter(":") }
        // The request context and error mapper are published through Dependencies for code that
        // makes requests.
        val requestContext = RequestContext(
            base,
            appEnvironment,
            Managers.userManager(base),
            ScreenResources(base, 0),
            ContextCallback(base, 3)
        )
        val errorMapper = ErrorMapper()
        Dependencies.requestContext = requestContext
        Dependencies.errorMapper = errorMapper
        // Handlers are built only when push is enabled; otherwise PushHandlers.handlers keeps
        // whatever it already held.
        if (AppServiceLocator.config().isPushNotificationsEnabled()) {
            AppServiceLocator.ensureProvider()
            val pushApplication = AppServiceLocator.provider as FenroRixApplication
            AppServiceLocator.ensureProvider()
            val pushHandlers = arrayListOf<PushHandler>(DefaultPushHandler(pushApplication))
            if (AppServiceLocator.config().isFenroRixBrand()) {
                // Inserted at index 0 so this handler sits ahead of the default handler in the
                // list.
                pushHandlers.add(0, LuxuryPushHandler(pushApplication))
            }
            AppServiceLocator.ensureProvider()
            val registeredHandlers = PushHandlers.handlers
            // Cleared before refilling, so running this step again replaces the handlers instead
            // of adding duplicates.
            registeredHandlers.clear()
            registeredHandlers.addAll(pushHandlers)
        }
        val gson: Gson = GsonHolder.gson
        // The same Gson instance is shared with b_2 and with Logger below, so all of them
        // serialise alike.
        b_2.e_3 = gson
        val json = JsonHolder.json
        io.sentry.config.a_2.b = json
        ConfigHolder.config = AppServiceLocator.config()
        val loggerConfig = AppServiceLocator.config()
        val logcatEnabled = AppServiceLocator.config().isLogcatEnabled()
        val logcatOutput = LogOutput(0, logcatEnabled)
        val sentryEnabled = AppServiceLocator.config().isSentryEnabled()
        val sentryOutput = LogOutput(1, sentryEnabled)
        val crashlyticsEnabled = AppServiceLocator.config().isCrashlyticsEnabled()
        AppServiceLocator.ensureProvider()
        val crashReporter = CrashReporter()
        // Three sinks are always installed; each carries its own enabled flag from the
        // configuration, so a disabled output is still present in the list.
        val logSinks = arrayOf<LogSink>(logcatOutput, sentryOutput, CrashlyticsLogOutput(crashlyticsEnabled, crashReporter))
        Logger.gson = gson
        Logger.config = loggerConfig
        val sinks = Logger.sinks
        // Cleared and refilled so Logger holds exactly these three sinks.
        sinks.clear()
        sinks.addAll(logSinks)
        // When this check passes, the plain wrapper is attached and every later step is skipped:
        // locator initialisation, Sentry, the user, the language and the Facebook SDK. onCreate
        // makes its own b_2.r check on this application before doing its setup.
        if (b_2.r(contextWrapper)) {
            super.attachBaseContext(contextWrapper)
            return
        }
        // Runs only on the full-start path, after logging is configured, so anything it logs
        // reaches the sinks.
        AppServiceLocator.initialize()
        Dependencies.dispatchers = AppDispatchers.DEFAULT
        Repositories.config = AppServiceLocator.config()
        // Sentry is started only when it is enabled and the DSN is non-blank; an enabled flag with
        // an empty DSN leaves it off.
        if (AppServiceLocator.config().isSentryEnabled() && Managers.isNotBlank(AppServiceLocator.config().sentryDsn())) {
            val sentryConfig = AppServiceLocator.config()
            AppServiceLocator.ensureProvider()
            SentryUserState.userManager = Managers.userManager(AppContextWrapper(contextWrapper))
            // Debug configurations start Sentry with an AndroidLogger and configurator mode 0;
            // other configurations use G0_2.a and mode 1.
            if (sentryConfig.isDebug()) {
                val optionsConfigurator = SentryOptionsConfigurator(sentryConfig, 0)
                X_2.b(contextWrapper, AndroidLogger(), optionsConfigurator)
            } else {
                X_2.b(contextWrapper, G0_2.a, SentryOptionsConfigurator(sentryConfig, 1))
            }
            val applicationId = AppServiceLocator.config().applicationId()
            io.sentry.s1_2.q(applicationId)
        }
        Logger.debug("BaseApplication", "initCurrentUser")
        val userManager = Managers.userManager(contextWrapper)
        // With no current user, the anonymous user is made current and saved. anonymousUser() must
        // not return null here, or the !! throws during startup.
        if (userManager.currentUser() == null) {
            Logger.debug("UserManager", "Reset to anonymous user, start")
            val anonymousUser = userManager.anonymousUser()!!
            anonymousUser.is_current = true
            userManager.saveUsers(arrayOf(anonymousUser))
            // Reloaded after the save so SessionStore holds the stored user rather than the
            // in-memory object.
            SessionStore.currentUser = userManager.loadCurrentUser()
            userManager.notifyUserChanged()
            Logger.debug("UserManager", "Reset to anonymous user, end")
        }
        val languageUserManager = Managers.userManager(contextWrapper)
        LangHelper.context = contextWrapper
        val locale = Locale.getDefault()
        // Defaults are kept uppercase, using the device locale for the case conversion.
        LangHelper.defaultLanguage = appEnvironment.config.defaultLanguage().uppercase(locale)
        LangHelper.defaultCountry = appEnvironment.config.defaultCountry().uppercase(locale)
        Logger.debug("LangHelper", "initLanguage")
        // Pairs codes with labels by position; if the arrays differ in length, the extra entries
        // of the longer one are dropped.
        LangHelper.languages = ContextExtensions.stringArray(contextWrapper, R.array.language_codes)
            .zip(ContextExtensions.stringArray(contextWrapper, R.array.language_labels))
            .toMap()
        val user = languageUserManager.currentUser()
        // The language is chosen in order: the user's own language, then the saved "lang"
        // preference, then the forced default, then the device language if it is supported, then
        // the default.
        var language = user?.language() ?: ""
        if (language.isEmpty()) {
            var savedLanguage = SessionStore.preferences(contextWrapper).getString("lang", "") ?: ""
            // A saved "GR" in any case is read as "EL" before it is used.
            if ("GR".equals(savedLanguage, ignoreCase = true)) {
                savedLanguage = "EL"
            }
            language = if (savedLanguage.isEmpty()) {
                if (appEnvironment.config.forceDefaultLanguage()) {
                    LangHelper.defaultLanguage
                } else {
                    val deviceLanguage = Locale.getDefault().language.uppercase(Locale.getDefault())
                    val supportedLanguages = contextWrapper.resources.getStringArray(R.array.language_codes)
                    // The device language is uppercased and matched exactly against the codes
                    // array. For example, an "it" locale becomes "IT" and is chosen only if "IT"
                    // is listed; otherwise the default language is used.
                    if (deviceLanguage in supportedLanguages) deviceLanguage else LangHelper.defaultLanguage
                }
            } else {
                savedLanguage
            }
            // Stored on the user only when the language had to be derived; a language already on
            // the user is left as is.
            languageUserManager.setLanguage(language)
        }
        // The context returned by this first call is not used; the context attached next is the
        // one built for LangHelper.currentLanguage().
        LangHelper.applyLanguage(contextWrapper, language)
        super.attachBaseContext(LangHelper.applyLanguage(contextWrapper, LangHelper.currentLanguage()))
        // Runs after super.attachBaseContext, so tracking setup sees the language-wrapped base
        // context.
        TrackingSetup.init(this)

        val sdkDebugEnabled = AppServiceLocator.config().isDebug()
        // SDK debug mode follows the app's debug configuration: debug adds every listed logging
        // behaviour, otherwise all behaviours are cleared.
        FacebookSdk.setIsDebugEnabled(sdkDebugEnabled)
        if (sdkDebugEnabled) {
            for (behavior in SocialSdkBehaviors.behaviors) {
                // Whenever GRAPH_API_DEBUG_INFO is on, the SDK adds GRAPH_API_DEBUG_WARNING as
                // well, under its set's lock.
                FacebookSdk.addLoggingBehavior(behavior)
            }
        } else {
            FacebookSdk.clearLoggingBehaviors()
        }
        val socialAppId = AppServiceLocator.config().facebookAppId()
        // A null app id leaves the SDK's id unchanged, but a non-null empty id fails the
        // precondition and throws.
        if (socialAppId != null) {
            Preconditions.requireNotEmpty(socialAppId, "applicationId")
            FacebookSdk.setApplicationId(socialAppId)
        }
        // The client token is set whether or not an app id was configured.
        FacebookSdk.setClientToken(AppServiceLocator.config().facebookClientToken())
    }

    /**
     * Called by the jobs library to get its configuration. It builds one worker factory per kind
     * of background work, each with its own repositories, and chains them in a DelegatingFactory
     * that becomes the configuration's worker factory. It reads AppServiceLocator, so it relies on
     * attachBaseContext having filled the locator.
     */
    final override fun workConfiguration(): JobsConfiguration {
        val reportsRepository = Managers.reportsRepository(this)
        val userManager = Managers.userManager(this)
        val pageLimit = PageLimit(20)
        val appConfig = AppServiceLocator.config()
        val apiClients = ApiClients
        // The account API comes from ServiceCreation and the saved-search and messages APIs from
        // the shared Retrofit client, while the geo API uses the separate geo Retrofit client
        // below.
        val accountApi: AccountApi = ServiceCreation.create(AccountApi::class.java, "create(...)")
        val accountSource = c_2(14, appConfig, accountApi)
        val accountRepository = AccountRepository(accountSource, 17)
        val searchRepository = Repositories.searchRepository(this, pageLimit)
        val notificationsRepository = com.google.android.gms.internal.measurement.s1_2.n(this, pageLimit)
        val savedSearchApi = ApiClients.retrofit().create(SavedSearchApi::class.java)
        val gson = GsonHolder.gson
        val responseParser = GsonResponseParser(gson)
        val savedSearchSource = SavedSearchRemoteSource(16, savedSearchApi, responseParser)
        val alertsStore = com.google.android.gms.internal.measurement.s1_2.m(this)
        val alertSettings = com.google.android.gms.internal.measurement.s1_2.l(this)
        val alertsSource = PairedSource(alertsStore, alertSettings)
        val messagesApi = ApiClients.retrofit().create(MessagesApi::class.java)
        val messagesSource = PairedSource(messagesApi, gson)
        val searchPreferences = RepositoryBuilders.searchPreferences(this)
        // Every repository the sync workers use is passed in here at construction, so the factory
        // needs no later lookups.
        val syncWorkerFactory = SyncWorkerFactory(
            userManager,
            accountRepository,
            searchRepository,
            notificationsRepository,
            savedSearchSource,
            alertsSource,
            messagesSource,
            searchPreferences
        )
        // The geo database is opened through the application registered in the locator, while the
        // key-value store below uses this instance.
        val application = AppServiceLocator.provider as FenroRixApplication
        val geoDao = DatabaseAccess.database(application).geoDao()
        val geoLocalSource = IndexedSource(geoDao, 21)
        val geoVersionApi = apiClients.geoRetrofit().create(GeoVersionApi::class.java)
        val geoRemoteSource = IndexedSource(geoVersionApi, 20)
        val geoRepository = CompositeHolder(5, geoLocalSource, geoRemoteSource)
        val remoteMapper = t1_2.v(application, PageLimit(20))
        val regionMapper = DefaultMapper()
        val localMapper = t1_2.s(application)
        val cacheMapper = t1_2.p(application)
        val provinceMapper = DefaultMapper()
        val cityMapper = DefaultMapper()
        val zoneMapper = DefaultMapper()
        // The geo dependencies are filled field by field; the worker factory below receives the
        // object only after every field is set.
        val geoDependencies = ZalreTixDependencies()
        geoDependencies.repository = geoRepository
        geoDependencies.remoteMapper = remoteMapper
        geoDependencies.regionMapper = regionMapper
        geoDependencies.localMapper = localMapper
        geoDependencies.cacheMapper = cacheMapper
        geoDependencies.provinceMapper = provinceMapper
        geoDependencies.cityMapper = cityMapper
        geoDependencies.zoneMapper = zoneMapper
        val keyValueStore = DatabaseAccess.database(this).keyValueStore()
        val geoWorkerFactory = TypedWorkerFactory(0, geoDependencies, keyValueStore)
        val contactsRepository = T1_2.s(this)
        val contactsWorkerFactory = TypedWorkerFactory(1, contactsRepository, reportsRepository)
        val messagingClient = MessagingEntry.messaging(MessagingEntry.defaultApp())
        val pushTokenWorkerFactory = PushTokenWorkerFactory(messagingClient, reportsRepository, userManager)
        val localAdsStore = Repositories.localAdsStore(this)
        val remoteAdsStore = Repositories.remoteAdsStore(this)
        val adsSyncRepository = AdsSyncRepository(localAdsStore, remoteAdsStore)
        val adsReportsRepository = Managers.reportsRepository(this)
        val adsWorkerFactory = TypedWorkerFactory(2, adsSyncRepository, adsReportsRepository)
        // Factories are added in this order: sync, geo, contacts, push token, ads, messaging.
        val delegatingFactory = DelegatingFactory()
        val factories = delegatingFactory.factories
        factories.add(syncWorkerFactory)
        factories.add(geoWorkerFactory)
        factories.add(contactsWorkerFactory)
        factories.add(pushTokenWorkerFactory)
        factories.add(adsWorkerFactory)
        // The messaging repository is looked up through a lambda, so the generated component is
        // only consulted when the factory invokes it, not while this configuration is built.
        factories.add(MessagingWorkerFactory({
            ((this as components.GeneratedComponentOwner).generatedComponent() as app.di.AppComponent2)
                .provideActivityOrchestratorProvider.get() as messaging.MessagingRepository
        }, reportsRepository, userManager))
        val configurationBuilder = ValueBuilder(5, 0.toByte())
        configurationBuilder.minimumLoggingLevel = 3
        configurationBuilder.workerFactory = delegatingFactory
        return JobsConfiguration(configurationBuilder)
    }

    /**
     * Called by the image library to build the app-wide image loader. Network calls go through a
     * dedicated HTTP client with 30-unit connect, read and write timeouts and header, Sentry and
     * logging interceptors. The loader gets a disk cache sized from the cache partition and a
     * memory cache. Each component is wrapped in lazyOf, so it is built here, up front.
     */
    final override fun newImageLoader(): ImageLoader {
        val imageLoaderBuilder = ComponentBuilder(this)
        val httpClientBuilder = HttpClientBuilder()
        httpClientBuilder.connectTimeoutMillis = InternalUtil.timeoutMillis(30L)
        httpClientBuilder.readTimeoutMillis = InternalUtil.timeoutMillis(30L)
        httpClientBuilder.writeTimeoutMillis = InternalUtil.timeoutMillis(30L)
        httpClientBuilder.addInterceptor(HeaderInterceptor(0))
        httpClientBuilder.addInterceptor(io.sentry.okhttp.SentryOkHttpInterceptor())
        httpClientBuilder.addInterceptor(ApiClients.loggingInterceptor())
        val httpClient = HttpClient(httpClientBuilder)
        imageLoaderBuilder.callFactory = lazyOf(httpClient)
        // Remove the cache directory left by the previous image library
        runCatching {
            val legacyCacheDir = File(applicationContext.cacheDir.path, "picasso-cache")
            if (legacyCacheDir.exists()) {
                legacyCacheDir.deleteRecursively()
            }
        }
        val cacheDir = File(applicationContext.cacheDir, "image-loader-cache")
        // The directory is created before StatFs reads it, because StatFs needs an existing path.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // 2% of the cache partition, kept between 5 MB and 50 MB
        var availableSize = runCatching {
            val statFs = StatFs(cacheDir.absolutePath)
            // For example, a 64 GB partition gives about 1.28 GB and is capped at 50 MB, while a
            // 128 MB partition gives about 2.56 MB and is raised to 5 MB. If StatFs throws, the
            // size falls back to 5 MB (5242880 bytes).
            statFs.blockCountLong * statFs.blockSizeLong / 50
        }.getOrElse { 5242880L }
        if (availableSize > 52428800L) {
            availableSize = 52428800L
        }
        // After the cap above, this raises small values to the 5 MB floor, so the result always
        // lies between 5 MB and 50 MB.
        val maxSizeBytes = if (availableSize >= 5242880L) availableSize else 5242880L
        val diskCacheBuilder = DiskCacheBuilder()
        diskCacheBuilder.directory = PathConversions.toPath(cacheDir)
        if (maxSizeBytes <= 0L) {
            throw IllegalArgumentException("size must be > 0.")
        }
        // The fraction is zeroed so the cache size comes only from the fixed byte limit set next.
        diskCacheBuilder.maxSizePercent = 0.0
        diskCacheBuilder.maxSizeBytes = maxSizeBytes
        val diskCache = diskCacheBuilder.build()
        imageLoaderBuilder.diskCache = lazyOf(diskCache)
        val memoryCacheBuilder = MemoryCacheBuilder(this)
        // Holds 2% (0.02) of whatever total the memory cache builder measures against.
        memoryCacheBuilder.maxSizePercent = 0.02
        val memoryCache = memoryCacheBuilder.build()
        imageLoaderBuilder.memoryCache = lazyOf(memoryCache)
        return imageLoaderBuilder.build()
    }

    /**
     * Runs for every activity because onCreate registers this application as its own lifecycle
     * callback. Gallery, image report, virtual tour and media screens are never locked. Other
     * screens are locked only when the lock_portrait resource is true and the activity implements
     * PortraitLockable.
     */
    final override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Lock eligible screens to portrait unless the theme or the window is floating
        if (activity !is GalleryActivity && activity !is ReportImageActivity &&
            activity !is VirtualTourActivity && activity !is MediaActivity &&
            resources.getBoolean(R.bool.lock_portrait) && activity is PortraitLockable
        ) {
            val array = activity.obtainStyledAttributes(AppTheme.ATTRS)
            // The boolean is read before recycle(), since the typed array cannot be used after it
            // is recycled.
            val isFloatingTheme = array.getBoolean(20, false)
            array.recycle()
            val isFloatingWindow = activity.window != null && activity.window.isFloating
            if (!isFloatingTheme && !isFloatingWindow) {
                // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                activity.requestedOrientation = 1
            }
        }
    }

    /**
     * Skipped when the b_2.r check passes. Otherwise the current language is applied again on
     * every configuration change, and each tracker gets the new font scale as a user property.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!b_2.r(this)) {
            LangHelper.applyLanguage(this, LangHelper.currentLanguage())
            val fontScale: Float = newConfig.fontScale
            val properties = mapOf("Font Scale" to fontScale)
            for (tracker in Trackers.trackers) {
                tracker.setUserProperties(properties)
            }
        }
    }

    /**
     * Skipped when the b_2.r check passes. The steps are ordered by dependency: the flags provider
     * is built before the flag source is read, the trackers are published before any user property
     * is sent, and Sentry options are ready before the integrations register. The flags provider
     * and the trackers are published in this step; the work scheduling, rating and notification
     * steps come last.
     */
    override fun onCreate() {
        super.onCreate()
        if (!b_2.r(this)) {
            mobileServicesProvider()
            val installReferrerStore = InstallReferrerStore(this)
            // Install-referrer data is fetched and stored before any other setup in this method.
            InstallReferrerHelper(this, installReferrerStore).fetch(null)
            AppServiceLocator.provider
            // The intent handler list is reset to empty on each start.
            IntentHandlers.handlers = emptyList()
            mobileServicesProvider()
            // Collection is switched on only when the flag is true; nothing here switches it off.
            if (AppServiceLocator.config().isFirebaseAnalyticsEnabled()) {
                FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
            }
            var featureFlagServices: List<FeatureFlagService> = emptyList()
            if (AppServiceLocator.config().isFeatureFlagsEnabled()) {
                val application = this as FenroRixApplication
                featureFlagServices = buildList {
                    if (AppServiceLocator.config().isGrowthBookEnabled()) {
                        val serviceFactory = application.growthBookFeatureFlagsServiceFactory
                        // When GrowthBook is enabled, its host, client key and project must all be
                        // configured; any null throws.
                        val host = AppServiceLocator.config().growthBookHost()!!
                        val clientKey = AppServiceLocator.config().growthBookClientKey()!!
                        val project = AppServiceLocator.config().growthBookProject()!!
                        // Only the part before the first hyphen is kept, so "5.2.1-beta" becomes
                        // "5.2.1"; a version without a hyphen is kept whole.
                        val versionPrefix = AppServiceLocator.config().versionName().split("-").first()
                        val attributesProvider = AttributesProvider(application, 0)
                        val settings = GrowthBookSettings(host, clientKey, project, versionPrefix, attributesProvider)
                        val flagsClient = serviceFactory.component.singletonComponent.httpClientProvider.get() as FlagsHttpClient
                        add(GrowthBookFeatureFlagsService(flagsClient, settings))
                    }
                    if (AppServiceLocator.config().isFenroRixBrand()) {
                        add(LuxuryFeatureFlagsService(application))
                    }
                }
            }
            val flagDefaults = FlagDefaults(16)
            // The provider is built before any fetch starts, holding the services and the
            // defaults. With flags disabled it gets an empty service list and answers from the
            // defaults.
            _appFlagsProvider = AppFlagsProvider(featureFlagServices, flagDefaults)
            for (service in featureFlagServices) {
                service.fetch(FlagsLoadedCallback(27), FlagsErrorCallback(28))
            }
            // Reads the flag source just built above, through the locator's application; the
            // lifecycle observer is added only when either check on it is true.
            if ((AppServiceLocator.provider._appFlagsProvider.flagSource as c_2).e() ||
                (AppServiceLocator.provider._appFlagsProvider.flagSource as c_2).a()
            ) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
            }
            AppServiceLocator.config()
            val registeredTrackers = (AppServiceLocator.provider as FenroRixApplication).trackerRegistry().trackers
            val trackerApplication = AppServiceLocator.provider as FenroRixApplication
            // Trackers from the registry are followed by up to three optional ones: Firebase,
            // marketing and, for that brand, the luxury tracker. Disabled ones are null and
            // filtered out, and the result is made immutable.
            Trackers.trackers = InternalUtil.toImmutableList(
                registeredTrackers + arrayOf<Tracker?>(
                    if (AppServiceLocator.config().isFirebaseTrackerEnabled()) trackerApplication.analyticsTracker else null,
                    if (AppServiceLocator.config().isMarketingTrackerEnabled()) trackerApplication.marketingTracker() else null,
                    if (AppServiceLocator.config().isFenroRixBrand() && AppServiceLocator.config().isLuxuryTrackerEnabled()) {
                        LuxuryTracker(trackerApplication)
                    } else {
                        null
                    }
                ).filterNotNull()
            )
            // The analytics manager hands each event on to the trackers that take user-level calls.
            AnalyticsManager.trackers = Trackers.trackers.filterIsInstance<UserAnalyticsTracker>()
            AppServiceLocator.appScope()
            Preloader.preload(this, 2)
            // The environment shares the locator's application scope.
            EnvironmentHolder.scope = AppServiceLocator.appScope()
            val samplerConfig = AppServiceLocator.config()
            val appFlags = AppServiceLocator.provider._appFlagsProvider
            if (AppServiceLocator.config().isSentryEnabled() && Managers.isNotBlank(AppServiceLocator.config().sentryDsn())) {
                val hub = io.sentry.I_2.a
                val options = hub.k()
                val logger = options.logger
                options.setTracesSampler(TracesSamplerFactory(5, samplerConfig, appFlags))
                val loadClass = O_2()
                val classAvailability = loadClass.b
                // Fragment tracking is added only when both the fragment callback class and the
                // Sentry fragment integration class can be loaded.
                val fragmentIntegrationAvailable =
                    classAvailability.isAvailable(options, "androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks") &&
                        classAvailability.isAvailable(options, "io.sentry.android.fragment.FragmentLifecycleIntegration")
                val buildInfoProvider = io.sentry.android.core.BuildInfoProvider(logger)
                val androidOptions = options as SentryAndroidOptions
                val framesTracker = io.sentry.android.core.ActivityFramesTracker(loadClass, androidOptions)
                val activityLifecycleIntegration = ActivityLifecycleIntegration(this, buildInfoProvider, framesTracker)
                options.addIntegration(activityLifecycleIntegration)
                // Each integration is added to the options and registered with the hub right away,
                // since Sentry was already initialised in attachBaseContext.
                activityLifecycleIntegration.register(hub, options)
                if (fragmentIntegrationAvailable) {
                    val fragmentLifecycleIntegration = FragmentLifecycleIntegration(this, true, true)
                    options.addIntegration(fragmentLifecycleIntegration)
                    fragmentLifecycleIntegration.register(hub, options)
                }
                val userInteractionIntegration = UserInteractionIntegration(this, loadClass)
                options.addIntegration(userInteractionIntegration)
                userInteractionIntegration.register(hub, options)
                options.addIntegration(CurrentActivityIntegration(this))
            }
            if (AppServiceLocator.config().isCrashlyticsEnabled()) {
                AppServiceLocator.ensureProvider()
                AppServiceLocator.config()
                // Registered apps are copied under the registry lock so the list can be checked
                // without holding it.
                val apps = synchronized(AppRegistry.lock) {
                    ArrayList(AppRegistry.instances.values)
                }
                // Crash reporting is enabled only when at least one app is registered; otherwise
                // CrashReporter.enabled is left unchanged.
                if (apps.isNotEmpty()) {
                    val core = CrashReportingEntry.getInstance().core
                    val enabled: Boolean = true
                    val dataCollection = core.dataCollection
                    // Under the data-collection lock, the manifest setting is bypassed, the
                    // override is set to true and the choice is persisted to preferences.
                    synchronized(dataCollection) {
                        dataCollection.usingManifestSetting = false
                        dataCollection.enabledOverride = enabled
                        val editor = (dataCollection.preferences as SharedPreferences).edit()
                        editor.putBoolean("firebase_crashlytics_collection_enabled", true)
                        editor.apply()
                        // If collection is now enabled, a pending data-collection task is
                        // completed once so anything waiting on it can proceed. If it is not
                        // enabled and the task had already been completed, the task is replaced
                        // with a new pending one.
                        synchronized(dataCollection.taskLock) {
                            if (dataCollection.isCollectionEnabled()) {
                                if (!dataCollection.taskResolved) {
                                    (dataCollection.dataCollectionTask as TaskSource).trySetResult(null)
                                    dataCollection.taskResolved = true
                                }
                            } else if (dataCollection.taskResolved) {
                                dataCollection.dataCollectionTask = TaskSource()
                                dataCollection.taskResolved = false
                            }
                        }
                    }
                    CrashReporter.enabled = true
                }
                Logger.debug("BaseApplication", "initCrashlytics")
            }
            NetworkMonitor.register(this, false)
            Logger.debug("UserAgent", "initUserAgent")
            val userAgent = StringBuilder("WSCommand3<Furious>")
            // After the fixed prefix, a release build on a 1080×2400 phone at density 2.75 adds
            // "|REL|PRD|1080,2400,2.75|", then the version, "|ANDROID|", manufacturer and model,
            // the OS release, "|PHO" and a fixed suffix.
            if (Logger.debugMode.value) {
                userAgent.append("|DBG|DEV")
            } else {
                userAgent.append("|REL|PRD")
            }
            val displayMetrics = resources.displayMetrics
            userAgent.append("|")
            userAgent.append(displayMetrics.widthPixels)
            userAgent.append(",")
            userAgent.append(displayMetrics.heightPixels)
            userAgent.append(",")
            userAgent.append(displayMetrics.density)
            val versionName: String? = try {
                val packageManager = packageManager
                val packageName = packageName
                // API 33 (TIRAMISU) and later use the PackageInfoFlags overload; older versions
                // use the int-flags call.
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                } else {
                    packageManager.getPackageInfo(packageName, 0L.toInt())
                }
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.error("UserAgent", e)
                ""
            }
            userAgent.append("|").append(versionName).append("|ANDROID|")
            val manufacturer = TextFormat.capitalize(Build.MANUFACTURER)
            val model = TextFormat.capitalize(Build.MODEL)
            userAgent.append(manufacturer)
            userAgent.append(" ").append(model).append("|")
            userAgent.append(Build.VERSION.RELEASE)
            // Large or bigger screens are reported as tablets
            if ((resources.configuration.screenLayout and 0xf) >= 3) {
                userAgent.append("|TAB")
            } else {
                userAgent.append("|PHO")
            }
            UserAgentHolder.userAgent = userAgent.append("|2.0-01/09/2016-16:40|0|0").toString()
            val userManager = Managers.userManager(this)
            val settingsStore = DatabaseAccess.settingsStore(this)
            Logger.debug("CurrencyHelper", "initCurrency")
            val currencies = CurrencyHelper.currencies
            val currencyLabels = resources.getStringArray(R.array.currency_labels)
            val currencyCodes = resources.getStringArray(R.array.currency_codes)
            // Codes and labels are paired by position; the longer array's extra entries are
            // dropped.
            val currencyOptions = currencyCodes.zip(currencyLabels).map { (code, label) ->
                CurrencyOption(code!!, label)
            }
            currencies.addAll(currencyOptions)
            CurrencyHelper.userManager = userManager
            val currency = userManager.currentUser()?.currency()
            // The default currency is set only when the current user has none, or when there is no
            // current user.
            if (currency == null || currency.isEmpty()) {
                CurrencyHelper.setCurrency(CurrencyHelper.defaultCurrency())
            }
            Logger.debug("MeasureHelper", "initMeasurement")
            val measureUnits = MeasureHelper.units
            val measureKeys = resources.getStringArray(R.array.measure_keys)
            val measureLabels = resources.getStringArray(R.array.measure_labels)
            // putAll overwrites labels for keys already present and adds new ones.
            measureUnits.putAll(measureKeys.zip(measureLabels).toMap())
            MeasureHelper.userManager = userManager
            val measureUnit = userManager.currentUser()?.measurementUnit()
            // Like the currency, the default unit is applied only when the user has none, or when
            // there is no current user.
            if (measureUnit == null || measureUnit.isEmpty()) {
                MeasureHelper.setUnit(MeasureHelper.defaultUnit())
            }
            ThemeHelper.preferences = PreferencesBinding(settingsStore, 21)
            AppServiceLocator.provider
            // The theme store is bound before the system-default theme mode is applied.
            ThemeHelper.apply(this, ThemeMode.SYSTEM)
            val fontScale: Float = ContextExtensions.configuration(this).fontScale
            val fontScaleProperties = mapOf("Font Scale" to fontScale)
            // Font scale and login state are sent as two separate property maps to every tracker;
            // the login value may be null.
            for (tracker in Trackers.trackers) {
                tracker.setUserProperties(fontScaleProperties)
            }
            val isUserLogged: Boolean? = userManager.isLogged()
            val loginProperties = mapOf("Is User Logged" to isUserLogged)
            for (tracker in Trackers.trackers) {
                tracker.setUserProperties(loginProperties)
            }
            // enableDefaults is followed by allowThreadDiskWrites, which lets disk writes on the
            // current thread through. setVmPolicy then replaces the VM policy with leak detection
            // that only logs.
            if (AppServiceLocator.config().isStrictModeEnabled()) {
                Logger.debug("BaseApplication", "initStrictMode")
                StrictMode.enableDefaults()
                StrictMode.allowThreadDiskWrites()
                StrictMode.setVmPolicy(
                    StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                        .detectLeakedClosableObjects().detectActivityLeaks().penaltyLog().build()
                )
            }
            // Registering this application as its own callback is what makes onActivityCreated run
            // for each activity.
            registerActivityLifecycleCallbacks(this)
            // Work is scheduled unless this is the first start and the configuration requires
            // first-start setup. For example, a first start with setup required schedules nothing,
            // while any later start schedules.
            if (!c_2(this).C().getBoolean("first_start", true) || !AppServiceLocator.config().requiresFirstStartSetup()) {
                AppServiceLocator.scheduleBackgroundWork()
            }
            // On a first start with search conversion enabled, a one-time ConvertSearchesWorker
            // request is enqueued carrying the search version as input.
            if (c_2(this).C().getBoolean("first_start", true) && AppServiceLocator.config().isSearchConversionEnabled()) {
                val workScheduler = WorkSchedulerImpl.getInstance(this)
                val searchVersion = AppServiceLocator.config().searchVersion()
                val contentUriTriggers = LinkedHashSet<Any>()
                val networkRequest = NetworkRequestHolder(null)
                val constraints = WorkConstraints(
                    networkRequest, 2, false, false, false, false, -1L, -1L, contentUriTriggers.toSet()
                )
                val requestBuilder = OneTimeRequestBuilder(ConvertSearchesWorker::class.java)
                val searchVersionEntry = "search_version" to searchVersion
                val inputDataBuilder = WorkDataBuilder(0)
                inputDataBuilder.put(searchVersionEntry.second, searchVersionEntry.first)
                val inputData = inputDataBuilder.build()
                (requestBuilder.workSpec as WorkSpec).input = inputData
                requestBuilder.setRequestPolicy(1)
                (requestBuilder.workSpec as WorkSpec).constraints = constraints
                workScheduler.enqueue(requestBuilder.build())
            }
            AppServiceLocator.ensureProvider()
            // The first-launch date is written once, when none is stored yet (0).
            if (RatingPreferences.preferences(this).getLong(RatingPreferences.key("date_first_launch"), 0L) == 0L) {
                val currentTimeMillis = System.currentTimeMillis()
                val editor = RatingPreferences.preferences(this).edit()
                editor.putLong(RatingPreferences.key("date_first_launch"), currentTimeMillis)
                editor.apply()
            }
            val crashedVersionCode = RatingPreferences.preferences(this)
                .getInt(RatingPreferences.key("version_code_when_app_crashed"), 0)
            // No stored crash version reads as 0, so a positive version code clears the key. If
            // version 42 is stored and the app is still 42 and crashed last run, the launch date
            // is reset to now and 42 is stored again. If the app is now 43, the key is removed.
            if (AppServiceLocator.config().versionCode() > crashedVersionCode) {
                val editor = RatingPreferences.preferences(this).edit()
                editor.remove(RatingPreferences.key("version_code_when_app_crashed"))
                editor.apply()
            } else if (AppServiceLocator.config().isCrashlyticsEnabled() && CrashReportingEntry.getInstance().core.crashedLastRun) {
                val currentTimeMillis = System.currentTimeMillis()
                val editor = RatingPreferences.preferences(this).edit()
                editor.putLong(RatingPreferences.key("date_first_launch"), currentTimeMillis)
                editor.apply()
                val versionCode = AppServiceLocator.config().versionCode()
                val crashEditor = RatingPreferences.preferences(this).edit()
                crashEditor.putInt(RatingPreferences.key("version_code_when_app_crashed"), versionCode)
                crashEditor.apply()
            }
            val currentUser = userManager.currentUser()
            // Trackers get the user and agent only when a current user exists.
            if (currentUser != null) {
                val agent = userManager.currentAgent()
                for (tracker in Trackers.trackers) {
                    tracker.setUser(currentUser, agent)
                }
            }
            if (AppServiceLocator.config().isPushNotificationsEnabled()) {
                val sdkInt = Build.VERSION.SDK_INT
                // Notification channels exist only from API 26 (Android O), so both channel steps
                // are skipped on older versions.
                if (sdkInt >= 26) {
                    val manager = getSystemService("notification") as NotificationManager
                    // The legacy channel is deleted only when it is present.
                    if (NotificationChannels.legacyChannel(manager) != null) {
                        NotificationChannels.deleteLegacyChannel(manager)
                    }
                }
                if (sdkInt >= 26) {
                    val manager = getSystemService("notification") as NotificationManager
                    // The default channel is created only once; an existing channel is left
                    // unchanged.
                    if (NotificationChannels.defaultChannel(manager) == null) {
                        val channelName = getString(R.string.base_application_channel_name)
                        io.sentry.android.core.A_2.m()
                        val channel = NotificationChannels.createDefaultChannel(channelName)
                        NotificationChannels.applyLightSettings(channel)
                        NotificationChannels.applyVibrationSettings(channel)
                        NotificationChannels.applyBadgeSettings(channel)
                        // getIdentifier returns 0 when the raw resource does not exist, so the
                        // channel keeps its default sound in that case.
                        val soundId = resources.getIdentifier("alert_sound", "raw", packageName).takeIf { it != 0 }
                        if (soundId != null) {
                            // 4 is AudioAttributes.CONTENT_TYPE_SONIFICATION and 5 is
                            // USAGE_NOTIFICATION.
                            val attributes = AudioAttributes.Builder().setContentType(4).setUsage(5).build()
                            channel.setSound(Uri.parse("android.resource://" + packageName + "/" + soundId), attributes)
                        }
                        manager.createNotificationChannel(channel)
                    }
                }
            }
        }
    }

    /**
     * Reads the lateinit provider before registering, so registering a callback before
     * attachBaseContext has set it throws.
     */
    final override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        mobileServicesProvider()
        super.registerActivityLifecycleCallbacks(callback)
    }

    final override fun onActivityDestroyed(activity: Activity) {
    }

    final override fun onActivityPaused(activity: Activity) {
    }

    final override fun onActivityResumed(activity: Activity) {
    }

    final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    final override fun onActivityStarted(activity: Activity) {
    }

    final override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        /**
         * Flag bits every application starts with. Flag providers read it before they register
         * their listeners, so that the application class is initialised first.
         */
        @JvmField
        val defaultFlags: Int = 0
    }
}
