/*
 * Drives the onboarding flow. At construction it sets the tracker's language, rebuilds
 * AppServiceLocator.config and passes on the application id and client token. It then builds the
 * step list from how many countries, currencies and languages exist and from config flags.
 * Separate mutable flows are combined into uiState, which the screen observes. nextPage moves the
 * stored index forward; past the last page, finishOnboarding clears the repository for users
 * without a login before completeOnboarding records that first start is done and sets
 * navigateHome.
 */
package app.dispatch

import android.preference.PreferenceManager
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.d
import app.analytics2.AnalyticsManager
import app.config.AppConfig
import app.config.EnvironmentConfig
import app.helpers.ApiClients
import app.helpers.CountryHelper
import app.helpers.LocaleProvider
import app.helpers.SettingsKeys
import app.label.AnalyticsLoggable
import app.login2.UserManager
import app.main.RouteViewModel
import app.navigation.ApplicationHolder
import app.search4.AppServices
import app.usecase.AppServiceLocator
import app.widget.MultiListener
import app.wrapper.TargetWrapper
import bm.r0_2
import com.braze.Braze
import com.fenrorix.android.FenroRixApplication
import com.fenrorix.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pages.CountryPage
import pages.CurrencyPage
import pages.ConsentPage
import pages.LanguagePage
import pages.LocationPage
import pages.NotificationPage
import pages.ReviewPage
import io.sentry.internal.debugmeta.c_2
import java.util.Locale
import app.logging2.Logger3
import cursor.CursorUtils
import session.SessionHolder
import appcontext.ContextRepository
import ua.AppHelper
import util.ContextUtils
import app.parcel2.p_2
import D5.j_2
import config.RemoteConfig
import tabs.TabsProvider

/**
 * Key under which nextPage stores the page index and from which init reads the starting index, so
 * a recreated view model resumes on the same step.
 */
private const val KEY_PAGE_INDEX = "page_index"

internal class OnBoardingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val contextHolder: ContextRepository,
    internal val analyticsTracker: CountryHelper,
    private val onboardingGate: UserManager,
    val preferencesHolder: c_2,
    private val repository: AppServices,
    private val application: ApplicationHolder,
    private val appConfig: AppConfig,
    session: SessionHolder,
    private val brazeSdk: AppHelper,
    private val remoteConfig: RemoteConfig,
) : RouteViewModel() {
    /** Builds the dependencies from the application alone, as the onboarding activity does. */
    constructor(application: android.app.Application) : this(
        SavedStateHandle(), ContextRepository(application, 5), CountryHelper(application), UserManager(application), c_2(application),
        AppServices(application, 0), application, AppConfig.get(), SessionHolder(), AppHelper(2), RemoteConfig(),
    )

    /** Builds it as the view model factory of the onboarding does, with its event tracker and navigator. */
    constructor(
        savedStateHandle: SavedStateHandle, contextHolder: ContextRepository, analyticsTracker: CountryHelper, onboardingGate: UserManager,
        preferencesHolder: c_2, repository: AppServices, application: ApplicationHolder, appConfig: AppConfig,
        eventTracker: tracking.ClickTracker, navigator: app.animation.Navigator, remoteConfig: RemoteConfig,
    ) : this(
        savedStateHandle, contextHolder, analyticsTracker, onboardingGate, preferencesHolder, repository, application,
        appConfig, SessionHolder(), AppHelper(navigator.kind), remoteConfig,
    )

    private val eventBus = AnalyticsManager
    private val tabsProvider = TabsProvider
    /**
     * These flows have no initializer and are assigned in the init block; initializers declared
     * below it, such as currentPage, read them, so those must stay after init.
     */
    internal val isLoading: MutableStateFlow<Boolean>
    private val navigateHome: MutableStateFlow<Boolean>
    val isSkipped: MutableStateFlow<Boolean>
    internal val pagerStateFlow: MutableStateFlow<PagerUiState>
    private val progressDialogFlow: MutableStateFlow<LongRecord>
    val uiState: StateFlow<ScreenState>

    init {
        // Sets the tracker's language, as CursorUtils resolves it from the current language,
        // before anything else is built.
        analyticsTracker.updateLanguage(CursorUtils.resolveLanguage(LocaleProvider.currentLanguage()))

        val app = application as FenroRixApplication
        AppServiceLocator.config = (
            EnvironmentConfig.current
                .l(
                    TargetWrapper(
                        MultiListener(
                            PreferenceManager.getDefaultSharedPreferences(app),
                            ContextUtils.isEnabled(app),
                        ),
                    ),
                )
        )

        // Hand the configured application id and client token on to the SDK.
        val applicationId = appConfig.applicationId()
        // Only a non-null application id is passed on, while the client token below is assigned
        // even when it is null.
        if (applicationId != null) {
            j_2.h(applicationId, "applicationId")
            p_2.d = applicationId
        }
        p_2.f = appConfig.clientToken()

        // Step list as data — append a Page object to add/reorder steps here.
        val steps =
            listOfNotNull(
                if (contextHolder.context.resources.getStringArray(R.array.onboarding_countries).size > 1) CountryPage else null,
                if (SettingsKeys.currencies.size > 1) CurrencyPage else null,
                if (CursorUtils.languages().size > 1) LanguagePage else null,
                if (appConfig.isNotificationStepEnabled()) NotificationPage else null,
                LocationPage,
                if (appConfig.isConsentStepEnabled()) ConsentPage else null,
                ReviewPage,
            )

        isLoading = MutableStateFlow(false)
        navigateHome = MutableStateFlow(false)
        isSkipped = MutableStateFlow(false)
        // Pages are the steps built above. LocationPage and ReviewPage are always present, so the
        // list has at least two entries; for example, one country, currency and language with both
        // config steps off gives [LocationPage, ReviewPage]. The index starts at the saved value
        // or 0, and navigation starts disabled until enableNavigation.
        pagerStateFlow =
            MutableStateFlow(
                PagerUiState(
                    pages = steps,
                    pageIndex = savedStateHandle.get<Int>(KEY_PAGE_INDEX) ?: 0,
                    countryImageKey = CursorUtils.country().lowercase(Locale.ROOT),
                    languageImageKey = LocaleProvider.currentLanguage().lowercase(Locale.ROOT),
                    isNavigationEnabled = false,
                ),
            )

        // Only completeOnboarding changes this, to Action when skipToEnd is true.
        progressDialogFlow =
            MutableStateFlow(PendingScreenTransition)

        // The when is checked in order, so isLoading wins over navigateHome, which wins over
        // isSkipped; the pager is shown as OnBoarding only when all three are false. The
        // parameters follow flow order, so hasError is navigateHome and finished is isSkipped.
        // ButtonSizes is held until the first combined emission.
        uiState =
            combine(pagerStateFlow, progressDialogFlow, isLoading, navigateHome, isSkipped) { pagerState, progressDialogState, loading, hasError, finished ->
                when {
                    loading -> ErrorMessage
                    hasError -> Group2
                    finished -> ButtonStyle
                    else ->
                        OnBoarding(
                            pagerUiState = pagerState,
                            progressDialogUiState = progressDialogState,
                        )
                }
            }.stateIn(
                viewModelScope,
                r0_2.a(2),
                ButtonSizes,
            )
    }

    /**
     * Index of the page to show; it follows the pager state, so it only moves through [nextPage].
     */
    val currentPage: StateFlow<Int> =
        pagerStateFlow.map { it.pageIndex }.stateIn(viewModelScope, SharingStarted.Eagerly, pagerStateFlow.value.pageIndex)

    /**
     * Moves one page forward, or ends onboarding when already on the last page.
     */
    fun nextPage() {
        val currentState = pagerStateFlow.value
        val nextIndex = currentState.pageIndex + 1
        // With three pages, index 1 moves to 2, while index 2 fails 2 < 2 and finishes with
        // skipToEnd true.
        if (currentState.pageIndex < currentState.pages.size - 1) {
            // The new index goes to the saved state handle under KEY_PAGE_INDEX before the pager
            // state changes.
            savedStateHandle.d(nextIndex, KEY_PAGE_INDEX)

            pagerStateFlow.update { it.copy(pageIndex = nextIndex) }
        } else {
            finishOnboarding(true)
        }
    }

    /** Same as [nextPage]. */
    fun next() = nextPage()

    /** Lets the user move on from the current page. */
    fun enableNavigation() {
        pagerStateFlow.update { it.copy(isNavigationEnabled = true) }
    }

    /** Holds the user on the current page until [enableNavigation]. */
    fun disableNavigation() {
        pagerStateFlow.update { it.copy(isNavigationEnabled = false) }
    }

    /** This view model, as the deferred actions of its screen reach it (app.map.input.DeferredAction). */
    fun viewModel(): OnBoardingViewModel = this

    /** Lets the user move on from the current page ([enabled]) or holds the user there. */
    fun setEnabled(enabled: Boolean) = if (enabled) enableNavigation() else disableNavigation()

    /**
     * A logged-in user completes at once; otherwise the repository is cleared first.
     */
    fun finishOnboarding(skipToEnd: Boolean) {
        if (onboardingGate.hasLoggedInUser()) {
            completeOnboarding(skipToEnd)
            return
        }

        // Clear the repository first, then complete.
        viewModelScope.launch {
            // completeOnboarding runs only after clear returns, inside the coroutine, so
            // completion is asynchronous for users without a login.
            repository.clear()
            completeOnboarding(skipToEnd)
        }
    }

    /**
     * Writes the first-start flag, picks the progress dialog state, then sets navigateHome, which
     * turns uiState into Group2 unless isLoading is true.
     */
    fun completeOnboarding(skipToEnd: Boolean) {
        // Mark onboarding as completed.
        preferencesHolder.C().edit {
            putBoolean("first_start", false)
        }

        // skipToEnd true, as nextPage passes it, gives Action; false keeps
        // PendingScreenTransition.
        progressDialogFlow.value = if (skipToEnd) Action else PendingScreenTransition
        navigateHome.value = true
    }

    fun onEvent(event: AnalyticsLoggable) {
        eventBus.trackEvent(event)
    }

    /**
     * Besides wiping Braze data, it updates the tracker's language, rebuilds
     * AppServiceLocator.config as init does, reinitialises Braze and sets the three cached
     * Retrofit fields of ApiClients to null.
     */
    fun wipeBrazeData(language: String?) {
        analyticsTracker.updateLanguage(language)
        val app = application as FenroRixApplication
        AppServiceLocator.config = (
            EnvironmentConfig.current.l(
                TargetWrapper(
                    MultiListener(
                        PreferenceManager.getDefaultSharedPreferences(app),
                        ContextUtils.isEnabled(app),
                    ),
                ),
            )
        )
        val app2 = application as FenroRixApplication
        Logger3.debug("Braze-App", "Wiping Braze SDK data")
        // wipeData runs before initBraze, so Braze is set up again only after its stored data is
        // removed.
        Braze.wipeData(app2)
        (application as FenroRixApplication).initBraze()
        // Each field is nulled under its own lock on ApiClients.instance.
        synchronized(ApiClients.instance) { ApiClients.retrofit = null }
        synchronized(ApiClients.instance) { ApiClients.apiRetrofit = null }
        synchronized(ApiClients.instance) { ApiClients.wsRetrofit = null }
    }

    /** The country of the app as the country step shows it; it follows [onCountrySelected]. */
    val country = MutableStateFlow<String?>(CountryHelper.countryCode())

    /** Makes the picked [country] the app's country and shows its flag on the pager. */
    fun onCountrySelected(country: String) {
        // Updates the tracker, the country flow and the pager's flag key. The key is lowercased
        // with Locale.ROOT, so "IT" becomes "it" whatever the device locale.
        analyticsTracker.updateCountry(country)
        this.country.value = country
        pagerStateFlow.update { it.copy(countryImageKey = country.lowercase(Locale.ROOT)) }
    }

    /** Whether the overlay over the pager is shown; the bound show and hide callbacks update it. */
    internal val _uiState = MutableStateFlow(OnBoardingOverlayState())
}
