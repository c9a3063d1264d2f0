package app.di

import android.content.ContentResolver
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.CoreModule
import it.mivenia.android.database.MiveniaDb
import kotlinx.serialization.json.Json
import modules.UtilsModule

// The names SwitchingProvider reads from the application component. Each provider is the
// component's provider of the same binding id (the ids follow the order in which the bindings
// first ask for one another), so a provider and the id SwitchingProvider builds from it agree.

/** The module holding the application. */
val AppComponent2.applicationContextModule: ApplicationModule
    get() = appModule

/** The core module; its value class is the one the component keeps as restModule. */
val AppComponent2.coreModule: CoreModule
    get() = restModule

/** The module of the Facebook SDK bindings, kept by the component as its utilities module. */
val AppComponent2.facebookModule: UtilsModule
    get() = utilsModule

/** The app database, as the component provides it. */
fun AppComponent2.database(): MiveniaDb = provideDatabase()

/** The application's content resolver. */
fun AppComponent2.contentResolver(): ContentResolver = provideContentResolver()

/** The shared kotlinx Json (binding id 3). */
fun AppComponent2.jsonParser(): Json = jsonProvider.get() as Json

/** The dispatchers repositories run their work on. */
fun AppComponent2.schedulers(): Schedulers = Schedulers()

/** The application's WorkManager, which runs the background work. */
fun AppComponent2.workScheduler(): WorkManager = WorkManager.getInstance(appModule.application)

/** Where failures are reported. */
fun AppComponent2.crashReporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

/** Binding id 2. */
val AppComponent2.keyValueStoreProvider: javax.inject.Provider<Any>
    get() = provideDatabaseProvider

/** Binding id 3. */
val AppComponent2.jsonProvider: javax.inject.Provider<Any>
    get() = provideSessionHelperProvider

/** Binding id 5. */
val AppComponent2.consentRepositoryProvider: javax.inject.Provider<Any>
    get() = provideRepositoryProvider

/** Binding id 6. */
val AppComponent2.analyticsSessionProvider: javax.inject.Provider<Any>
    get() = provideAnalyticsProvider

/** Binding id 7. */
val AppComponent2.screenTrackerProvider: javax.inject.Provider<Any>
    get() = provideConfig2Provider

/** Binding id 8. */
val AppComponent2.eventTrackerProvider: javax.inject.Provider<Any>
    get() = provideLanguageRepositoryProvider

/** Binding id 9. */
val AppComponent2.logRepositoryProvider: javax.inject.Provider<Any>
    get() = provideSessionRepositoryGatewayProvider

/** Binding id 10. */
val AppComponent2.logServiceProvider: javax.inject.Provider<Any>
    get() = provideSyncServiceProvider

/** Binding id 12. */
val AppComponent2.accountRepositoryProvider: javax.inject.Provider<Any>
    get() = onRequestConnectLocation2Provider

/** Binding id 13. */
val AppComponent2.accountStorageProvider: javax.inject.Provider<Any>
    get() = providePresentationServiceProvider

/** Binding id 14. */
val AppComponent2.gsonProvider: javax.inject.Provider<Any>
    get() = provideGsonProvider

/** Binding id 15. */
val AppComponent2.timeProviderProvider: javax.inject.Provider<Any>
    get() = provideServiceLocatorProvider

/** Binding id 18. */
val AppComponent2.servicesClientProvider: javax.inject.Provider<Any>
    get() = provideAppPreferencesProvider

/** Binding id 19. */
val AppComponent2.imageRepositoryProvider: javax.inject.Provider<Any>
    get() = provideImageServiceProvider

/** Binding id 22. */
val AppComponent2.contactStoreProvider: javax.inject.Provider<Any>
    get() = provideDeviceInfoServiceProvider

/** Binding id 24. */
val AppComponent2.leadsServicesClientProvider: javax.inject.Provider<Any>
    get() = provideRemoteSearchRepositoryProvider

/** Binding id 26. */
val AppComponent2.userSearchManagerProvider: javax.inject.Provider<Any>
    get() = provideActionHandlerProvider

/** Binding id 27. */
val AppComponent2.propertySourceProvider: javax.inject.Provider<Any>
    get() = provideLaunchModeRepositoryProvider

/** Binding id 28. */
val AppComponent2.searchHistoryRepositoryProvider: javax.inject.Provider<Any>
    get() = provideRemoteCategoryRepositoryProvider

/** Binding id 29. */
val AppComponent2.userHistoryManagerProvider: javax.inject.Provider<Any>
    get() = provideMicroRepositoryProvider

/** Binding id 30. */
val AppComponent2.connectivityCheckerProvider: javax.inject.Provider<Any>
    get() = provideQueryServiceProvider

/** Binding id 31. */
val AppComponent2.adSearchRepositoryProvider: javax.inject.Provider<Any>
    get() = provideUserWriteServiceProvider

/** Binding id 32. */
val AppComponent2.adSearchApiProvider: javax.inject.Provider<Any>
    get() = provideViewPagerIndicatorProvider

/** Binding id 33. */
val AppComponent2.adDetailsApiProvider: javax.inject.Provider<Any>
    get() = provideSavedSearchesProvider

/** Binding id 34. */
val AppComponent2.userNotificationManagerProvider: javax.inject.Provider<Any>
    get() = provideValidationEngineProvider

/** Binding id 35. */
val AppComponent2.servicesConnectorProvider: javax.inject.Provider<Any>
    get() = provideBookmarkMapperProvider

/** Binding id 36. */
val AppComponent2.recentlyViewedStoreProvider: javax.inject.Provider<Any>
    get() = provideAdStatusMapperProvider

/** Binding id 37. */
val AppComponent2.adStatsRepositoryProvider: javax.inject.Provider<Any>
    get() = provideAdLocationCacheProvider

/** Binding id 38. */
val AppComponent2.adStatsApiProvider: javax.inject.Provider<Any>
    get() = provideAdRepositoryManagerProvider

/** Binding id 39. */
val AppComponent2.favoriteLocalDataSourceProvider: javax.inject.Provider<Any>
    get() = provideCandidateServiceProvider

/** Binding id 40. */
val AppComponent2.adRepositoryLazyProvider: javax.inject.Provider<Any>
    get() = provideRetrofitApiServiceV2Provider

/** Binding id 44. */
val AppComponent2.messagingRemoteSourceProvider: javax.inject.Provider<Any>
    get() = provideSessionLifecycleSetterProvider

/** Binding id 45. */
val AppComponent2.chatApiProvider: javax.inject.Provider<Any>
    get() = provideCollectionUtilsProvider

/** Binding id 49. */
val AppComponent2.notificationLocalSourceProvider: javax.inject.Provider<Any>
    get() = provideCreatePersonalAdsLoaderProvider

/** Binding id 50. */
val AppComponent2.notificationRemoteSourceProvider: javax.inject.Provider<Any>
    get() = provideSearchResultRepositoryProvider

/** Binding id 51. */
val AppComponent2.notificationSettingsProvider: javax.inject.Provider<Any>
    get() = provideLogoutProvider

/** Binding id 53. */
val AppComponent2.userSessionCounterProvider: javax.inject.Provider<Any>
    get() = provideActivityNavigationServiceProvider

/** Binding id 54. */
val AppComponent2.runtimeEnvironmentProvider: javax.inject.Provider<Any>
    get() = provideCacheCleaningServiceProvider

/** Binding id 55. */
val AppComponent2.facebookSdkManagerProvider: javax.inject.Provider<Any>
    get() = provideSearchResultsRepositoryProvider

/** Binding id 56. */
val AppComponent2.userRatingManagerProvider: javax.inject.Provider<Any>
    get() = provideCallManagerProvider

/** Binding id 58. */
val AppComponent2.assetDataSourceProvider: javax.inject.Provider<Any>
    get() = provideDetailFetchServiceProvider

/** Binding id 60. */
val AppComponent2.alertLocalDataSourceProvider: javax.inject.Provider<Any>
    get() = provideDetailCacheReadServiceProvider

/** Binding id 61. */
val AppComponent2.alertRemoteDataSourceProvider: javax.inject.Provider<Any>
    get() = provideSearchCacheServiceProvider

/** Binding id 62. */
val AppComponent2.alertApiProvider: javax.inject.Provider<Any>
    get() = provideDetailCacheServiceApiProvider

/** Binding id 64. */
val AppComponent2.currencyRepositoryProvider: javax.inject.Provider<Any>
    get() = provideRequestTypeRepositoryProvider

/** Binding id 65. */
val AppComponent2.currencyApiProvider: javax.inject.Provider<Any>
    get() = provideSearchReadPerformerProvider

/** Binding id 66. */
val AppComponent2.currencyCacheProvider: javax.inject.Provider<Any>
    get() = provideSearchServiceApiProvider

/** Binding id 68. */
val AppComponent2.featureRepositoryProvider: javax.inject.Provider<Any>
    get() = provideBookmarkReadPerformerProvider

/** Binding id 69. */
val AppComponent2.featureSourceProvider: javax.inject.Provider<Any>
    get() = provideSearchBookmarkOrchestratorProvider

/** Binding id 70. */
val AppComponent2.preferencesRepositoryProvider: javax.inject.Provider<Any>
    get() = provideApiServiceFactoryProvider

/** Binding id 71. */
val AppComponent2.preferencesStoreProvider: javax.inject.Provider<Any>
    get() = provideProjectDocCsvWriterProvider

/** Binding id 74. */
val AppComponent2.favoriteRemoteDataSourceProvider: javax.inject.Provider<Any>
    get() = provideClearSessionDataProvider

/** Binding id 75. */
val AppComponent2.favoriteApiProvider: javax.inject.Provider<Any>
    get() = provideSetShouldRefreshSessionProvider
