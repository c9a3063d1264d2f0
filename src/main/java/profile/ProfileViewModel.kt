package profile

import analytics.Tracker
import androidx.lifecycle.viewModelScope
import app.account.IdUseCase
import app.ads.presentation.AdDetailPresenter
import app.cache.Preferences
import app.config.AppConfig
import app.context.ContextRepository
import app.core.TaskWrapper
import app.helpers.CountryHelper
import app.helpers.FeatureFlags
import app.login2.UserManager
import app.main.RouteViewModel
import app.galsatro.AppMapAdapter
import app.settings.AdUseCase
import app.sync2.SyncScheduler
import app.ui.model2.DefaultUiState
import app.ui.model2.ErrorEvent
import app.util.CommonHelpers
import flow.EventFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mainstate.DialogEvent
import mainstate.DialogHidden
import gallery.MultiLambdaSuspend
import startup.SectionsConfig

class ProfileViewModel(
    val appConfig: AppConfig,
    val mapAdapter: AppMapAdapter,
    val userManager: UserManager,
    val contextRepository: ContextRepository,
    val countryHelper: CountryHelper,
    val featureFlags: FeatureFlags,
    val secondaryFeatureFlags: FeatureFlags,
    val syncScheduler: SyncScheduler,
    val idUseCase: IdUseCase,
    val sectionsConfig: SectionsConfig,
    val adDetailPresenter: AdDetailPresenter,
    val adUseCase: AdUseCase,
    val preferences: Preferences,
    val commonHelpers: CommonHelpers
) : RouteViewModel() {

    /**
     * The view model as the profile menu builds it ([SectionActions]): [menuActionsHandler]'s
     * collaborators become the reset of the user's data ([adDetailPresenter]), signed out through
     * [idUseCase], in the app of [contextRepository].
     */
    constructor(
        appConfig: AppConfig,
        mapAdapter: AppMapAdapter,
        userManager: UserManager,
        contextRepository: ContextRepository,
        countryHelper: CountryHelper,
        featureFlags: FeatureFlags,
        secondaryFeatureFlags: FeatureFlags,
        syncScheduler: SyncScheduler,
        idUseCase: IdUseCase,
        sectionsConfig: SectionsConfig,
        menuActionsHandler: menuactions.MenuActionsHandler,
        adUseCase: AdUseCase,
        preferences: Preferences,
        commonHelpers: CommonHelpers,
    ) : this(
        appConfig, mapAdapter, userManager, contextRepository, countryHelper, featureFlags,
        secondaryFeatureFlags, syncScheduler, idUseCase, sectionsConfig,
        menuActionsHandler.toResetPresenter(contextRepository.context, idUseCase), adUseCase, preferences, commonHelpers,
    )

    val stateHolder = TaskWrapper(15)

    /**
     * Records the profile menu taps; the companion hands each event to every registered
     * analytics backend.
     */
    val menuTracker: Tracker = Tracker

    /** Same as [menuTracker]. */
    val tracker: Tracker
        get() = menuTracker

    /**
     * WhileSubscribed(5_000) keeps the upstream alive 5 seconds after the last collector leaves,
     * so a quick configuration change does not restart it; transformLatest cancels work for an
     * older value when a new one arrives.
     */
    val adState = adUseCase.stateFlow
        .transformLatest(MultiLambdaSuspend(null, this, 1))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CloseEvent)
    /**
     * The mutable flows stay private in use; observers get read-only views.
     */
    val mutableConsentState = MutableStateFlow(Hidden)
    val consentState = mutableConsentState.asStateFlow()

    /**
     * The consent states, as the fragment's event collector reads them.
     */
    val eventFlow = EventFlowHolder(consentState)

    /**
     * Whether the confirmation dialog is asked for; the fragment's event collector shows or
     * dismisses it.
     */
    val mutableDialogState = MutableStateFlow<DialogEvent>(DialogHidden)
    val firstFlow = EventFlowHolder(mutableDialogState.asStateFlow())

    /**
     * The profile sections on screen ([adState]), empty until they are loaded.
     */
    val secondFlow = EventFlowHolder(adState)
    val mutableUiState = MutableStateFlow(DefaultUiState)
    val uiState = mutableUiState.asStateFlow()

    /** Moves the screen through its routes; back leaves the profile. */
    val navigator = ProfileRoutes(this)

    /** Where the user's info is read from ([adUseCase]). */
    val userInfoRepository: AdUseCase
        get() = adUseCase

    /** The banners asked for: the profile and whether the user is logged in; null until then. */
    val flagEvents = MutableStateFlow<GetBannersContinuation?>(null)

    /** The last failure to report (a logout that failed); null while there is none. */
    val errorEvents = MutableStateFlow<ErrorEvent?>(null)

    /** The one-off events the profile screen sends itself, such as [profileevents.ProfileEvent]. */
    val events: flow.EventFlow = flow.StateFlows.create(null)

    fun flushTrackers() {
        commonHelpers.flushTrackers()
    }

    /** Logs the user out; launched in viewModelScope, see [ProfileLoadLambda]. */
    fun logout() {
        viewModelScope.launch { ProfileLoadLambda(this@ProfileViewModel).invoke() }
    }

    fun launchWork() {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(block = UserLoadLambda(this, null))
    }
}
