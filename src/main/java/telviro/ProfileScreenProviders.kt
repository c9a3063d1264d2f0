package telviro

import android.content.ContentResolver
import android.content.Context
import app.account.DevicePushManager
import app.account.IdUseCase
import app.account.LoginRepository
import app.account.PushManager
import app.account.SessionRequestRunner
import app.account.UserLogoutUseCase
import app.analytics2.AnalyticsManager
import app.delegate.BatchSizer
import app.di.Schedulers
import app.galsatro.AppMapAdapter
import app.helpers.ApiClients
import app.login2.UserManager
import app.support.ResultHelper
import app.sync2.SyncScheduler
import app.usecase.AppServiceLocator
import com.google.android.gms.internal.measurement.s1_2
import io.sentry.clientreport.a_2
import sensor.BundleUtils
import startup.ContextProviders
import profile.o as countryNames

/*
 * What the profile web page and the login screens are built with (see [BranchedFunction1]).
 */

/**
 * Checks the e-mail addresses typed on the profile screens for misspelt domains; the profile
 * repository is built with it.
 */
class MisspellingProtectionUseCase

/** The misspelling check of the profile screens. */
@Suppress("UnusedReceiverParameter")
fun AppServiceLocator.provideMisspellingProtectionUseCase(): MisspellingProtectionUseCase =
    MisspellingProtectionUseCase()

/** The names of the countries the app runs in, by country code, in [context]'s language. */
fun s1_2.o(context: Context): AppMapAdapter = countryNames(context)

/** The syncs of the user's account data, which the profile's logout cancels. */
@Suppress("UnusedReceiverParameter")
fun BundleUtils.provideAccountRepository(context: Context): SyncScheduler = ContextProviders.provide(context)

/** The account service's session requests (token refresh and remote logout) for [context]'s app. */
@Suppress("UnusedReceiverParameter")
fun BundleUtils.provideAuthRepository(context: Context): LoginRepository = SessionRequestRunner(
    ApiClients.getRetrofit().create(accountapi.AccountApi::class.java),
    io.sentry.internal.debugmeta.c_2(context.applicationContext),
)

/** The device's push registration, which the logout renews so the saved searches' alerts follow the new user. */
@Suppress("UnusedReceiverParameter")
fun BundleUtils.provideSearchFlowLauncher(context: Context): PushManager = DevicePushManager(context.applicationContext)

/** The client report the signed-in user's info is read from ([BundleUtils.currency]). */
fun BundleUtils.provideRemoteConfigRepository(context: Context): a_2 = currency(context)

/** The session requests the login screens work with ([provideAuthRepository]). */
fun BundleUtils.provideLoginRepository(context: Context): LoginRepository = provideAuthRepository(context)

/** The analytics the login's steps are reported to: the app's shared manager. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun ResultHelper.Companion.provideLoginTracker(context: Context): AnalyticsManager = AnalyticsManager.instance

/**
 * The logout of the profile web page: it cancels the syncs of [accountRepository], swaps the users
 * of [userManager], sends the remote logout through [authRepository], notifies [contentResolver]'s
 * observers and registers the push again through [searchFlowLauncher]. The other arguments are the
 * page's other sources, which the logout does not read.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun BundleUtils.provideProfileRepository(
    userManager: UserManager,
    contentResolver: ContentResolver,
    accountRepository: SyncScheduler,
    authRepository: LoginRepository,
    countryRepository: AppMapAdapter,
    misspellingProtectionUseCase: MisspellingProtectionUseCase,
    searchFlowLauncher: PushManager,
    tracker: Any?,
    batchSizer: BatchSizer,
): IdUseCase = UserLogoutUseCase(
    Schedulers(),
    null,
    accountRepository,
    userManager,
    authRepository,
    contentResolver,
    searchFlowLauncher,
    emptyList(),
)
