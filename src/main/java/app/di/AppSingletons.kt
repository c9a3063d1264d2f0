package app.di

import android.content.Context
import app.analytics2.AnalyticsManager
import app.login2.UserManager
import app.messaging.MessagingServices
import app.storage.CollectionsStore
import app.user.repository.MessagingRepositoryImpl
import components.GeneratedComponentOwner
import dagger.internal.Provider
import repositories.Repositories as AppRepositories

/**
 * The application-wide instances the view model factories read, each built once on first use
 * from the application of [applicationModule].
 */
class AppSingletons(@JvmField val applicationModule: ApplicationModule) {

    private val context: Context
        get() = applicationModule.application as Context

    /** The saved-ads collections, on the device and on the server. */
    private val renveLioRepository: app.continuations.RenveLioRepository by lazy { AppRepositories.remoteAdsStore(context) }

    @JvmField
    val renveLioRepositoryProvider: Provider<Any> = Provider<Any> { renveLioRepository }

    /** The ads saved in the collections, on the device and on the server. */
    private val pageRepository: app.continuations.PageRepository by lazy { AppRepositories.localAdsStore(context) }

    @JvmField
    val pageRepositoryProvider: Provider<Any> = Provider<Any> { pageRepository }

    private val messagingRepository: MessagingRepositoryImpl by lazy { MessagingServices.create(MessagingServices.defaultConfig()) }

    /** The messaging service of the app. */
    fun messagingService(): MessagingRepositoryImpl = messagingRepository

    private val collectionsStore = CollectionsStore()

    /** The collections each ad was last put in, shared by the collection sheets. */
    @JvmField
    val collectionsStoreProvider: Provider<Any> = Provider<Any> { collectionsStore }

    /** The search environments the deeplink screen runs its searches in; the application component's instance. */
    @JvmField
    val analyticsClientProvider: Provider<Any> = Provider<Any> {
        ((context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2)
            .provideSearchLocatorProvider.get()
    }

    /** Resolves the site's web links into in-app screens: the URL resolver web service, with the saved searches' mapping and the recent localities. */
    private val urlResolverRepository: resolver.UrlResolverRepository by lazy { urlResolver(context) }

    @JvmField
    val urlResolverRepositoryProvider: Provider<Any> = Provider<Any> { urlResolverRepository }

    /** The app's analytics manager. */
    fun analyticsManager(): AnalyticsManager = AnalyticsManager.instance

    /** The signed-in account, read through the app's user table. */
    fun accountRepository(): UserManager = UserManager(context.applicationContext)


    companion object {
        /** A resolver of the site's web links for the application of [context], built afresh. */
        @JvmStatic
        fun urlResolver(context: Context): resolver.UrlResolverRepository =
            app.search5.UrlResolver(
                network.ApiClient.retrofit().create(api.urlresolver.UrlResolverApi::class.java),
                search.mapping.SearchResultMapper(
                    app.search.sync2.SearchSyncManager(
                        app.helpers.ResultHelper.createSearchComponentFactory(context, null),
                        providers.ChannelFactory.createDataSource(context),
                    ),
                    0,
                ),
                io.sentry.hints.i_2(0),
                app.usecase.AppServiceLocator.createRepositories(context),
                app.config.AppConfig.settings(),
            )
    }
}
