package search.results

import reactive.awaitResult
import adactions.AdActionRepository
import ads.AdsRepository
import alerts.AlertsUseCase
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.config.AppConfig
import app.di.getInstance
import app.factory.ChannelFactory
import app.helpers.ApiClients
import app.login2.UserManager
import app.ui.price.PriceFont
import app.ui.price.PriceStyle
import app.usecase.AppServiceLocator
import it.mivenia.android.presentation.p
import app.usecase.Success
import app.usecase.getOrThrow
import adsmapper.toSearchAdsResult
import app.di.adSearchRepositoryProvider
import it.mivenia.android.presentation.l
import it.mivenia.android.presentation.s
import com.google.android.gms.internal.measurement.T1_2
import app.usecase.Result2
import app.search8.StoreSearchUseCase
import data.RelatedSearchesConfig
import network.NetworkModule
import relatedsearch.RelatedSearchesApi
import relatedsearch.RelatedSearchesService
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.ad.domain.model.Ad
import area.SearchAreaRepository
import contacts.ContactRepository
import data.ChangeSignal
import data.DataLoader
import data.FlagSource
import data.PreferencesStore
import data.RelatedSearchesSource
import drawing.DrawnAreaMarkersLoader
import events.AdIdsFormatter
import filters.FiltersManagerFactory
import geometry.MapGeometry
import helpers.ResultsPrefetcher
import helpers.ResultsTracker
import helpers.SearchAreaCalculator
import images.ImageLoader
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.presentation.BaseApplication
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import listings.ListingsCounter
import location.LocationRepository
import mapactions.MapInteractionTracker
import mapactions.MapSettings
import mappers.AdItemsMapper
import markers.MarkerManagerImpl
import markersloading.DefaultMarkersLoader
import network.NetworkChecker
import notificationsdi.NotificationsModule
import popup.SearchPopupManager
import popup.SearchPopupStore
import profile.ProfileUseCase
import related.RelatedSearchesMapper
import savedsearchdomain.SavedSearchCounter
import savedsearches.SavedSearchRepository
import searches.SearchEditorProvider
import searchrefresh.SearchRefresher
import searchrefresh.SearchSyncer
import tracking.ConsentManager
import usecase.RequestTracker
import usecase.UserActionUseCase
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2

/**
 * Builds the view model from the objects the results screen's factory (SearchResultsActionHandler,
 * type 0) makes; the ones it makes under another type are turned into the type the view model
 * takes, from the same dependencies and the application context.
 */
fun SearchResultsViewModel(
    savedStateHandle: SavedStateHandle,
    resultsTracker: ResultsTracker,
    userSession: UserManager,
    savedSearchRepository: SavedSearchRepository,
    adRepository: ad2.AdRepository,
    priceFormatter: format.PriceFormatter,
    appConfig: AppConfig,
    filtersManagerFactory: FiltersManagerFactory,
    adActions: AdActionRepository,
    apiClient: ApiClients,
    searchRepository: search.repository.SearchRepository,
    searchAreaRepository: SearchAreaRepository,
    adsPreloader: DataLoader,
    saveSearchUseCase: searchops.SaveSearchUseCase,
    deleteSearchUseCase: searchops.DeleteSearchUseCase,
    userSearchRepository: usecase.CombinedRepository,
    locationRepository: LocationRepository,
    profileUseCase: ProfileUseCase,
    alertsUseCase: AlertsUseCase,
    mapDataLoader: DataLoader,
    notificationsRepository: usecase.CombinedRepository,
    consentManager: ConsentManager,
    savedSearchCounter: SavedSearchCounter,
    resultsPrefetcher: ResultsPrefetcher,
    markerManager: MarkerManagerImpl,
    searchAreaCalculator: SearchAreaCalculator,
    networkChecker: NetworkChecker,
    adIdsFormatter: AdIdsFormatter,
    adItemsMapper: AdItemsMapper,
    relatedSearchesMapper: RelatedSearchesMapper,
    pagingConfig: paging.PagingConfig,
    carouselUseCase: carousel.CarouselUseCase,
    mapInteractionTracker: MapInteractionTracker,
    mapSettings: MapSettings,
    adsFlagsProvider: a_2,
    pendingRequests: RequestTracker,
    carouselFlags: c_2,
    userActionUseCase: UserActionUseCase,
    remoteConfigFlags: c_2,
    args: SearchResultsArgs,
): SearchResultsViewModel {
    val context = AppServiceLocator.appContext()
    // The markers of the map load from the markers service, in a drawn area as in the visible region.
    val drawnAreaMarkersLoader = SearchMarkersLoader(pagingConfig)
    val defaultMarkersLoader = SearchMarkersLoader(carouselUseCase)
    // The related searches are shown while no request of the screen is paused.
    val relatedFlags = FlagSource(RELATED_SEARCHES_FLAG_ID).apply { setEnabled(!pendingRequests.isStopped.value) }
    val relatedSearches = RelatedSearchesSource(
        object : RelatedSearchesConfig {
            override fun isRelatedSearchesEnabled(): Boolean = relatedFlags.isEnabled()
            override fun hasRelatedSearchesSection(): Boolean = relatedFlags.isEnabled()
        },
        RelatedSearchesService(filtersManagerFactory, NetworkModule.retrofit().create(RelatedSearchesApi::class.java)),
    )
    return SearchResultsViewModel(
        savedStateHandle,
        resultsTracker,
        // The user's session has no geometry of its own: the map's geometry declares no members.
        object : MapGeometry {},
        SearchEditorProvider(ChannelFactory.createSearchLoaderFactory(context)),
        userAdsRepository(adRepository) { search, offset, isFromAlert ->
            // A page of the search's results, as the app's ad search repository asks the server for them.
            val component = (context as components.GeneratedComponentOwner).generatedComponent() as app.di.AppComponent2
            val response = (component.adSearchRepositoryProvider.get() as ad2.AdRepository3).searchAds(search, offset, isFromAlert, ArrayList<Any?>()).getOrThrow()
            val page = response.toSearchAdsResult(com.google.android.gms.internal.measurement.s1_2.l(context), null)
            ads.AdsResultsPage(page.ads.map { ad.data.model.AdResponse(it as Ad) }, page.totalResults, page.totalPages, page.searchName, page.unreadAds, null)
        },
        // The count of a search's results, as the ad repository asks the server for it.
        object : ListingsCounter {
            override suspend fun loadCount(search: Search): Result2<*> = adRepository.countSearchResults(search, 0, false)
        },
        appConfig,
        filtersManagerFactory,
        PriceFont(context, PriceStyle.DEFAULT),
        SearchPopupManager(SearchPopupStore(context)),
        SavedSearchRepository(searchRepository),
        searchAreaRepository,
        adsPreloader,
        // The saved-search use case holds no markers service: the syncer is built on the app's.
        markersSyncer(),
        SearchRefresher(StoreSearchUseCase(searchRepository, adsFlagsProvider)),
        relatedSearches,
        locationRepository,
        ContactRepository(MiveniaDb.getInstance(context).getContactDao()),
        NotificationsModule.repository(context, alertsUseCase.dispatchers),
        mapDataLoader,
        relatedSearches,
        consentManager,
        ImageLoader,
        resultsPrefetcher,
        markerManager,
        searchAreaCalculator,
        networkChecker,
        adIdsFormatter,
        adItemsMapper,
        relatedSearchesMapper,
        drawnAreaMarkersLoader,
        defaultMarkersLoader,
        mapInteractionTracker,
        mapSettings,
        adsFlagsProvider,
        relatedFlags,
        carouselFlags,
        MapCarouselPreferences(context.getSharedPreferences(SEARCH_RESULTS_PREFERENCES, Context.MODE_PRIVATE)),
        remoteConfigFlags,
        args,
    ).apply {
        // The carousel's ads of a tapped marker load from the ad repository with the search's parameters:
        // those of its geohash and the cells around it, or those of the search by relevance.
        val adLoader = com.google.firebase.messaging.x_2(adRepository, com.google.android.gms.internal.measurement.s1_2.p(context).provide(), null, null, null)
        geoHashStrategy = app.search.loading.GeoHashProximityStrategy(app.settings.AdUseCase(kotlinx.coroutines.flow.flowOf(null), false), adLoader)
        areaStrategy = app.search.loading.RelevanceStrategy(adLoader)
    }
}

private const val RELATED_SEARCHES_FLAG_ID = 36
private const val SEARCH_RESULTS_PREFERENCES = "search_results"

/** The results screen's preferences kept in [preferences]; [changes] emits on every edit. */
private class MapCarouselPreferences(private val preferences: SharedPreferences) : PreferencesStore {

    override val changes = ChangeSignal(callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(Unit)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    })

    override fun isMapCarouselEnabled(): Boolean = preferences.getBoolean(KEY_MAP_CAROUSEL, true)

    private companion object {
        const val KEY_MAP_CAROUSEL = "map_carousel_enabled"
    }
}

/**
 * The user's saved ads, as [adRepository]'s collection loads them, where an ad is saved and its status
 * (saved, hidden) changed for the signed-in user; [resultsSource], where given, gives the pages of a
 * search's results.
 */
fun userAdsRepository(
    adRepository: ad2.AdRepository,
    resultsSource: (suspend (search: Search, offset: Int, isFromAlert: Boolean) -> ads.AdsResultsPage)? = null,
): AdsRepository {
    val updateAdUseCase = app.ad.UpdateAdUseCase(app.util3.AppUtils.createDelegatingHandler(AppServiceLocator.appContext()), adRepository)
    return AdsRepository({
        when (val result = adRepository.loadRenveLioCollection()) {
            is Success -> result.value.ads.filterIsInstance<Ad>().map { ad.data.model.AdResponse(it) }
            else -> throw result.exceptionOrNull()!!
        }
    }, resultsSource, saveToggle = { request ->
        // The save is toggled on the device for the signed-in user, then sent to the user's ads service, off the main thread.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val saved = app.results.ResultHelper.unwrap(updateAdUseCase.updateAd(ad.data.model.AdResponse(request.ad, request.flags, null))) as ad.data.model.AdResponse
            adRepository.findRemoteAdId(ad.data.model.AdResponse(request.ad, request.flags, null), saved.adStatus).awaitResult().exceptionOrNull()?.let { throw it }
            app.ads.status.AdStatus(saved.ad, saved.adStatus, request.adId)
        }
    }, statusEditor = { response, flags ->
        // The blacklist and saved-ads edits are stored on the device for the signed-in user, then go to the user's ads service, off the main thread.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            app.results.ResultHelper.unwrap(updateAdUseCase.updateAd(response))
            val edit = adRepository.findRemoteAdId(response, flags).awaitResult()
            edit.exceptionOrNull()?.let { throw it }
        }
        ad.data.model.AdResponse(response.ad, flags, response.note)
    })
}

/**
 * The signed-in user's contacts with advertisers as the device keeps them (a lead sent from the
 * app, or the contacts worker's sync), by the id of the ad contacted (its id on the server):
 * the first contact each list row shows. None while no user is signed in.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun userContactsByAd(context: Context): kotlinx.coroutines.flow.Flow<Map<String, app.chat.model.ChatContact>> =
    accessors.Managers.reportsRepository(context).user.flatMapLatest { user ->
        user?.id?.let { T1_2.s(context).getContacts(it) } ?: kotlinx.coroutines.flow.flowOf(emptyList())
    }.map { contacts -> contacts.associateBy { it.adId.toString() } }

/** The search services of the application, as the results screen reads them. */
class SearchComponent(context: Context) {

    /** The chained remote config flags the results screen reads (the app's remote config provider). */
    val monitor: Any? = AppServiceLocator.provider.appFlagsProvider.remoteConfigProvider
}

/** The search services of the application. */
fun AppServiceLocator.getSearchComponent(): SearchComponent = SearchComponent(appContext())

/** The session of the signed-in user (or of the guest). */
fun AppServiceLocator.getUserSession(): UserManager = UserManager(appContext())

/** Fails early, like AppServiceLocator.requireProvider, when the components are not set up yet. */
fun BaseApplication.initComponents() = component()

/**
 * Loads the markers of a search from the markers service ([syncer]), for the geohash tiles of the
 * visible region at the request's zoom level, and turns them into the markers the map draws.
 */
class SearchMarkersLoader(private val syncer: app.search.sync.SearchSyncer) : DrawnAreaMarkersLoader, DefaultMarkersLoader {

    /** Built on the application's markers service; the paging settings take no part in the markers. */
    constructor(@Suppress("UNUSED_PARAMETER") pagingConfig: paging.PagingConfig) : this(markersSyncer())

    /** Built on the application's markers service; the carousel's use case takes no part in the markers. */
    constructor(@Suppress("UNUSED_PARAMETER") carouselUseCase: carousel.CarouselUseCase) : this(markersSyncer())

    override suspend fun load(
        request: app.markers2.MarkersSearchParams,
        reset: Boolean,
    ): outcome.Outcome<app.markers2.MarkersSearch> {
        val markersRequest = app.markers.MarkersSearchRequest(
            request.search,
            request.zoomLevel,
            visibleTiles(request.visibleRegion, request.zoomLevel),
            emptyList(),
        )
        return syncer.fetchSearch(markersRequest).map { response ->
            app.markers2.MarkersSearch(
                response.markers?.map { it.toMarker() },
                response.nextZoomLevel ?: request.zoomLevel.toFloat(),
            )
        }
    }

    private companion object {
        /**
         * The geohash cells covering [region], at the precision of [zoom] (a character a 2.5 zoom levels, so that a
         * phone's map holds a handful of cells), as [app.map.geo.GeohashLambda] computes them.
         */
        fun visibleTiles(region: mapmodel.VisibleRegion, zoom: Int): List<app.markers.TilePoint> {
            val bounds = region.bounds()
            val viewport = ad.parcel.MapViewport(bounds.southwest, bounds.northeast, zoom * 2 / 5)
            return app.map.geo.GeohashLambda(viewport, false, app.wrapper.TargetWrapper(null))().map { app.markers.TilePoint(it) }
        }

        /** The marker drawn for [this], field by field; the map sets its selection and visits. */
        fun app.markers.MarkerItemData.toMarker(): app.markers2.Marker = ad.parcel.MarkerUiModel(
            geoHash = idGeoHash,
            latitude = latitude,
            longitude = longitude,
            count = count,
            hasExactPosition = false,
            price = price,
            mbr = mbr,
            isSaved = saved,
            isSelected = false,
            isVisited = false,
            isVisible = count > 0,
            isSelectable = count == 1,
            zIndex = 0.0f,
        )
    }
}

/** The markers service of the application, with the search parameter builders of its context. */
internal fun markersSyncer(): app.search.sync.SearchSyncer {
    val context = AppServiceLocator.appContext()
    val builders = com.google.android.gms.internal.measurement.s1_2.p(context)
    return app.search.sync.SearchSyncer(
        ApiClients.getRetrofit().create(network.api.MarkersService::class.java),
        builders.createSearchParamsBuilder(),
        builders.createSearchParamsBuilder(),
        app.shared.TypedHelper(null, null),
        app.delegate.BatchSizer(20),
    )
}
