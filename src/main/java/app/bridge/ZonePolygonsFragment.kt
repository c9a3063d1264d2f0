package app.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.MapFragmentFactory
import app.galsatro.AppMapAdapter
import app.helpers.AppSnackbar
import app.locality.metro.LocationSelectionHandler
import app.locality.metro.MetroSearchViewModel
import app.locality.metro.mapEventFlow
import app.map.model.BoundingBoxUiModel
import app.map.model.CoordinatesUiModel
import app.map.model2.MapActionListener
import app.map.model2.MapSelectionListener
import app.usecase.AppServiceLocator
import coil.request.Disposable
import com.google.android.gms.maps.GoogleMapOptions
import it.mivenia.android.R
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import kotlinx.coroutines.launch
import maps.MapCameraFactory

/**
 * Map child of the metro selection screen: shows the cities with metro, then the lines and
 * stations of the chosen city, driven by the parent's [MetroSearchViewModel].
 */
class ZonePolygonsFragment : Fragment(), MapSelectionListener, MapActionListener {

    /** Shared with the parent MetroSelectFragment; built by [createViewModelFactory] if missing. */
    internal val viewModel: MetroSearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { createViewModelFactory() }
    )

    private var _binding: MetroMapBinding? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: MetroMapBinding
        get() = checkNotNull(_binding) { "Metro map binding read outside its view lifecycle" }

    /** The ready map, null until the map fragment reports it. */
    var googleMap: AppMapAdapter? = null

    /** Runs map actions once [googleMap] is ready. */
    val mapParentProvider = MapReadyActions()

    /** The network error snack bar on screen, if any. */
    var snackbar: AppSnackbar? = null

    /** Icon loads still running; disposed with the view. */
    val pendingRequests: MutableList<Disposable> = mutableListOf()

    /** Padding around a city icon inside its marker. */
    val pendingMarkerSize: Lazy<Int> = lazy { resources.getDimensionPixelSize(R.dimen.base_padding) }

    /** City markers, in the order of the city list they were drawn from. */
    internal val markers: MutableList<MapMarkerHolder> = mutableListOf()

    /** Markers of the selected stations, by station id. */
    val markersByStationId: MutableMap<Long, MapMarkerCallback?> = mutableMapOf()

    val bitmapDescriptorFactory: MapCameraFactory = MapCameraFactory

    /**
     * The factory the parent builds its view model with, for the case the parent has not created
     * it yet.
     */
    fun createViewModelFactory(): ViewModelProvider.Factory =
        requireParentFragment().defaultViewModelProviderFactory

    /** Padding kept around bounds when the camera fits them. */
    fun getPadding(): Int = resources.getDimensionPixelSize(R.dimen.default_margin)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MetroMapBinding.inflate(inflater.context)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the map fragment, so it is only looked up.
        val mapFragment = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
            ?: MapFragmentFactory.newInstance(GoogleMapOptions().useViewLifecycleInFragment(false)).also {
                childFragmentManager.commit { add(R.id.mapFragment, it, MAP_FRAGMENT_TAG) }
            }
        mapParentProvider.runOnMap(ZonePolygonsAction(this, 0))
        AppServiceLocator.mapHelper().loadMapAsync(mapFragment, this)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { MapInitCollector(this@ZonePolygonsFragment)(this) }
                launch { MapRefreshCollector(this@ZonePolygonsFragment)(this) }
                launch { MapMarkersCollector(this@ZonePolygonsFragment)(this) }
                launch { MapPolylinesCollector(this@ZonePolygonsFragment)(this) }
                launch { viewModel.mapEventFlow.collect(MapUpdateCollector(this@ZonePolygonsFragment, 4)) }
            }
        }
    }

    override fun onSelectionMade(map: AppMapAdapter) {
        googleMap = map
        mapParentProvider.onMapReady(map)
        // The city under the camera is the one whose box meets the part of the map on screen.
        viewModel.attachIdProvider {
            map.projection().visibleRegion()?.let {
                BoundingBoxUiModel(
                    CoordinatesUiModel(it.farRight().latitude, it.farRight().longitude),
                    CoordinatesUiModel(it.nearLeft().latitude, it.nearLeft().longitude)
                )
            }
        }
        map.setCameraChangeListener(this)
        viewModel.viewModelScope.launch { LocationSelectionHandler(viewModel)() }
    }

    /** The camera settled: the city on screen becomes the search's, and its lines are loaded. */
    override fun onAction() {
        viewModel.onLocationSelected(viewModel.getTargetMapMode())
        viewModel.viewModelScope.launch { LocationSelectionHandler(viewModel)() }
    }

    /** Draws a selected station with the selected marker icon, replacing its earlier marker. */
    fun addMetroStationMarker(station: MetroStation) {
        val context = context ?: return
        val icon = ContextCompat.getDrawable(context, R.drawable.selected_marker_icon) ?: return
        markersByStationId.remove(station.id)?.cancel()
        val callback = MapMarkerCallback(this, station, 1)
        callback.onSuccess(icon)
        markersByStationId[station.id] = callback
    }

    /** Stops the icon loads and forgets every marker drawn so far. */
    fun clearMarkers() {
        pendingRequests.forEach { it.dispose() }
        pendingRequests.clear()
        markersByStationId.values.forEach { it?.cancel() }
        markersByStationId.clear()
        markers.clear()
    }

    override fun onDestroyView() {
        clearMarkers()
        snackbar?.snackbar?.dismiss()
        snackbar = null
        mapParentProvider.clear()
        googleMap = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val MAP_FRAGMENT_TAG = "MetroMapFragment"

        /** Dot drawn for a station of a city whose stations carry no tag. */
        val STATION_MARKER_COLOR: Int = R.drawable.unselected_marker_icon

        /** Marker image used when a city icon fails to load. */
        val MARKER_ICON_RES: Int = R.drawable.bg_map_marker
    }
}
