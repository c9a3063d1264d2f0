package app.navigation

import android.content.Context
import app.delegate.BatchSizer
import app.di.AppComponent2
import channels.ChannelFactory
import components.GeneratedComponentOwner
import helpers.ResultHelper
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.presentation.n
import search.repository.SearchRepository

/*
 * Calls of [MainActivityCallbacks] that the classes they are called on do not declare.
 */

/** The debug meta holder of [context], that the main screen's view model and use cases share. */
internal fun ResultHelper.debugMeta(context: Context): c_2 = c_2(context)

/**
 * The saved searches of the application, that the main screen follows; the application
 * component's instance, which runs its work on its own dispatchers (so [dispatchers] is not read).
 */
@Suppress("UNUSED_PARAMETER")
internal fun ChannelFactory.searchChannel(context: Context, dispatchers: BatchSizer): SearchRepository =
    ((context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2)
        .provideSyncService()

/** The dispatchers the main screen's repositories run their work on. */
@Suppress("UnusedReceiverParameter")
internal fun app.usecase.AppServiceLocator.scheduler(): app.di.Schedulers = app.di.Schedulers()

/** The navigation arguments of the ads repository ([typedHelper]) the main screen opens pages with. */
@Suppress("UnusedReceiverParameter")
internal fun ResultHelper.typedHelper(adRepository: ad2.AdRepository, dispatchers: BatchSizer): app.shared.TypedHelper =
    app.shared.TypedHelper(adRepository, dispatchers)

/**
 * The user info of the main screen's header and bottom bar, read for the users of [userManager]
 * and reported to [clientReport]; see [app.helpers.ResultHelper.createAdUseCase].
 */
@Suppress("UnusedReceiverParameter")
internal fun ResultHelper.createConfig(
    clientReport: io.sentry.clientreport.a_2,
    userManager: app.login2.UserManager,
    config: app.config.AppConfig,
    repository: SearchRepository,
    fastMode: Boolean,
): app.settings.AdUseCase = app.helpers.ResultHelper.createAdUseCase(clientReport, userManager, config, repository, fastMode)

/**
 * The guard of the main screen's sign-in completion (the busy wrapper of kind 15, as the view
 * model's own), which the fragment results wait on; [context] and [config] are not read.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
internal fun fragmentresult.FragmentResultHelper.create(context: Context, config: app.config.AppConfig): app.core.TaskWrapper =
    app.core.TaskWrapper(15)

/** The page names of the main screen's tab switches, made on first use. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
internal fun ChannelFactory.lazyChannel(context: Context): Lazy<app.delegate.RepositoryContext> =
    lazy { app.delegate.RepositoryContext(0, false) }

/** The ads repository of the application of [activityProvider]'s activity; [kind] is not read. */
@Suppress("UNUSED_PARAMETER")
internal fun AdRepository(activityProvider: activities.ActivityProvider, kind: Int): ad2.AdRepository =
    com.google.android.gms.internal.measurement.s1_2.n(activityProvider.activity, limits.PageLimit(0))

/**
 * The main screen's view model from the values [MainActivityCallbacks] builds: those whose type
 * differs from the constructor's are mapped to it. The session is the process-wide one (the retry
 * policy is not read); the page names come from [lazyProvider]; the work scheduler is kept as the
 * sync's remote side; the user interactor's adapter is the app's Retrofit; the saved searches'
 * badges are counted in the app's content resolver; the tabs state is the tabs screen's companion.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MainViewModel(
    savedStateHandle: androidx.lifecycle.SavedStateHandle,
    config: app.config.AppConfig,
    dispatch: app.handlers.DispatchHandler,
    workScheduler: work.WorkScheduler,
    syncScheduler: app.sync2.SyncScheduler,
    notificationUseCase: app.core.ProfileHelper,
    debugMeta: c_2,
    notificationManager: androidx.core.app.NotificationManagerCompat,
    retryPolicy: retry.RetryPolicy,
    userInteractor: user.UserInteractor,
    logoutUseCase: app.account.IdUseCase,
    savedSearchInteractor: savedsearch.SavedSearchInteractor,
    trackingUseCase: app.core.MultiPurposeHelper,
    busyTracker: app.core.TaskWrapper,
    tabState: tabs.TabState,
    typedHelper: app.shared.TypedHelper,
    searchRepository: SearchRepository,
    appConfig: app.settings.AdUseCase,
    deferredLinkRepository: deeplink.DeepLinkSource,
    dispatchers: BatchSizer,
    lazyProvider: providers.LazyProvider,
): app.main.MainViewModel = app.main.MainViewModel(
    savedStateHandle,
    config,
    dispatch,
    app.cache.Preferences(workScheduler, com.google.gson.Gson()),
    syncScheduler,
    notificationUseCase,
    debugMeta,
    notificationManager,
    account.SessionHolder(),
    app.helpers.ApiClients.getRetrofit(),
    logoutUseCase,
    cache.CacheDao(app.usecase.AppServiceLocator.appContext().contentResolver),
    trackingUseCase,
    busyTracker,
    app.tabs.TabsFragment,
    typedHelper,
    searchRepository,
    appConfig,
    deferredLinkRepository,
    dispatchers,
    lazyProvider() as app.delegate.RepositoryContext,
)
