/*
 * Shows search results on a map with a horizontal ad carousel and sends map and carousel events to
 * a SearchResultsViewModel shared with the parent fragment. The map arrives in onSelectionMade,
 * which stores it in mapController and registers the fragment as its listener. The other map
 * callbacks (onReset, onAction, matches, onLocation, onSelected) mostly update copies of
 * viewModel.mapUiState, and the three that read the camera or projection do nothing while
 * mapController is null. Marker icons are drawn from one reused pin layout into bitmaps and
 * tracked in markers. onDestroyView tears the map down and marks it unloaded, so the next
 * onSelectionMade starts from a clean state.
 */
package app.mapsearch

import ad.detail.AdSpacingDecoration
import ad.parcel.MapPoint
import ad.parcel.MarkerUiModel
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers.DispatchHandler
import app.map.model2.FilterPredicate
import app.map.model2.LatLngListener
import app.map.model2.MapActionListener
import app.map.model2.MapHelper
import app.map.model2.MapSelectionListener
import app.map.model2.Refreshable
import app.map.model2.SelectionListener
import app.galsatro.AppMapAdapter
import app.markers.GeoHashSearchData
import app.search.params.LoadParams
import app.ui.binding.AdDetailFormBinding
import app.ui.list.EndlessScrollListener
import app.ui.snap.CarouselSnapHelper
import app.usecase.AppServiceLocator
import app.util.ScreenUtils
import camera.CameraUpdateEvent
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.core.R
import app.ui.binding.FragmentMapSearchBinding
import it.mivenia.android.flags.BottomSheetStatus
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.LocationSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import mapdelegate.MapDelegate
import mapresize.MapResizeHelper
import maps.MapCameraFactory
import maps.MapMarker
import maps.MarkerIcon
import mapsdk.NativeObjectWrapper
import markers.MarkerMaps
import numbers.NumberUtils
import rendering.renderToBitmap
import screen.ScreenDimension
import search.results.SearchResultsViewModel
import search.results.copy
import strings.StringUtils
import ui.util.ContextUtils
import viewbinding.viewBindings
import Yl.Q_2

class MapSearchFragment() : Fragment(R.layout.fragment_map_search), Refreshable, MapActionListener, FilterPredicate, LatLngListener, SelectionListener, MapSelectionListener {

    /**
     * Scoped to the parent fragment, so it outlives this view, is shared with sibling fragments
     * and keeps the search across view recreation; requireParentFragment throws if this fragment
     * is not nested in another.
     */
    internal val viewModel: SearchResultsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Set once in onCreate and handed to MapResizeHelper.
     */
    internal lateinit var mapProvider: DispatchHandler

    /**
     * Null until onSelectionMade and again after onDestroyView; the map handlers that read the
     * camera or projection check it first and then skip their work.
     */
    internal var mapController: AppMapAdapter? = null

    private lateinit var cameraFactory: MapCameraFactory

    internal val binding: FragmentMapSearchBinding by viewBindings(FragmentMapSearchBinding::bind) {}

    private lateinit var mapResizeHelper: MapResizeHelper

    /**
     * Raw data of the colorMapPath theme attribute, resolved with references followed, read on
     * first access, which needs an attached context; exposed as areaStrokeColor.
     */
    private val paddingValue: Int by lazy {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorMapPath, typedValue, true)
        typedValue.data
    }

    /**
     * MapResizeHelper reads this through a lambda on every call, so a new value reaches the helper
     * without rebuilding it; onSelectionMade also applies it as map padding.
     */
    private var bottomPadding: Int = 0

    /**
     * Colour resource resolved once on first access; exposed as areaFillColor.
     */
    private val spacingValue: Int by lazy { requireContext().getColor(R.color.map_search_accent) }

    /** The stroke and fill colours of the drawn search area (the path colour attribute and the area colour above). */
    internal val areaStrokeColor: Int get() = paddingValue
    internal val areaFillColor: Int get() = spacingValue

    /** Moves the camera where the view model asks. */
    internal val cameraManager = MapSearchCameraManager()

    /** The marker drawing in progress; a newer marker list cancels it. */
    internal var drawMarkersJob: kotlinx.coroutines.Job? = null

    /** The user location button's last look; the next one is compared against it. */
    internal var buttonStylePrevious: ButtonStyle = ButtonStyle(ButtonStyle.ID_DETECTED, null, null)

    /** Whether the map is drawn gray. */
    internal val weatherViewModel: WeatherViewModel by viewModels()

    /** The filter list opened over the map, shared with the parent screen. */
    internal val filterViewModel: FilterListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The bottom sheet holding the filter list. */
    internal val bottomSheetController: com.google.android.material.bottomsheet.BottomSheetBehavior<View>
        get() = com.google.android.material.bottomsheet.BottomSheetBehavior.from(binding.filterList)

    /** The filter list's parameters; their class loader reads them back from the list's arguments. */
    internal val domainSerializable: FilterParameters
        get() = filterViewModel.filterParameters

    /**
     * Built in onCreate, so it lives as long as the fragment; the carousel attaches it in
     * onViewCreated and detaches it in onDestroyView.
     */
    internal lateinit var carouselAdapter: AdsCarouselAdapter

    /**
     * Set in onCreate and installed on the motion layout in onViewCreated.
     */
    private lateinit var carouselTransitionListener: c_2

    /**
     * Screen size captured once in onCreate and used when rendering marker bitmaps.
     */
    private lateinit var screenDimension: ScreenDimension

    private var pendingJob: Job? = null

    /**
     * Markers now on the map; clearMarkers removes each one from the map before emptying the map
     * of entries.
     */
    val markers = mutableMapOf<String?, MapMarker?>()

    /**
     * One inflated pin layout, restyled for each marker by createMarkerIcon, so each icon must be
     * rendered before the layout is restyled for the next marker.
     */
    private lateinit var pinBinding: AdDetailFormBinding.MarkerPin

    /**
     * Builds the objects that do not depend on the view, once per fragment instance, so they
     * survive onDestroyView and are reused when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenDimension = ScreenUtils.getScreenDimension(requireActivity())
        mapProvider = AppServiceLocator.createSessionTracker()
        AppServiceLocator.provider.component()
        cameraFactory = MapCameraFactory
        AppServiceLocator.provider.component()

        mapResizeHelper = MapResizeHelper(mapProvider, resources.displayMetrics) { bottomPadding }

        // Each callback forwards to the view model: carousel shown, refresh, item click, gallery
        // click and favourite click, in that order.
        carouselAdapter = AdsCarouselAdapter(
            { viewModel.onCarouselShown() },
            { viewModel.onRefreshClick() },
            { ad -> viewModel.onItemClick(ad) },
            { ad -> viewModel.onGalleryClick(ad) },
            { ad -> viewModel.onFavoriteClick(ad) },
        )
        // Registered in onCreate so a result already delivered under this key reaches the view
        // model before the view exists.
        setFragmentResultListener("search_results_request_key") { _, result ->
            viewModel.saveSearchCriteriaFromResult(result)
        }

        // The two lambdas forward the carousel's expanded and collapsed transitions to the view
        // model.
        carouselTransitionListener = c_2(
            13,
            { viewModel.onCarouselExpanded() },
            { viewModel.onCarouselCollapsed() },
        )
    }

    /**
     * Wires the carousel, the pin layout and the buttons to the view model, then starts collecting
     * UI state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        binding.carousel.apply {
            setNestedScrollingEnabled(true)
            adapter = carouselAdapter

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setLayoutManager(layoutManager)
            addItemDecoration(AdSpacingDecoration(context))
            // Asks the view model for more ads near the end of the list and reports the current
            // carousel position.
            addOnScrollListener(
                EndlessScrollListener(
                    layoutManager,
                    { viewModel.loadMoreAds() },
                    { position -> viewModel.onCarouselPositionChanged(position) },
                    2,
                )
            )
            val snapHelper = CarouselSnapHelper(Gravity.CENTER)
            snapHelper.maxFlingDistance = -1
            snapHelper.maxFlingSizeFraction = 0.8f
            snapHelper.attachToRecyclerView(this)
        }

        // Bind marker pin
        pinBinding = AdDetailFormBinding.inflate(layoutInflater)
            .apply {
                formFirstField.arrowCoordinate = -1
            }

        // The location button passes the view's context because the view model needs one for
        // location access.
        binding.cursor.setOnClickListener { viewModel.onMyLocationClick(context) }
        binding.refresh.setOnClickListener { viewModel.onSearchInAreaClick() }
        binding.handle.setOnClickListener { viewModel.onHandleClick() }
        binding.motionLayout.setTransitionListener(carouselTransitionListener)
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch { repeatOnStarted() }
    }

    /**
     * Logged as onMapLoaded. It records the visible region and marks the map loaded. Any location
     * source other than SearchInThisArea simply reloads the current search in viewModelScope,
     * which outlives this view. For SearchInThisArea it clears the geohash markers and queues a
     * camera move, but only when both coordinates are present. For example, latitude 45.0 and
     * longitude 9.0 give CameraUpdateEvent(MapPoint(45.0, 9.0, 15f, null), false); with either
     * coordinate null nothing more happens.
     */
    override fun onReset() {
        val mapController = mapController ?: return
        val viewModel = viewModel
        val visibleRegion = mapController.projection.visibleRegion
        Logger.info("SearchResultsViewModel", "onMapLoaded")
        viewModel.mapUiState.update { it.copy(visibleRegion = visibleRegion, isMapLoaded = true) }
        val search = viewModel.currentSearch
        val locationSource = search.locationSource
        if (locationSource !is LocationSource.SearchInThisArea) {
            viewModel.viewModelScope.launch { viewModel.loadSearch(search) }
            return
        }
        val latitude = locationSource.latitude
        if (latitude != null) {
            val longitude = locationSource.longitude
            if (longitude != null) {
                viewModel.mapUiState.update {
                    it.copy(
                        geoHashMarkers = MarkerMaps.EMPTY,
                        cameraUpdate = CameraUpdateEvent(MapPoint(latitude, longitude, 15.0f, null), false),
                        isMapLoaded = true,
                        isClearingMarkers = true,
                        clearPadding = true,
                    )
                }
            }
        }
    }

    /**
     * Logged as onMapClick; the clicked position is ignored, and any tap on the map clears the
     * selection and collapses the bottom sheet.
     */
    override fun onLocation(latLng: LatLng) {
        val viewModel = viewModel
        Logger.info("SearchResultsViewModel", "onMapClick")
        viewModel.userInteracted = true
        viewModel.resetSelection()
        viewModel.bottomSheetStatus.value = BottomSheetStatus.COLLAPSED
        viewModel.deselectMarker()
    }

    /**
     * Marker click handler. It returns false only when the payload is not a MarkerUiModel; every
     * other path consumes the click, even when no map is set.
     */
    override fun matches(marker: MapMarker): Boolean {
        val markerModel = marker.payload as? MarkerUiModel ?: return false
        val mapController = mapController
        if (mapController != null) {
            val viewModel = viewModel
            val cameraPosition = mapController.cameraPosition
            val count = markerModel.count
            val geoHash = markerModel.geoHash
            Logger.debug("SearchResultsViewModel", "onMarkerClick: Marker $count with GeoHash $geoHash")
            viewModel.bottomSheetStatus.value = BottomSheetStatus.COLLAPSED
            // A group marker that is not already selected zooms in and loads its ads. Clicking any
            // other marker, or the selected group again, deselects instead.
            if (markerModel.isGroup && viewModel.currentMapState.selectedMarker?.geoHash != geoHash) {
                val zoom = cameraPosition.zoom
                viewModel.zoomOnMarker(markerModel, zoom)
                // For example, a total of 1500 ads makes this true, which forces areaStrategy
                // below and disables precise geohash loading.
                val tooManyAds = NumberUtils.toIntOrZero(viewModel.totalAdsCount) > 1000
                var preciseGeoHash = false
                if (viewModel.remoteConfig.isGeoHashListEnabled() && !tooManyAds) {
                    val geoHashMarkers = viewModel.currentMapState.geoHashMarkers
                    val highestAccuracy = if (geoHashMarkers.isEmpty()) {
                        0
                    } else {
                        // Longest geohash key among the current markers; keys of length 5 and 7
                        // give 7, which turns preciseGeoHash on.
                        geoHashMarkers.keys.maxOf { NumberUtils.toIntOrZero(it?.length) }
                    }
                    Logger.debug("SearchResultsViewModel", "Highest GeoHash accuracy is $highestAccuracy")
                    if (highestAccuracy >= 7) {
                        preciseGeoHash = true
                    }
                }
                val params = LoadParams(
                    viewModel.currentSearch,
                    GeoHashSearchData(geoHash ?: "", count),
                    NumberUtils.toIntOrZero(zoom),
                    preciseGeoHash,
                )
                // geoHashStrategy only for searches not limited to the drawn area and with at most
                // 1000 ads; every other case uses areaStrategy.
                val strategy = if (viewModel.currentSearch.locationSource !is LocationSource.SearchInThisArea && !tooManyAds) {
                    viewModel.geoHashStrategy
                } else {
                    viewModel.areaStrategy
                }
                // Stored on the view model before loading, so later results are handled by the
                // same strategy.
                viewModel.mapStrategy = strategy
                strategy?.load(params)
                viewModel.setLoading(true)
                return true
            }
            viewModel.deselectMarker()
            // Without a remembered zoom the deselected marker leaves the camera where it is;
            // otherwise the camera centres on the marker at that zoom.
            viewModel.lastZoom?.let { zoom ->
                viewModel.mapUiState.update {
                    it.copy(
                        cameraUpdate = CameraUpdateEvent(MapPoint(markerModel.latitude, markerModel.longitude, zoom.toFloat(), null), true),
                        isCameraAnimating = false,
                    )
                }
            }
        }
        return true
    }

    /**
     * Logged as onCameraIdle. Region and camera position are read from the map here, on the
     * caller's thread, before the coroutine starts. Cancelling the previous cameraIdleJob means
     * only the latest idle position updates the visible area. Nothing happens until onReset has
     * set isMapLoaded.
     */
    override fun onAction() {
        val mapController = mapController ?: return
        val viewModel = viewModel
        val visibleRegion = mapController.projection.visibleRegion
        val cameraPosition = mapController.cameraPosition
        Logger.info("SearchResultsViewModel", "onCameraIdle")
        val state = viewModel.currentMapState
        if (state.isMapLoaded) {
            viewModel.cameraIdleJob?.cancel()
            viewModel.cameraIdleJob = viewModel.viewModelScope.launch {
                viewModel.updateVisibleArea(visibleRegion, state, cameraPosition)
            }
        }
    }

    /**
     * Reason codes other than 1 and 3 are ignored.
     */
    override fun onSelected(reason: Int) {
        when (reason) {
            // Camera moved by a user gesture
            1 -> {
                val viewModel = viewModel
                Logger.info("SearchResultsViewModel", "onCameraMovedByUser")
                viewModel.userInteracted = true
                viewModel.deselectMarker()
                viewModel.bottomSheetStatus.value = BottomSheetStatus.COLLAPSED
            }
            // Camera moved by an animation started by the app
            3 -> {
                val viewModel = viewModel
                Logger.info("SearchResultsViewModel", "onCameraAnimate")
                // Animations before the map has loaded are not flagged.
                if (viewModel.currentMapState.isMapLoaded) {
                    viewModel.mapUiState.update { it.copy(isCameraAnimating = true) }
                }
            }
        }
    }

    /**
     * Logged as onMapReady. It configures the map UI, registers this fragment for long clicks,
     * camera changes, marker drags, circle clicks and map load, applies the style and stores the
     * controller. If the view model still holds a search area or geohash markers from an earlier
     * view, the camera is sent back to the stored position. Finally the current bottomPadding is
     * applied.
     */
    override fun onSelectionMade(map: AppMapAdapter) {
        map.uiSettings().enableMyLocation()
        (map.uiSettings().delegate as NativeObjectWrapper).refresh()
        map.uiSettings().applyDefaults()
        map.setOnMapLongClickListener(this)
        map.setCameraChangeListener(this)
        map.setOnMarkerDragListener(this)
        map.setOnCircleClickListener(this)
        map.setOnMapLoadedListener(this)
        MapHelper.applyMapStyle(map, requireContext(), false)
        mapController = map

        val viewModel = viewModel
        Logger.info("SearchResultsViewModel", "onMapReady")
        val state = viewModel.currentMapState
        if (state.searchArea != null || state.geoHashMarkers.isNotEmpty()) {
            val cameraPosition = viewModel.currentMapState.cameraPosition
            val target = cameraPosition.target
            val point = MapPoint(target.latitude, target.longitude, cameraPosition.zoom, null)
            viewModel.mapUiState.update { it.copy(cameraUpdate = CameraUpdateEvent(point, false)) }
        }
        val padding = bottomPadding
        mapController?.setPadding(0, padding)
    }

    /**
     * Restyles the shared pin layout for one marker, renders its root into a bitmap and wraps it
     * for the map. Each flag sets its state attribute or its negation; for example selected, not
     * visited and saved give [state_selected, -state_visited, state_saved].
     */
    suspend fun createMarkerIcon(marker: MarkerUiModel, factory: MapCameraFactory): MarkerIcon {
        with(pinBinding) {
            formFirstField.background?.setState(
                intArrayOf(
                    if (marker.isSelected) android.R.attr.state_selected else -android.R.attr.state_selected,
                    if (marker.isVisited) R.attr.state_visited else -R.attr.state_visited,
                    if (marker.isSaved) R.attr.state_saved else -R.attr.state_saved,
                )
            )
            formFirstField.setArrowVisible(marker.hasExactPosition)
            formSecondField.apply {
                val hasText = StringUtils.hasText(marker.label)
                // A label such as "3" gets 4dp between icon and text and no horizontal padding; a
                // null or empty label gets no gap and 2dp on each side.
                compoundDrawablePadding = if (hasText) ContextUtils.dpToPx(context, 4f).toInt() else 0
                val padding = if (marker.label.isNullOrEmpty()) ContextUtils.dpToPx(context, 2f).toInt() else 0
                setPadding(padding, paddingTop, padding, paddingBottom)
                text = marker.label
                isSelected = marker.isSelected
                saved = marker.isSaved

                val fragmentContext = this@MapSearchFragment.context
                // Saved markers always get the saved drawable; a single ad with a label gets no
                // icon; all others get the unsaved drawable.
                val icon = when {
                    marker.isSaved -> fragmentContext?.let { ContextUtils.getDrawable(it, R.drawable.bg_meters_saved) }
                    marker.count <= 1 && !marker.label.isNullOrEmpty() -> null
                    else -> fragmentContext?.let { ContextUtils.getDrawable(it, R.drawable.bg_meters_no_saved) }
                }
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
            val bitmap = formRoot.renderToBitmap(screenDimension, Q_2.a)
            return MarkerIcon(factory.fromBitmap(bitmap))
        }
    }

    /** Draws [markerItems] on the map, adding, restyling or removing markers by geohash. */
    suspend fun drawMarkers(markerItems: List<MarkerUiModel>) = kotlinx.coroutines.coroutineScope { syncMarkers(this@MapSearchFragment, markerItems) }

    /**
     * Does nothing and logs nothing when no markers are held; null entries are skipped but still
     * dropped by clear.
     */
    fun clearMarkers() {
        if (markers.isNotEmpty()) {
            Logger.info("MapSearchFragment", "clearMarkers")
            markers.values.forEach { it?.remove() }
            markers.clear()
        }
    }

    /**
     * Clears the map and markers, then drops the controller so late map callbacks skip their map
     * work. The carousel's scroll listeners and adapter are detached so the fragment-owned adapter
     * no longer references the destroyed RecyclerView. The map state is reset to unloaded and
     * uninitialised for the next view. super runs last, while the binding is still usable.
     */
    override fun onDestroyView() {
        Logger.info("MapSearchFragment", "clearMap")
        mapController?.let { map ->
            (map.delegate as MapDelegate).clear()
        }
        clearMarkers()
        mapController = null
        binding.carousel.clearOnScrollListeners()
        binding.carousel.adapter = null
        val viewModel = viewModel
        Logger.info("SearchResultsViewModel", "onMapDestroy")
        viewModel.mapUiState.update {
            it.copy(
                markers = emptyMap(),
                visibleRegion = null,
                isMapLoaded = false,
                isMapInitialized = false,
            )
        }
        super.onDestroyView()
    }

    companion object
}
