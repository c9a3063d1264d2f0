package app.home

import android.app.Application
import android.content.Context
import app.account.IdUseCase
import app.account.UserLogoutUseCase
import app.ads.presentation.LocalUserData
import app.ads.presentation.UserAdsRepository
import app.ads.presentation.UserRowsDao
import app.delegate.BatchSizer
import app.di.Schedulers
import app.di.getInstance
import app.locality.recent.RecentLocalityStore
import cache.CacheStorage
import com.google.gson.Gson
import contactrequest.ContactRequestRepository
import dagger.internal.Provider
import it.mivenia.android.database.MiveniaDb
import services.PlayServicesClient
import sensor.BundleUtils
import sync.SyncManager

/**
 * The graph the home screen's view model reads its collaborators from ([CountrySwitchLambda]):
 * the [viewModelComponent] reaches the application-wide instances, built once on first use from
 * [application].
 */
class HomeComponent(application: Application) {

    /** The application-wide instances, shared by the view model and the retained scope. */
    private val singletons = Singletons(application)

    /** The scope of the home view model. */
    val viewModelComponent = ViewModelScope(singletons, RetainedScope(singletons))

    /** The scope of one view model: the [singletonComponent] and the [retainedComponent]. */
    class ViewModelScope(
        @JvmField val singletonComponent: Singletons,
        @JvmField val retainedComponent: RetainedScope,
    )

    /** The scope kept across configuration changes, reaching the same [singletonComponent]. */
    class RetainedScope(@JvmField val singletonComponent: Singletons)

    /** Holds the running application's context. */
    class ApplicationContextModule(@JvmField val applicationContext: Context)

    /** The application-wide instances, each built once on first use from [application]. */
    class Singletons(application: Application) {

        @JvmField val applicationContextModule = ApplicationContextModule(application)

        private val context: Context
            get() = applicationContextModule.applicationContext

        private val database: MiveniaDb by lazy { MiveniaDb.getInstance(context) }

        private val logout: IdUseCase by lazy {
            UserLogoutUseCase(
                Schedulers(),
                null,
                BundleUtils.createSyncScheduler(context),
                app.login2.UserManager(context),
                app.account.SessionRequestRunner(
                    app.helpers.ApiClients.getRetrofit().create(accountapi.AccountApi::class.java),
                    io.sentry.internal.debugmeta.c_2(context),
                ),
                context.contentResolver,
                app.account.DevicePushManager(context),
                emptyList(),
            )
        }

        private val syncManager: SyncManager by lazy {
            SyncManager(
                PlayServicesClient(context),
                ContactRequestRepository(database.getContactDao(), Schedulers(), context.contentResolver, Gson()),
            )
        }

        private val cacheStorage: CacheStorage by lazy { CacheStorage(context) }

        private val recentLocalities: RecentLocalityStore by lazy { RecentLocalityStore(context, BatchSizer(20)) }

        /** The user's logout. */
        @JvmField val idUseCaseProvider: Provider<IdUseCase> = Provider { logout }

        /** The syncs a reset of the user's data cancels. */
        @JvmField val trackerProvider: Provider<SyncManager> = Provider { syncManager }

        /** The file cache of the images (the gallery's), which a reset clears. */
        @JvmField val galleryProvider: Provider<CacheStorage> = Provider { cacheStorage }

        /** The recently searched places, which a reset forgets. */
        @JvmField val taggingProvider: Provider<RecentLocalityStore> = Provider { recentLocalities }

        /** The user's stored ads. */
        fun adsRepository(): UserAdsRepository =
            UserAdsRepository(UserAdsRepository.LocalSource(UserRowsDao.ads(database)))

        /** The app's local data. */
        fun userRepository(): LocalUserData = LocalUserData(LocalUserData.Database(database))
    }

    companion object {
        private val components = java.util.WeakHashMap<Application, HomeComponent>()

        /** The component of [application], built on first use. */
        @JvmStatic
        fun of(application: Application): HomeComponent = synchronized(components) {
            components.getOrPut(application) { HomeComponent(application) }
        }
    }
}

/** The graph of the view model's application, see [HomeComponent]. */
val HomeViewModel.component: HomeComponent
    get() = HomeComponent.of(application)
