package map.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.galsatro.AppMapAdapter
import app.common.MapFragmentFactory
import app.usecase.AppServiceLocator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mapmodel.MapPolygon
import maps.LatLngBox
import theme.getThemeColor
import zone2.ZoneViewModel
import it.mivenia.android.R

/**
 * Map half of the locality selection screen: draws the zone polygons of the parent's
 * [ZoneViewModel] and turns taps and camera moves into zone selections through [MapCallbacks].
 */
class ZonePolygonsFragment : Fragment() {

    /** Shared with the parent SelectLocalityFragment, which creates it. */
    internal val viewModel: ZoneViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var _binding: ZonePolygonsBinding? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: ZonePolygonsBinding
        get() = checkNotNull(_binding) { "ZonePolygonsFragment binding read outside its view lifecycle" }

    /** The ready map, null until the map fragment reports it. */
    var mapDelegate: AppMapAdapter? = null

    /** Bottom padding that keeps the map logo above the bottom sheet. */
    var logoPadding: Int = 0

    /** Top padding under the parent's toolbar, set once from the padding bundle. */
    var mapTopPadding: Int = 0

    /** Top margin of the search snack bar, set once from the padding bundle. */
    var topSnackBarMargin: Int = 0

    /** True once the camera has been moved, so later camera requests leave it alone. */
    var cameraMoved: Boolean = false

    /** Bounds asked for before the map could show them, applied on the next camera request. */
    var pendingBounds: LatLngBox? = null

    /** Colour of the refresh spinner, the theme's primary colour. */
    val progressColor: Lazy<Int> = lazy { requireContext().getThemeColor(R.attr.colorPrimary) }

    /** Polygons of the zone layer; each one's tag is its zone id. */
    val polygons: MutableList<MapPolygon> = mutableListOf()

    /** Polygons of the micro zone layer; each one's tag is its micro zone id. */
    val microPolygons: MutableList<MapPolygon> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZonePolygonsBinding.inflate(inflater.context)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent screen talks to the map through the activity's fragment results.
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.setFragmentResultListener("MOVE_MAP_LOGO", viewLifecycleOwner, MapCallbacks(this, 0))
        fragmentManager.setFragmentResultListener("UPDATE_MAP_CAMERA_POSITION", viewLifecycleOwner, MapCallbacks(this, 1))
        fragmentManager.setFragmentResultListener("UPDATE_PADDING_AND_MARGIN", viewLifecycleOwner, MapCallbacks(this, 2))

        // After recreation the fragment manager restores the map fragment, so it is only looked up.
        val mapFragment = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
            ?: MapFragmentFactory.newInstance(GoogleMapOptions().useViewLifecycleInFragment(false)).also {
                childFragmentManager.commit { add(R.id.mapFragment, it, MAP_FRAGMENT_TAG) }
            }
        AppServiceLocator.mapHelper().loadMapAsync(mapFragment, MapCallbacks(this, 3))
    }

    /**
     * Fits the camera to [bounds]. Before the map is ready the bounds are kept in [pendingBounds]
     * and applied by the next camera request.
     */
    fun moveCameraTo(bounds: LatLngBox) {
        val mapFragment = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? SupportMapFragment
        if (mapDelegate == null || mapFragment == null) {
            pendingBounds = bounds
            return
        }
        val latLngBounds = LatLngBounds(
            LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
            LatLng(bounds.northeast.latitude, bounds.northeast.longitude)
        )
        val padding = resources.getDimensionPixelSize(R.dimen.margin_content)
        mapFragment.getMapAsync { map ->
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
        }
        pendingBounds = null
        cameraMoved = true
    }

    override fun onDestroyView() {
        // The map belongs to the view, so it and its polygons go with it.
        mapDelegate = null
        polygons.clear()
        microPolygons.clear()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val MAP_FRAGMENT_TAG = "ZonePolygonsMapFragment"

        @JvmStatic
        fun newInstance(): ZonePolygonsFragment = ZonePolygonsFragment()
    }
}
