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

    /** The app's analytics manager. */
    fun analyticsManager(): AnalyticsManager = AnalyticsManager.instance

    /** The signed-in account, read through the app's user table. */
    fun accountRepository(): UserManager = UserManager(context.applicationContext)
}
