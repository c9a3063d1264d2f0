package app.di

import android.content.Context
import app.analytics2.AnalyticsManager
import app.login2.UserManager
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The application-wide instances the view model factories read, each built once on first use
 * from the application of [applicationModule].
 */
class AppSingletons(@JvmField val applicationModule: ApplicationModule) {

    private val context: Context
        get() = applicationModule.application

    /** The saved-ads collections, on the device and on the server. */
    @JvmField
    val renveLioRepositoryProvider: Provider<Any> =
        DoubleCheck.provider(Provider<Any> { repositories.Repositories.remoteAdsStore(context) })

    /** The ads saved in the collections, on the device and on the server. */
    @JvmField
    val pageRepositoryProvider: Provider<Any> =
        DoubleCheck.provider(Provider<Any> { repositories.Repositories.localAdsStore(context) })

    /** The app's analytics manager. */
    fun analyticsManager(): AnalyticsManager = AnalyticsManager.instance

    /** The signed-in account, read through the app's user table. */
    fun accountRepository(): UserManager = UserManager(context.applicationContext)
}
