package agency.detail

import ad.mapping.SearchParamsBuilderFactory
import agencyargs.AgentArgs
import analytics.Tracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.uimodel.AdUiModel
import app.agency.model.AgencyDetailParams
import app.agency.model.AgencySearch
import app.analytics2.EntryPoint
import app.core.MultiPurposeHelper
import app.core.TaskWrapper
import app.delegate.AgencyFiltersDelegate
import app.delegate.BatchSizer
import app.model.Agency2
import app.model.AgencyDetailUiModel
import app.navigation.NavigationAction
import app.repository.AgencyRepositoryHolder
import app.usecase.AppServiceLocator
import app.usecase.ErrorState
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import flow.EventFlow
import flow.StateFlows
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.presentation.n
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import search.results.userAdsRepository

/**
 * View model of the agency detail screen: the agency, the pages of its ads for the search the
 * filters publish, and the navigation actions the screen carries out.
 */
class AgencyDetailViewModel(
    val agencyRepositoryProvider: AgencyRepositoryHolder,
    val taskWrapper: TaskWrapper,
    val languageHelper: MultiPurposeHelper,
    val searchLoaderFactory: SearchParamsBuilderFactory,
    val reloadUseCase: AgencyFiltersDelegate,
    @JvmField val tracker: Tracker,
    val reportWrapper: TaskWrapper,
    @JvmField val params: AgencyDetailParams,
    val pageSize: BatchSizer,
) : ViewModel() {

    /** Where the screen sends its analytics events, such as the tab opened: the [tracker]. */
    val eventChannel: Tracker
        get() = tracker

    /** The pages of the agency's ads. */
    val adsListDelegate = AgencyAdsListDelegate(agencyRepositoryProvider.repository)

    /** The same ads delegate, under the name the screen's collectors use. */
    val agencyAdsDelegate: AgencyAdsListDelegate
        get() = adsListDelegate

    /** The same ads delegate, under the name the list callbacks use. */
    val agencyAdsListDelegate: AgencyAdsListDelegate
        get() = adsListDelegate

    /** Failures of ad page loads. */
    val adsErrors: SharedFlow<Throwable>
        get() = adsListDelegate.adsErrors

    /**
     * How many of the loaded ads the screen's list holds: a collection started again (the screen
     * back in view) gets only the ads loaded since; a list made anew with the screen's view holds none.
     */
    var shownAds = 0

    /**
     * What the ad list shows, as the screen collects it: each newly loaded page of ads to append,
     * the search finding no ads once loading is over, or the failure of a page while the list is
     * still empty. Ads dropped for a new search are not announced; the pages of the new search
     * follow as they load.
     */
    val adsUiState: Flow<AdsState> = merge(
        flow<AdsState> {
            combine(adsListDelegate.ads, loadingState) { ads, loading -> ads to (loading == true) }
                .collect { (ads, loading) ->
                    if (ads.size < shownAds) {
                        shownAds = 0
                    }
                    if (ads.size > shownAds) {
                        emit(AdsLoaded(ads.subList(shownAds, ads.size).filterIsInstance<Ad>()))
                        shownAds = ads.size
                    } else if (ads.isEmpty() && !loading && adsListDelegate.search.value != null) {
                        emit(AdsEmpty)
                    }
                }
        },
        adsListDelegate.adsErrors
            .filter { adsListDelegate.ads.value.isEmpty() }
            .map<Throwable, AdsState> { AdsFailed },
    )

    private val removedAds = MutableSharedFlow<Ad>(extraBufferCapacity = 1)

    /**
     * Ads taken out of the saved ads from this screen, as the screen collects them to tell the
     * ad actions and show the removed message.
     */
    val retryFlow: SharedFlow<Ad> = removedAds.asSharedFlow()

    /** Announces that [ad] was taken out of the saved ads. */
    fun onAdRemoved(ad: Ad) {
        removedAds.tryEmit(ad)
    }

    /** The user's saved and hidden ads, where a row's heart and hide button change its ad's status. */
    val adsRepository by lazy { userAdsRepository(s1_2.n(AppServiceLocator.appContext(), pageSize)) }

    /**
     * The heart of the row [item] at [position]: its ad is saved, or taken out of the saved ads when
     * saved already, on the device and the server; the row's heart follows with the saved or removed
     * message. Signed out, the login opens; any other failure is told in the screen's dialog.
     */
    fun onSaveClicked(item: AdUiModel, position: Int) {
        viewModelScope.launch {
            when (val result = adsRepository.getAd(app.ads.status.AdStatus(item.ad!!, 4, item.adId))) {
                is Success -> {
                    adsListDelegate.adsFlow.emit(position)
                    if (result.value.isSaved) onAdSaved(result.value.ad) else onAdRemoved(result.value.ad)
                }
                is ErrorState -> onAdActionFailed(result.exception)
            }
        }
    }

    /** The hide button of the row [item] at [position]: its ad is hidden (flag 8), on the device and the server; the row shows it hidden. */
    fun onHideClicked(item: AdUiModel, position: Int) {
        viewModelScope.launch {
            when (val result = adsRepository.blacklist(ad.data.model.AdResponse(item.ad!!, 8, item.note))) {
                is Success -> adsListDelegate.simpleSearch.emit(position)
                is ErrorState -> onAdActionFailed(result.exception)
            }
        }
    }

    /** A save or hide that failed: signed out, the login opens; otherwise the screen's dialog tells it. */
    private fun onAdActionFailed(exception: Throwable) {
        if (exception is it.mivenia.android.domain.UserNotLoggedException) emitNavigation(agencyevents.OpenLogin)
        else adsListDelegate.totalAdsCount.tryEmit(Unit)
    }

    private val savedAds = MutableSharedFlow<Ad>(extraBufferCapacity = 1)

    /**
     * Ads added to the saved ads from this screen, as the screen collects them to tell the ad
     * actions and show the saved message.
     */
    val renveLio: SharedFlow<Ad> = savedAds.asSharedFlow()

    /** Announces that [ad] was added to the saved ads. */
    fun onAdSaved(ad: Ad) {
        savedAds.tryEmit(ad)
    }

    /**
     * Set when a contact result cannot be applied to the ads list (its ad moved or is gone); the
     * screen shows its generic error for it. The value carries no details and is null.
     */
    val mutableErrorFlow = MutableLiveData<Throwable?>()

    /**
     * Set when a book visit result cannot be applied to the ads list (its ad moved or is gone);
     * the screen offers to retry for it. The value carries no details and is null.
     */
    val mutableRetryFlow = MutableLiveData<Throwable?>()

    /** Ads to open in the ad screen. */
    val openAdEvents = MutableSharedFlow<Ad>(extraBufferCapacity = 1)

    /** Ads to open in the ad detail. */
    val openAdDetailEvents = MutableSharedFlow<Ad>(extraBufferCapacity = 1)

    private val actions = Channel<NavigationAction>(Channel.BUFFERED)

    /** Navigation actions for the screen, each delivered once. */
    val screenActions: Flow<NavigationAction> = actions.receiveAsFlow()

    private val navigationEvents = Channel<Any>(Channel.BUFFERED)

    /** Screens to open, such as the messaging thread with the agency, each delivered once. */
    val events: Flow<Any> = navigationEvents.receiveAsFlow()

    /** True while the ads of a new search are loading. */
    @JvmField
    val loadingState: EventFlow = StateFlows.create(false)

    /** True while the messaging thread with the agency is being opened. */
    val isContactLoading = MutableStateFlow(false)

    /** Counts the changes of what the screen shows, the agency or its ads; the screen follows it. */
    val contentChanges = MutableStateFlow(0)

    /** The agency or its ads changed on screen. */
    fun onContentChanged() {
        contentChanges.value += 1
    }

    /** The page the next search starts from. */
    @JvmField
    var pageIndex = 0

    /** Where contacts started from this screen come from. */
    @JvmField
    val agencyDetailTab: EntryPoint = EntryPoint.AgencyDetail

    /** The entry point of the screens opened from this one: the agency detail. */
    val currentTab: EntryPoint
        get() = agencyDetailTab

    private val agencyStateFlow = MutableStateFlow<AgencyState>(AgencyEmpty)

    /** What the screen shows of the agency: nothing yet, then the agency once loaded. */
    val agencyDetailState: StateFlow<AgencyState> = agencyStateFlow.asStateFlow()

    /** The arguments the screen was opened with, under the name the detail loader reads them by. */
    val agencyDetailParams: AgencyDetailParams
        get() = params

    /**
     * The agency as the opening screen passed it, its name and logo only, shown while the full
     * detail loads or when it cannot be loaded.
     */
    val agencyPreview: AgencyDetailUiModel
        get() = Agency2(
            agencyId = params.agencyId,
            name = params.agencyName.orEmpty(),
            url = "",
            description = "",
            keyUrl = "",
            constructorFlag = 0,
            address = null,
            agents = null,
            logo = params.agencyLogo,
            location = null,
            partnership = null,
            phones = null,
            realEstateCount = null,
            realEstateSoldCount = null,
            timeContract = null,
            website = null,
            schedule = null,
        )

    /** The loaded agency, or null while it is not loaded. */
    val agencyDetail: AgencyDetailUiModel?
        get() = when (val state = agencyStateFlow.value) {
            is AgencyLoaded -> state.agency
            is AgencyUpdated -> state.agency
            else -> null
        }

    init {
        viewModelScope.launch { loadAgency() }
        viewModelScope.launch(block = ObserveStateLambda(this))
        viewModelScope.launch(block = ObserveEventLambda(this))
    }

    /**
     * Loads the agency through [LoadAgencyDetailLambda]: the preview shows while nothing is loaded
     * yet and after a failure then; the first load publishes the agency as loaded, later ones as
     * updated, and a failed reload leaves the state as it was.
     */
    suspend fun loadAgency() = flow(LoadAgencyDetailLambda(this)).collect { state ->
        if (state is AgencyPreview) {
            if (agencyDetail == null) agencyStateFlow.value = state
        } else if (state is AgencyLoaded) {
            agencyStateFlow.value = if (agencyDetail == null) state else AgencyUpdated(state.agency)
            // The agents carousel follows the agency just loaded; no agent is highlighted here.
            reloadUseCase.chipUpdates.value = state.agency.agents.orEmpty().map { agent ->
                AgentArgs(
                    agent.id.toString(),
                    listOf(agent.name, agent.surname).filter { it.isNotBlank() }.joinToString(" "),
                    agent.imageUrl,
                    false,
                )
            }
        }
    }

    /**
     * Sends [action] (a call or the contact form of the agency) to the screen with its events; an
     * action the channel cannot take is dropped.
     */
    fun sendAction(action: NavigationAction) {
        navigationEvents.trySend(action)
    }

    /** Sends [event], a screen to open, to the screen; an event the channel cannot take is dropped. */
    fun emitNavigation(event: Any) {
        navigationEvents.trySend(event)
    }

    /** The ad at [position] of the list, or null when there is none or it is not an ad. */
    fun findAdAt(position: Int): Ad? = adsListDelegate.adAt(position) as? Ad

    /** Drops the ads loaded so far. */
    fun clearAds() {
        adsListDelegate.clear()
    }

    /**
     * Starts [search] over: the loaded ads are dropped and its ads are loaded from the first page.
     */
    suspend fun loadAds(search: AgencySearch) {
        loadingState.value = true
        clearAds()
        pageIndex = 0
        performSearch(search)
    }

    /** Loads the ads of [search] from [pageIndex], publishing loading until the page arrives. */
    suspend fun performSearch(search: AgencySearch) {
        adsListDelegate.search.value = search.toSearch()
        try {
            adsListDelegate.loadPage(pageIndex, true)
        } finally {
            loadingState.value = false
        }
    }

    /** The search of the agency's (or court's) listings with the chosen filters. */
    private fun AgencySearch.toSearch(): Search = Search(
        filters = filters,
        shareUrl = (agencyId ?: params.agencyId).let { "b2c/v1/agencies/$it/properties" },
    )

    /**
     * The actions dispatched after the screen's results (login, picked event), run on the page in
     * view (loaded again from the server) or on the count of the agency's ads.
     */
    val stateStore = AgencyActionStore(
        { paging.PageRequest(paging.PageRequest.Source.ALL, pageIndex) },
        object : app.count.CountSource() {
            override fun getCount(): Int = adsListDelegate.totalCount.value
        },
    )

    /**
     * A header or footer picker of the ads list answered: [viewType] is the header's or footer's
     * view type, [position] its place in the list and [value] the text picked (null from a
     * footer). The ads are searched again from the first page with the search chosen.
     */
    fun onFilterPicked(viewType: Int, position: Int, value: String?) {
        viewModelScope.launch {
            loadingState.value = true
            pageIndex = 0
            clearAds()
            try {
                adsListDelegate.loadPage(0, true)
            } finally {
                loadingState.value = false
            }
        }
    }

    override fun onCleared() {
        actions.close()
        navigationEvents.close()
        super.onCleared()
    }
}
