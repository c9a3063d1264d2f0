package app.home

import P2.v_2
import Yl.Q_2
import ads.AdRepository
import androidx.lifecycle.T_2
import base.BaseViewModel
import bm.C0
import bm.k0_2
import bm.r0_2
import bm.u_2
import bm.z_2
import com.fenrorix.android.Hilt_FenroRixApplication
import common.ActionBuffer
import common.CompositeDelegate
import common.ValueHolder
import config.DefaultAppConfiguration
import app.helpers.CountryHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import data.FavoritesRepository
import data.HomeTracker
import detail.FlowErrorHandler
import domain.ShortcutsConfig
import domain.SwitchCountryUseCaseFactory
import feed.CardsSource
import flows.FlowMapper
import flows.LastItemsCombiner
import flows.RecentAdsLoader
import it.mivenia.android.R
import it.mivenia.android.flags.FeatureConfig
import it.mivenia.android.flags.HomeSection
import javax.inject.Inject
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import loaders.ListErrorHandler
import loaders.SavedAdsLoader
import localities.LocalityRepository
import locality.LocalityFlow
import location.LocationProvider
import mappers.CardMapper
import merge.SectionsFlow
import model.AdListType
import model.PrimaryShortcut
import model.SearchListType
import model.SecondaryShortcut
import app.cache.Preferences
import retry.RetryPolicy
import routing.Navigator
import search.SearchRepository
import session.SessionSource
import sync.SyncManager
import ui.NavigationIdle

@HiltViewModel
class HomeViewModel @Inject constructor(
    val application: Hilt_FenroRixApplication,
    val userPrefs: DefaultAppConfiguration,
    val tracker: HomeTracker,
    val adRepository: AdRepository,
    val navigator: Navigator,
    val preferences: Preferences,
    val countryHelper: CountryHelper,
    val localityRepository: LocalityRepository,
    val switchCountryUseCaseFactory: SwitchCountryUseCaseFactory,
    val favoritesRepository: FavoritesRepository,
    val searchRepository: SearchRepository,
    val cardsSource: CardsSource,
    val locationProvider: LocationProvider,
    val eventSink: ShortcutsConfig,
    featureConfig: FeatureConfig,
    loadingFlowSource: CompositeDelegate,
    sectionsSource: ValueHolder,
    navigationSource: ValueHolder,
    syncSource: io.sentry.internal.debugmeta.c_2,
    syncManager: SyncManager,
    adSource: SessionSource,
    pagingSource: ValueHolder,
    val unusedRetry: RetryPolicy,
) : BaseViewModel() {
    val pendingActions = ActionBuffer(15)

    val loadingState: C0 = u_2.c(null)
    val loadingFlow = k0_2(loadingState)

    val sections: List<HomeSection> =
        featureConfig.homeSections().takeIf { it.isNotEmpty() } ?: HomeSection.defaults()

    val isExpanded: C0

    val sectionsState: k0_2

    /** The state of the section list the home screen renders, [sectionsState]. */
    val uiState: k0_2
        get() = sectionsState

    val navigationFlow: C0
    val navigationState: k0_2

    /** The state of the section list, [sectionsState], under the name the fragment collects. */
    val sectionState: k0_2
        get() = sectionsState

    /**
     * Whether the app may post notifications; the fragment stores the system setting here on every
     * resume.
     */
    val logoutFlow = MutableStateFlow(false)

    /**
     * The search the user just unsubscribed from, until the fragment has shown its confirmation
     * dialog and set it back to null.
     */
    val mutableUnsubscribedSearch = MutableStateFlow<Any?>(null)
    val unsubscribedSearch: StateFlow<Any?> = mutableUnsubscribedSearch.asStateFlow()

    /** The one-off event the home screen shows next (such as ng.ShowAdUnavailable); null when none. */
    val uiEvent = MutableStateFlow<Any?>(null)

    /** Whether the home page shows its prompt. */
    val promptController = PromptController()

    /** The prompt state, [promptController]'s, under the name the fragment collects. */
    val locationState: StateFlow<Any?>
        get() = promptController.state

    /** The unsubscribed search, under the name the fragment collects. */
    val dialogFlow: StateFlow<Any?>
        get() = unsubscribedSearch

    /**
     * Navigation actions for the fragment to carry out. Actions are sent with trySend, which never
     * suspends; they wait in the buffer while the fragment is stopped.
     */
    private val navigationActions = Channel<NavigationAction>(Channel.BUFFERED)
    val navigationEvents: Flow<NavigationAction> = navigationActions.receiveAsFlow()

    /** Whether the cookies banner is shown or hidden. */
    private val cookiesBannerState = MutableSharedFlow<Any>(replay = 1)
    val routeEvents: SharedFlow<Any> = cookiesBannerState.asSharedFlow()

    /** Sends [action] to the fragment through [navigationEvents]. */
    fun sendAction(action: NavigationAction) {
        navigationActions.trySend(action)
    }

    /**
     * Switches the app to the country the user chose as [source], from [activity]; see
     * [CountrySwitchLambda].
     */
    fun countrySwitch(activity: FragmentActivity, source: String) {
        viewModelScope.launch {
            CountrySwitchLambda(this@HomeViewModel, activity, source)()
        }
    }

    /** The header's loading signal, kept so that [reloadHome] can ask for a reload. */
    private val reloads = loadingFlowSource

    /** The language picked on the home page; null until one is picked. */
    val selectedLanguage = MutableStateFlow<String?>(null)

    /** Where a picked language is saved: the country helper applies it to the app. */
    val languageRepository: CountryHelper
        get() = countryHelper

    /** The sites of the countries the app does not serve itself. */
    val countryUrls = CountryUrls

    /** The site of each external country, by its code; null for a country without one. */
    object CountryUrls {
        fun urlFor(countryCode: String): String? = app.geo.CursorUtils.additionalCountries[countryCode]
    }

    /** Makes [countryCode] the app's country, then starts the app again for it. */
    suspend fun changeCountry(countryCode: String) {
        countryHelper.updateCountry(countryCode)
        sendAction(app.navigation.ProfileAction)
    }

    /** Loads the home page again, after its language changed. */
    suspend fun reloadHome() {
        reloads.reload()
    }

    /**
     * Sends the screen to [destination]: a navigation action goes to the fragment through
     * [navigationEvents]; any other destination is kept in [navigationFlow].
     */
    fun navigate(destination: Any) {
        if (destination is NavigationAction) sendAction(destination) else navigationFlow.value = destination
    }

    init {
        val loadingSource = u_2.o(FlowMapper(CombinedFlow(loadingFlowSource.flow(), adSource, 0), 8))
        val background = Q_2.a
        val headerFlow = u_2.w(loadingSource, background)

        val shortcuts = v_2.z()
        val config = eventSink.config
        if (config.isPrimaryShortcutEnabled()) {
            shortcuts.add(PrimaryShortcut)
        }
        if (config.isSecondaryShortcutEnabled()) {
            shortcuts.add(SecondaryShortcut)
        }
        val shortcutsFlow = u_2.w(u_2.o(FlowMapper(FlowMapper(v_2.r(shortcuts), 5), 9)), background)

        isExpanded = u_2.c(false)
        val expandedFlow = CombinedFlow(isExpanded, this, 1)

        val recentSearchesFlow = u_2.w(
            u_2.o(
                SearchListFlow(
                    LocalityFlow(ValueHolder.searchesFlow(sectionsSource, 2, 4), pagingSource, 1),
                    this,
                    CardMapper(11),
                    SearchListType.RECENT,
                    R.string.recent_searches
                )
            ),
            background
        )
        val recentAdsSource = u_2.B(
            (navigationSource.second as io.sentry.clientreport.a_2).s(),
            RecentAdsLoader(null, navigationSource, intArrayOf(4, 8, 1))
        )
        val recentAdsFlow = adListFlow(
            z_2(recentAdsSource, ListErrorHandler(3, 2, null)),
            AdListType.RECENT,
            R.string.recent_ads,
            CardMapper(12),
            unusedRetry
        )

        val savedSearchesFlow = u_2.w(
            u_2.o(
                SearchListFlow(
                    LocalityFlow(ValueHolder.searchesFlow(sectionsSource, 4, 4), pagingSource, 2),
                    this,
                    CardMapper(13),
                    SearchListType.SAVED,
                    R.string.manage_alerts
                )
            ),
            background
        )
        val renveLioSource = u_2.B(
            (syncSource.c as io.sentry.clientreport.a_2).s(),
            SavedAdsLoader(null, syncSource, 15, 1)
        )
        val renveLioFlow = adListFlow(
            z_2(renveLioSource, ListErrorHandler(3, 3, null)),
            AdListType.SAVED,
            R.string.saved_ads,
            CardMapper(14),
            unusedRetry
        )

        val lastSource = u_2.k(
            renveLioFlow,
            recentAdsFlow,
            savedSearchesFlow,
            recentSearchesFlow,
            LastItemsCombiner(this, null)
        )
        val lastItemsFlow = adListFlow(
            z_2(lastSource, FlowErrorHandler(3, 4, null)),
            AdListType.LAST,
            R.string.last_ads,
            CardMapper(15),
            unusedRetry
        )

        val sources = arrayOf<Flow<*>>(
            u_2.o(syncManager.observe("First.Sync.Tag")),
            shortcutsFlow,
            headerFlow,
            expandedFlow,
            recentSearchesFlow,
            recentAdsFlow,
            savedSearchesFlow,
            renveLioFlow,
            lastItemsFlow,
            locationProvider.updates as z_2,
        )
        sectionsState = u_2.A(SectionsFlow(29, sources, this), T_2.k(this), r0_2.a(2), HomeLoadingState)

        navigationFlow = u_2.c(NavigationIdle)
        navigationState = k0_2(navigationFlow)
    }

    companion object {
        // retryPolicy is accepted but not used.
        @JvmStatic
        fun adListFlow(
            source: z_2,
            type: AdListType,
            titleRes: Int,
            mapper: Function1<*, *>,
            retryPolicy: RetryPolicy,
        ): Flow<*> = u_2.w(u_2.o(AdListFlow(source, mapper, type, titleRes)), Q_2.a)
    }
}
