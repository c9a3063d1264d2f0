package injection

import accessors.Managers
import android.content.ContentResolver
import android.content.Context
import app.account.DevicePushManager
import app.account.IdUseCase
import app.account.PushManager
import app.account.SessionRequestRunner
import app.account.UserLogoutUseCase
import app.contacts.ContactRepository
import app.delegate.BatchSizer
import app.di.Schedulers
import app.helpers.ApiClients
import app.login2.UserManager
import app.sync2.SyncScheduler
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import sensor.BundleUtils

/**
 * The repositories the main screen's view model is built with, taken from the application of the
 * context given.
 */
object Repositories {

    /** The signed-in and anonymous users of the app. */
    @JvmStatic
    fun accountRepository(context: Context): UserManager = Managers.userManager(context)

    /** The push registration of the app, made again when the user changes. */
    @JvmStatic
    fun userInteractor(context: Context): PushManager = DevicePushManager(context.applicationContext ?: context)

    /** The users whose settings and preferences the screens read. */
    @JvmStatic
    fun preferencesRepository(context: Context): UserManager = Managers.userManager(context)

    /** The background syncs of the user's data. */
    @JvmStatic
    fun searchRepository(context: Context): SyncScheduler = BundleUtils.createSyncScheduler(context)

    /** The application component's client report, to which the screens report their failures. */
    @JvmStatic
    fun analytics(context: Context): a_2 = BundleUtils.currency(context)

    /**
     * The logout of the main screen: it cancels the syncs of [syncScheduler], swaps the users of
     * [userManager], sends the remote logout, notifies [contentResolver]'s observers and registers
     * the push again on [pushManager], on [schedulers]. The other arguments are the screen's
     * sources, which the logout does not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun listingRepository(
        contentResolver: ContentResolver,
        preferences: UserManager,
        pushManager: PushManager,
        syncScheduler: SyncScheduler,
        countryNames: Any?,
        schedulers: Schedulers,
        userManager: UserManager,
        contactRepository: ContactRepository,
        dispatchers: BatchSizer,
    ): IdUseCase {
        val application = app.usecase.AppServiceLocator.getApplication()
        return UserLogoutUseCase(
            schedulers,
            null,
            syncScheduler,
            userManager,
            SessionRequestRunner(ApiClients.getRetrofit().create(accountapi.AccountApi::class.java), c_2(application)),
            contentResolver,
            pushManager,
            emptyList(),
        )
    }
}
