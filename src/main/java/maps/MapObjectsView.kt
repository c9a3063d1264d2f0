package maps

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.list.AdClickCallback
import app.map.model2.MapPadding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * A still map of an ad (the map header of the listing card carousel): a lite mode Google map that
 * draws the ad's map objects (markers, polygons, circles and lines, given as their Google options)
 * and frames them all. A click anywhere on it goes to the click delegate as a click on position 0.
 */
class MapObjectsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val mapView = MapView(context, GoogleMapOptions().liteMode(true).mapToolbarEnabled(false))
    private var map: GoogleMap? = null
    private var mapObjects: List<Parcelable> = emptyList()
    private var clickDelegate: AdClickCallback? = null

    /** The padding the map starts with, before [mapPadding] is ever set. */
    var initialPadding: MapPadding = MapPadding(0, 0)
        set(value) {
            field = value
            if (mapPaddingSet == null) applyPadding(value)
        }

    private var mapPaddingSet: MapPadding? = null

    /** The top and bottom padding the map keeps its objects out of. */
    var mapPadding: MapPadding
        get() = mapPaddingSet ?: initialPadding
        set(value) {
            mapPaddingSet = value
            applyPadding(value)
        }

    init {
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mapView.isClickable = false
        setOnClickListener { clickDelegate?.onAdClicked(this, 0) }
        mapView.onCreate(null)
        mapView.getMapAsync { googleMap ->
            map = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false
            // The map only shows the ad; its own clicks become clicks on this view.
            googleMap.setOnMapClickListener { performClick() }
            googleMap.setOnMarkerClickListener { performClick(); true }
            applyPadding(mapPadding)
            drawObjects(googleMap)
        }
    }

    /** Draws [objects] on the map in place of the ones drawn before. */
    fun setMapObjects(objects: List<Parcelable>) {
        mapObjects = objects
        map?.let { drawObjects(it) }
    }

    /** The callback a click on the map goes to; none stops the clicks. */
    fun setClickDelegate(delegate: AdClickCallback?) {
        clickDelegate = delegate
    }

    private fun applyPadding(padding: MapPadding) {
        map?.setPadding(0, padding.top, 0, padding.bottom)
    }

    private fun drawObjects(googleMap: GoogleMap) {
        googleMap.clear()
        val points = mutableListOf<LatLng>()
        for (mapObject in mapObjects) {
            when (mapObject) {
                is MarkerOptions -> {
                    googleMap.addMarker(mapObject)
                    points += mapObject.position
                }
                is PolygonOptions -> {
                    googleMap.addPolygon(mapObject)
                    points += mapObject.points
                }
                is CircleOptions -> {
                    googleMap.addCircle(mapObject)
                    mapObject.center?.let { points += it }
                }
                is PolylineOptions -> {
                    googleMap.addPolyline(mapObject)
                    points += mapObject.points
                }
            }
        }
        when {
            points.isEmpty() -> Unit
            points.size == 1 -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], SINGLE_POINT_ZOOM))
            else -> {
                val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
                // The lite map may not be laid out yet, so the bounds are framed in the view's
                // size once it has one.
                post {
                    if (width > 0 && height > 0) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 0))
                    }
                }
            }
        }
    }

    private companion object {
        /** The zoom a single point (the ad's marker) is shown at. */
        const val SINGLE_POINT_ZOOM = 15f
    }
}
