package app.listing.map

import androidx.fragment.app.activityViewModels
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.FragmentMapRenveLioBinding
import app.ui.viewbinding.fragmentViewBinding
import app.ui.resources.extraDimensionPixelOffset
import app.galsatro.AppMapAdapter
import app.mapprovider.AppDataSource
import app.usecase.AppServiceLocator
import app.map.input.DeferredAction
import app.map.model2.MapHelper
import app.common.MapFragmentFactory
import app.results.FragmentResultHelper
import maps.CameraPositionWrapper
import maps.MapCameraFactory
import maps.MapMarker
import maps.MarkerIcon
import maps.createBitmapDescriptor
import maps.toLatLng
import app.map.model2.MapSelectionListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.launch
import it.mivenia.android.core.R

/**
 * Hosts a child map fragment and mirrors the view model's ads, camera updates and selected ad onto
 * the map once it is ready.
 */
class RenveLioMapFragment : Fragment(R.layout.fragment_map_saved_ads), MapSelectionListener {

    companion object {
        private const val MAP_FRAGMENT_TAG = "RenveLioMapFragment"

        /** A new map of the saved ads; it takes no arguments, its state comes from the shared view model. */
        fun newInstance(): RenveLioMapFragment = RenveLioMapFragment()
    }
    internal val binding: FragmentMapRenveLioBinding by fragmentViewBinding(RenveLioMapBindingFactory()) { _: Any? -> }
    val viewModel by activityViewModels<SearchViewModel> { app.math2.createSavedStateFactory(this, null, MapViewModelInitializer(this, 1)) }

    internal val debounceMillis: Long = 200L

    //Fragment
    private lateinit var mapFragment: Fragment
    internal lateinit var mapProvider: AppDataSource
    private lateinit var mapProviderType: mobileservices.MobileServicesProvider
    internal lateinit var markerIcon: MarkerIcon
    internal lateinit var selectedMarkerIcon: MarkerIcon
    internal var mapZoomLevel = 0
    private lateinit var startPosition: CameraPositionWrapper
    private var mapBearing: Float = 0f

    //Map
    private var googleMap: AppMapAdapter? = null

    /** The map, once it is ready; null before. */
    internal val map: AppMapAdapter?
        get() = googleMap

    //Helpers
    private val lazyResources by lazy { DeferredAction(this, 12) }
    /**
     * Keyed by ad id so each ad gets one marker; entries are never removed, so ads dropped from
     * the list keep their markers.
     */
    internal val markers = mutableMapOf<Any, MapMarker>()

    internal val bottomPadding by extraDimensionPixelOffset(R.dimen.margin_content)

    /** Added once to the ad card's own bottom margin, on the card's first layout. */
    internal val extraBottomMargin by extraDimensionPixelOffset(R.dimen.bottom_padding)

    /** The card's translation when hidden: its height plus [bottomPadding], set on its first layout. */
    internal var hiddenOffset = 0
    internal var currentOffset = 0

    /**
     * Resets every marker to the normal icon so only the marker set afterwards stands out as
     * selected.
     */
    internal fun updateMarkerIcons() {
        markers.values.forEach { marker -> marker.setIcon(markerIcon) }
    }

    /**
     * Duration zero makes the animator jump straight to the end value, so padding is applied at
     * once while currentOffset stays in step.
     */
    internal fun animateMapOffset(newOffset: Int) {
        googleMap?.let { map ->
            val onOffsetChanged: (Int) -> Unit = { offset -> currentOffset = offset }
            ValueAnimator.ofInt(currentOffset, newOffset).apply {
                duration = 0L
                interpolator = null
                addUpdateListener { animate ->
                    val offset = animate.animatedValue as Int
                    map.setPadding(0, 0, 0, offset)
                    onOffsetChanged(offset)
                }
            }.start()
        }
    }

    override fun onSelectionMade(map: AppMapAdapter) {
        // The normal icon uses the plain border drawable and the selected icon the selected one;
        // swapping these reverses the highlight.
        markerIcon = MarkerIcon(requireContext().createBitmapDescriptor(R.drawable.cluster_border))
        selectedMarkerIcon = MarkerIcon(requireContext().createBitmapDescriptor(R.drawable.cluster_border_selected))
        googleMap = map.apply {
            uiSettings.applyDefaults()
            setOnMarkerDragListener { marker -> viewModel.onMarkerSelected(marker) }
            // Markers are drawn, and the camera fitted to them, only after the map has loaded (the
            // map's load callback, which this adapter names setOnMapLongClickListener), on the
            // fragment's scope rather than the view's.
            setOnMapLongClickListener { lifecycleScope.launch { MapStateCollector(this@RenveLioMapFragment, 1).emit(viewModel.availabilityState.value) } }
            // A tap on the map (its click listener, which this adapter names setOnMapLoadedListener)
            // clears the selection.
            setOnMapLoadedListener(ListingMapListener(this@RenveLioMapFragment))

            MapHelper.setup(map, requireContext(), false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mapProvider = AppServiceLocator.createSessionTracker()
        //Setting the Map selector type
        mapProviderType = AppServiceLocator.provider.appComponent().mobileServicesProvider

        startPosition = AppServiceLocator.provider.appComponent().startPosition
        mapZoomLevel = resources.getInteger(R.integer.park_map_zooming)

        // On a fresh start the map fragment is created with the start camera; after recreation the
        // fragment manager restores it, so adding again would duplicate it.
        if (savedInstanceState == null) {
            val options = GoogleMapOptions()
                .useViewLifecycleInFragment(false)
                .mapType(GoogleMap.MAP_TYPE_NORMAL)
                .camera(
                    CameraPosition(
                        startPosition.target.toLatLng(),
                        startPosition.zoom,
                        startPosition.tilt,
                        startPosition.bearing
                    )
                )
            mapFragment = MapFragmentFactory.newInstance(options)
            childFragmentManager.commit {
                add(R.id.mapFragment, mapFragment, MAP_FRAGMENT_TAG)
            }
        } else {
            // Fails fast if the restored fragment is missing, since the map cannot be loaded
            // without it.
            mapFragment = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)!!
        }

        // Runs for both branches so this fragment receives onSelectionMade after every creation.
        mapProvider.loadMapAsync(mapFragment, this)
        FragmentResultHelper.setResultListener(this, "ads_list_request_key") { _, result ->
            viewModel.onAdsListResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listingMap.apply {
            viewBinding.greyScaleLayer.visibility = View.VISIBLE
            viewBinding.favoriteButton.visibility = View.GONE
            // The card's tap opens its ad and its save button saves it, as the map's listener does.
            ListingMapListener(this@RenveLioMapFragment).let { onListingViewClickListener = it; onSaveClickListener = it }
        }

        binding.mapContainer.run {
            // Global layout fires repeatedly; the check keeps padding updates to real height
            // changes of the container.
            viewTreeObserver.addOnGlobalLayoutListener {
                if (currentOffset != height) {
                    animateMapOffset(height)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while started and restarts on each return, re-reading the
            // latest ads and selection.
            this@RenveLioMapFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The detail that the card opens, the ads' markers, and the card of the selected ad.
                launch { MapAdsLoader(this@RenveLioMapFragment).load(this) }
                launch { MapAdsListLoader(this@RenveLioMapFragment).load(this) }
                launch { MapSelectedAdLoader(this@RenveLioMapFragment).load(this) }
                launch {
                    viewModel.ads.collect { ads ->
                        ads.forEach { ad ->
                            if (!markers.containsKey(ad.id)) {
                                // Ads arriving before the map is ready add no marker and are not
                                // retried until the flow emits again.
                                googleMap?.addMarker(ad.position, markerIcon)?.let { marker ->
                                    markers[ad.id] = marker
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.cameraStateFlow.collect { update ->
                        googleMap?.moveCamera(update)
                    }
                }
                launch {
                    // Highlights the marker of the selected ad
                    viewModel.selectedAdId.collect { adId ->
                        updateMarkerIcons()
                        // An id with no marker leaves every marker on the normal icon.
                        markers[adId]?.setIcon(selectedMarkerIcon)
                    }
                }
            }
        }
    }
}
