package di

import android.app.Application
import android.content.Context
import app.login2.UserManager
import app.monitoring.ErrorReporter
import app.monitoring.ReporterFactory
import com.google.gson.Gson
import dagger.internal.Provider
import geodata.GeoRepository
import kotlinx.serialization.json.Json
import preferences.SharedPreferencesStore
import recentlocations.RecentLocationsRepository
import searchdata.SearchRepository
import settings.RemoteSettings
import tracking.EventTracker

/**
 * The application-wide instances the screens' view model factories read, each built once on
 * first use from the application of [applicationModule].
 */
class SingletonComponent(@JvmField val applicationModule: ApplicationModule) {

    /** Holds the running [application]. */
    class ApplicationModule(@JvmField val application: Application)

    private val context: Context
        get() = applicationModule.application

    private val tracker: EventTracker by lazy { EventTracker() }
    private val preferences: SharedPreferencesStore by lazy {
        SharedPreferencesStore(context.getSharedPreferences("preferences", Context.MODE_PRIVATE), Json, Gson())
    }
    private val remoteSettings: RemoteSettings by lazy { RemoteSettings(context) }
    private val searchRepository: SearchRepository by lazy { SearchRepository(context) }
    private val userRepository: UserManager by lazy { UserManager(context.applicationContext) }
    private val renveLio: renvelio.RenveLioRepository by lazy { repositories.Repositories.remoteAdsStore(context) }
    private val geoRepository: GeoRepository by lazy { GeoRepository(context) }
    private val recentLocations: RecentLocationsRepository by lazy { RecentLocationsRepository(context) }
    private val accountInteractor: account.AccountInteractor by lazy { account.AccountInteractor(userRepository) }

    @JvmField val trackerProvider: Provider<Any> = Provider<Any> { tracker }
    @JvmField val preferencesProvider: Provider<Any> = Provider<Any> { preferences }
    @JvmField val remoteSettingsProvider: Provider<Any> = Provider<Any> { remoteSettings }
    @JvmField val searchRepositoryProvider: Provider<Any> = Provider<Any> { searchRepository }
    @JvmField val userRepositoryProvider: Provider<Any> = Provider<Any> { userRepository }
    @JvmField val renveLioProvider: Provider<Any> = Provider<Any> { renveLio }
    @JvmField val geoRepositoryProvider: Provider<Any> = Provider<Any> { geoRepository }
    @JvmField val recentLocationsProvider: Provider<Any> = Provider<Any> { recentLocations }

    /** The ads repository of the application's graph ([app.di.AppComponent2]), built there on first use. */
    @JvmField val adRepositoryProvider: Provider<Any> = Provider<Any> {
        ((context.applicationContext as components.GeneratedComponentOwner).generatedComponent() as app.di.AppComponent2)
            .provideRankingFetchServiceProvider.get()
    }

    /** Tells the search lists which dispatcher maps their results (kind 20, as the repositories take it). */
    fun searchMapper(): app.delegate.BatchSizer = app.delegate.BatchSizer(20)

    /** A reporter for the errors the screens catch and handle. */
    fun reporter(): ErrorReporter = ReporterFactory.create(context)

    /** The signed-in account's store, which the login and privacy screens read. */
    fun loginRepository(): UserManager = userRepository

    /** The account actions of the signed-in user. */
    fun accountInteractor(): account.AccountInteractor = accountInteractor
}
