/*
 * Gives the main activity several one-argument functions, one instance per kind code, so each can
 * be passed where an (Any?) -> Any? function is expected. Kind 0 acts as a view-model factory:
 * from a SavedStateHandle it gathers repositories, runs a Play Store certificate check that can
 * only log, builds the use cases and returns a new MainViewModel. The other kinds handle back
 * presses, URLs, navigation args, web-page results, page args and service events by calling the
 * activity or its view model. The pendingFlag read on back press is set by the search-result
 * branch of MainActivityResultHandler.
 */
package app.navigation

import activities.ActivityProvider
import ads.AdRepository
import app.analytics2.EntryPoint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import channels.ChannelFactory
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.y1_2
import com.google.firebase.messaging.x_2
import config.ConfigReader
import contexts.ContextRepository
import dispatch.DispatchFactory
import factories.ProviderFactory
import fragmentresult.FragmentResultHelper
import helpers.ResultHelper
import inappreview.InAppReviewRequest
import inappreview.ReviewLoggerHolder
import injection.Repositories
import it.mivenia.android.MainActivity
import kotlinx.coroutines.launch
import app.logging2.Logger3
import app.main.MainViewModel
import main.ServiceEventJob
import notifications.NotificationHelper
import providers.DispatcherProvider
import providers.LazyProvider
import retry.RetryPolicy
import review.ReviewConstants
import savedsearch.SavedSearchInteractor
import app.ui.model2.MainScreenArgs
import screens.PageArgs
import app.ui.model2.Profile
import screens.TabsArgs
import app.usecase.AppServiceLocator
import services.ServiceEvent
import tabs.TabState
import tasks.TaskRunner
import app.core.TaskWrapper
import usecases.NotificationUseCase
import usecases.TrackingUseCase
import user.UserInteractor
import utils.ContextUtils
import webpage.ContactSubmitResult
import work.WorkScheduler
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.s
import profile.o

/**
 * Functions used by [MainActivity]; [kind] selects which one this instance runs.
 */
class MainActivityCallbacks(
    private val activity: MainActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts value to the one type it expects, so a value of another type, or null
     * where the cast is non-null, throws instead of being ignored; kind 0 returns the built
     * MainViewModel and every other branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 5 have their own branch; 6 and any other value fall to the service-event
        // branch at the end.
        return when (kind) {
            0 -> {
                // Kind 0: the handle is passed unchanged as the first MainViewModel argument.
                val savedStateHandle = value as SavedStateHandle
                val applicationContext = activity.applicationContext
                // This one provider goes to many of the helpers below and is wrapped again in the
                // provider that only the view model receives.
                val dispatchers = DispatcherProvider(20)
                val accountRepository = Repositories.accountRepository(applicationContext!!)
                val debugMeta = ResultHelper.debugMeta(activity)
                val userInteractor = Repositories.userInteractor(applicationContext)
                val preferencesRepository = Repositories.preferencesRepository(applicationContext)
                val searchRepository = Repositories.searchRepository(applicationContext)
                val measurement = T1_2.s(activity)
                val contextRepository = ContextRepository(activity, 5)
                val searchChannel = ChannelFactory.searchChannel(activity, dispatchers)
                val measurementHelper = s1_2.n(activity, dispatchers)
                val config = AppServiceLocator.config()
                val analytics = Repositories.analytics(activity)
                AppServiceLocator.initialize()
                val playStoreContext: Context = activity.applicationContext ?: activity
                ReviewConstants.logger
                playStoreContext.packageName
                // Every failure of the check below is reported through this logger; no failure
                // stops the view model from being built.
                val reviewLogger = ReviewLoggerHolder.logger
                // Checks that the installed Play Store is enabled and signed with a known certificate.
                run verify@{
                    // A return@verify leaves only the labelled run block, so a failed step logs
                    // one line and construction continues after the block.
                    val enabled = try {
                        // A missing package throws NameNotFoundException, which is caught and
                        // logged rather than propagated.
                        playStoreContext.packageManager.getApplicationInfo("com.android.vending", 0).enabled
                    } catch (e: PackageManager.NameNotFoundException) {
                        reviewLogger.log("Play Store package is not found.")
                        return@verify
                    }
                    if (!enabled) {
                        reviewLogger.log("Play Store package is disabled.")
                        return@verify
                    }
                    // Package info is read in a separate call from the enabled check, so the
                    // not-found case is caught here as well.
                    val signatures = try {
                        playStoreContext.packageManager.getPackageInfo("com.android.vending", 64).signatures
                    } catch (e: PackageManager.NameNotFoundException) {
                        reviewLogger.log("Play Store package is not found.")
                        return@verify
                    }
                    // Null and empty signature arrays are both treated as unsigned, and the check
                    // ends without computing any digest.
                    if (signatures == null || signatures.isEmpty()) {
                        reviewLogger.log(
                            "Play Store package is not signed -- possibly self-built package. Could not verify.",
                        )
                        return@verify
                    }
                    // Every digest computed is kept, in signature order, so the failure log can
                    // list all certificates found.
                    val certDigests = ArrayList<String>()
                    for (signature in signatures) {
                        val bytes = signature.toByteArray()
                        var digest = ""
                        val messageDigest = try {
                            MessageDigest.getInstance("SHA-256")
                        } catch (e: NoSuchAlgorithmException) {
                            null
                        }
                        if (messageDigest != null) {
                            messageDigest.update(bytes)
                            // The hash becomes a Base64 string so it can be compared directly with
                            // the stored digest strings below.
                            digest = Base64.encodeToString(messageDigest.digest(), 11)
                        }
                        certDigests.add(digest)
                        // && binds tighter than ||, so the first stored digest matches on any
                        // build, while the second matches only when the build tags contain
                        // dev-keys or test-keys; the first matching signature ends the check with
                        // nothing logged.
                        if ("8P1sW0EPJcslw7UzRsiXL64w-O50Ed-RBICtay1g24M" == digest ||
                            (Build.TAGS.contains("dev-keys") || Build.TAGS.contains("test-keys")) &&
                            "GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA" == digest
                        ) {
                            Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
                                .setPackage("com.android.vending")
                            InAppReviewRequest(ReviewConstants.logger)
                            return@verify
                        }
                    }
                    // Reached only when no signature matched; with two signatures d1 and d2 the
                    // message ends with "[d1, d2]."
                    reviewLogger.log(
                        "Play Store package certs are not valid. Found these sha256 certs: [" +
                            certDigests.joinToString(", ") + "].",
                    )
                }
                val providerFactory = ProviderFactory(15)
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper)
                TaskRunner(providerFactory, 10)
                val activityProvider = ActivityProvider(activity, false)
                val typedHelper = ResultHelper.typedHelper(AdRepository(activityProvider, 15), dispatchers)
                val dispatch = DispatchFactory.create(activity)
                val workScheduler = WorkScheduler.getInstance(activity)
                val notificationHelper = NotificationHelper(activity)
                val taskWrapper = TaskWrapper(notificationHelper, 24)
                val configReader = ConfigReader(config)
                val notificationUseCase = NotificationUseCase(taskWrapper, configReader, false)
                val notificationManager = ContextUtils.notificationManager(activity)
                val retryPolicy = RetryPolicy(20)
                // The shared provider is wrapped in a second provider that is passed only to the
                // view model.
                val dispatcherProvider = DispatcherProvider(dispatchers, 21)
                // A different object from userInteractor above: this one wraps that interactor
                // together with the account repository, debug metadata and analytics.
                val mainUserInteractor =
                    UserInteractor(accountRepository, debugMeta, userInteractor, analytics, dispatchers)
                val contentResolver = activity.contentResolver
                // Takes nine dependencies, among them the same search repository that the
                // saved-search interactor and the view model also receive.
                val listingRepository = Repositories.listingRepository(
                    contentResolver,
                    preferencesRepository,
                    userInteractor,
                    searchRepository,
                    s1_2.o(activity),
                    AppServiceLocator.scheduler(),
                    accountRepository,
                    measurement,
                    dispatchers,
                )
                val savedSearchInteractor = SavedSearchInteractor(searchRepository, measurementHelper)
                val messaging =
                    x_2(accountRepository, userInteractor, contextRepository, preferencesRepository, dispatchers)
                // The flag is read once here, so the object built from it keeps that value rather
                // than the live config.
                val enabled = config.isEnabled()
                val measurementConfig = y1_2(enabled, accountRepository, userInteractor, dispatchers)
                val trackingUseCase = TrackingUseCase(debugMeta, messaging, measurementConfig)
                val fragmentResultHelper = FragmentResultHelper.create(activity, config)
                val tabState = TabState()
                val lazyChannel = ChannelFactory.lazyChannel(activity)
                val lazyProvider = LazyProvider(lazyChannel, 22)
                val appConfig = ResultHelper.createConfig(
                    analytics,
                    Repositories.preferencesRepository(activity),
                    config,
                    searchChannel,
                    true,
                )
                // Built last, once every dependency exists, and returned as kind 0's result;
                // searchChannel reaches the view model both directly and inside appConfig.
                MainViewModel(
                    savedStateHandle,
                    config,
                    dispatch,
                    workScheduler,
                    searchRepository,
                    notificationUseCase,
                    debugMeta,
                    notificationManager,
                    retryPolicy,
                    mainUserInteractor,
                    listingRepository,
                    savedSearchInteractor,
                    trackingUseCase,
                    fragmentResultHelper,
                    tabState,
                    typedHelper,
                    searchChannel,
                    appConfig,
                    activity.deferredLinkRepository,
                    dispatcherProvider,
                    lazyProvider,
                )
            }

            1 -> {
                // Kind 1 handles a back press; the callback is needed so it can be disabled before
                // the press is passed on.
                val callback = value as OnBackPressedCallback
                // True only for the exact pair SearchResultsFragment then TabsFragment, and
                // computed before any branch below changes state.
                val inTabsSearchResults = activity.visibleFragments.first == "SearchResultsFragment" &&
                    activity.visibleFragments.second == "TabsFragment"
                // Set by the search-item result branch of MainActivityResultHandler; it takes
                // priority over every fragment check and is cleared so only one back press takes
                // this path.
                if (activity.pendingFlag) {
                    activity.openTabsActivity(1, EntryPoint.SearchResultsList)
                    activity.pendingFlag = false
                    // The job runs in the activity's lifecycle scope, so it is cancelled along
                    // with the activity.
                    activity.lifecycleScope.launch(block = SearchResultsBackJob(activity))
                } else if (activity.visibleFragments.first == "HomePageFragment") {
                    // Disabling first matters: onBackPressed dispatches to enabled callbacks, so
                    // leaving this one enabled would call it again instead of letting the default
                    // back handling run.
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                } else if (inTabsSearchResults) {
                    // Search results shown inside the tabs return to the tabs page instead of
                    // leaving the screen.
                    activity.viewModel.openPage(TabsArgs(1))
                } else {
                    // Any other visible fragment pair falls back to the activity's default event.
                    activity.sendDefaultEvent()
                }
                Unit
            }

            2 -> {
                // Kind 2 accepts a nullable URL; null is ignored and nothing opens.
                val url = value as String?
                if (url != null) {
                    ContextUtils.openUrl(activity, url)
                }
                Unit
            }

            3 -> {
                // Kind 3 forwards the args unchanged to the view model's navigation handler.
                val args = value as MainScreenArgs
                activity.viewModel.onNavigate(args)
                Unit
            }

            4 -> {
                // Kind 4 opens the profile page with the deeplink entry point first, then passes
                // the same result to handleNavArgs.
                val webPageArgs = value as ContactSubmitResult
                Logger3.warn("MainActivity", "onWebPageLinkHandled $webPageArgs")
                val viewModel = activity.viewModel
                val entryPoint = EntryPoint.Deeplink
                viewModel.openPage(Profile(entryPoint))
                activity.handleNavArgs(webPageArgs)
                Unit
            }

            5 -> {
                val pageArgs = value as PageArgs
                activity.viewModel.openPage(pageArgs)
                Unit
            }

            else -> {
                // Every kind without a branch of its own lands here; the job runs in
                // viewModelScope, so it is cancelled when the view model is cleared.
                val event = value as ServiceEvent
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(block = ServiceEventJob(viewModel, event))
                Unit
            }
        }
    }
}
