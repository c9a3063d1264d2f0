/*
 * Receives values from the fragment's view model flows and applies them to the fragment's map and
 * UI, with one instance per flow, chosen by the mode number its collector passes in. Mode 0
 * animates the camera, 1 drives the pull-to-refresh spinner, 2 shows network or generic errors, 3
 * loads the metro station icon, and any other mode draws map content. Icon loads go through
 * MapMarkerBuilder, and every returned request is appended to the fragment's shared
 * pendingRequests list. The fragment's markers list and markersByStationId map are also read and
 * changed here, so this code and the fragment share that state.
 */
package app.bridge

import android.graphics.Bitmap
import android.graphics.Color
import app.helpers.AppSnackbar
import app.helpers.ErrorDialogBuilder
import app.helpers.FragmentActionListener
import app.helpers.SnackbarView
import app.image.MapMarkerBuilder
import app.logging2.Logger3
import app.galsatro.CameraAnimationCallback
import app.galsatro.GoogleMapMarker
import maps.GoogleMapUtils
import app.galsatro.MapCameraUpdate
import app.galsatro.MapLatLngBounds
import app.galsatro.animateCamera
import app.galsatro.map
import app.galsatro.toAppLatLng
import app.galsatro.toGoogleLatLng
import app.galsatro.toGoogleLatLngBounds
import app.galsatro.toLatLng
import app.metrosearch.CameraEvent
import app.metrosearch.ErrorMessage
import app.metrosearch.MapEvent
import app.metrosearch.MetroStateEvent
import app.usecase.AppServiceLocator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import it.mivenia.android.R
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import search.model.CityMetroStations

/**
 * The mode is fixed at construction and must match the flow's element type, because each branch
 * casts the value without checking it first.
 */
class MapUpdateCollector(
    private val fragment: ZonePolygonsFragment,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Runs once for each emitted value. Nothing is returned, and all results are side effects on
     * the fragment, its map or its UI.
     */
    override suspend fun emit(value: Any?) {
        val f = fragment
        // Modes 0 to 3 come from the camera, loading, error and metro-state collectors; any other
        // value falls through to the MapEvent branch.
        when (mode) {

            // Camera movements
            0 -> {
                // A value of another type, or null, makes this cast throw inside the collecting
                // coroutine.
                val p = value as CameraEvent

                when (p) {
                    is CameraEvent.ZoomToCityBoundingBox -> {
                        val boundingBox = p.boundingBox
                        AppServiceLocator.provider.appComponent()
                        // When the map is not ready yet, googleMap is null and the zoom is
                        // silently dropped.
                        f.googleMap?.let { adapter ->
                            AppServiceLocator.mapServices()
                            // The builder turns the two corner points into Google bounds that
                            // contain both, so the camera frames the whole city box.
                            val googleBounds = LatLngBounds.Builder()
                                .include(boundingBox.southWest.toLatLng().toGoogleLatLng())
                                .include(boundingBox.northEast.toLatLng().toGoogleLatLng())
                                .build()
                            // Rebuilds the app-level bounds from the Google result and attaches
                            // the Google object, so both forms describe the same area.
                            val bounds = MapLatLngBounds(
                                googleBounds.southwest.toAppLatLng(),
                                googleBounds.northeast.toAppLatLng()
                            )
                            bounds.googleBounds = googleBounds
                            // Padding comes from the fragment, in pixels on each side. The Maps
                            // API requires the map to have finished layout before a bounds update
                            // like this can be used.
                            val update = CameraUpdateFactory.newLatLngBounds(bounds.toGoogleLatLngBounds(), f.getPadding())
                            // Only this zoom passes a completion callback bound to the fragment.
                            // The station zoom below passes null.
                            adapter.animateCamera(
                                MapCameraUpdate(update),
                                f.resources.getInteger(R.integer.camera_animation_duration),
                                CameraAnimationCallback(f)
                            )
                        }
                    }

                    is CameraEvent.ZoomToMetroStation -> {
                        val latLng = p.latLng
                        AppServiceLocator.provider.appComponent()
                        // Zooms to a single station at zoom level 15, a street-level view, using
                        // the same animation duration resource as the city zoom.
                        f.googleMap?.let { adapter ->
                            val update = CameraUpdateFactory.newLatLngZoom(latLng.toGoogleLatLng(), 15.0f)
                            adapter.animateCamera(
                                MapCameraUpdate(update),
                                f.resources.getInteger(R.integer.camera_animation_duration),
                                null
                            )
                        }
                    }
                }
            }

            // Loading indicator
            1 -> {
                val p = value as Boolean
                // True shows the refresh spinner and false hides it, so the spinner always mirrors
                // the last loading value.
                f.binding.refresh.isRefreshing = p
            }

            // Errors
            2 -> {
                val p = value as ErrorMessage
                // Any other ErrorMessage subtype is ignored.
                if (p is ErrorMessage.NetworkError) {
                    // Without an attached view, no snackbar is shown for this error.
                    f.view?.let { view ->
                        val snack = Snackbar.make(view, view.resources.getText(R.string.error_network), Snackbar.LENGTH_INDEFINITE)
                        val dialog = SnackbarView(snack, snack.view)
                        // Indefinite duration keeps the message visible until the dismiss action
                        // or some other code closes it.
                        dialog.setSnackbarAction(R.string.dismiss, FragmentActionListener(f, 1))
                        dialog.applySnackbarStyle(2)
                        val appSnackbar = AppSnackbar(dialog)
                        // Keeps the snackbar on the fragment, so later code can reach the one
                        // currently shown.
                        f.snackbar = appSnackbar
                        appSnackbar.snackbar.show()
                    }
                } else if (p is ErrorMessage.GenericError) {
                    // The dialog cannot be cancelled by back or outside touch, so the user must
                    // tap OK. Nothing happens if the fragment has no context.
                    f.context?.let {
                        val builder = ErrorDialogBuilder(it)
                        builder.title(f.getString(R.string.generic_error_title))
                        builder.message(f.getString(R.string.error_generic))
                        builder.cancelable(false)
                        builder.positiveButton(android.R.string.ok, null)
                        builder.show()
                    }
                }
            }

            // Metro station icon
            3 -> {
                val p = value as MetroStateEvent
                // Other metro-state events are ignored here.
                if (p is MetroStateEvent.EnableMetro) {
                    val city = p.city
                    val context = f.context
                    // The loaded icon goes to a callback that carries the selected station with
                    // kind 1. The request is kept only if the fragment still has a context.
                    val request = context?.let {
                        MapMarkerBuilder.load(it, city.iconUrl, MapMarkerCallback(f, p.metroStation, 1))
                    }
                    if (request != null) f.pendingRequests.add(request)
                }
            }

            // Map content
            else -> {
                val p = value as MapEvent
                // The marker size is read from the fragment once per event, and its current value
                // is passed to every holder created below.
                val circleRadius = f.pendingMarkerSize
                // Refers to pendingRequests, which is not the fragment's markers list. Every icon
                // load started in this branch is appended here.
                val markers = f.pendingRequests

                when (p) {
                    is MapEvent.CitiesWithIcon -> {
                        // Wipes all markers and polylines before drawing the city set.
                        f.googleMap?.let { (it.map as GoogleMap).clear() }
                        val cityItems = p.cityList
                        // One 50 by 50 bitmap is created per event and shared as the first icon of
                        // every city marker until its real icon loads.
                        val bmp = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
                        for ((i, city) in cityItems.withIndex()) {
                            val latLng = city.iconPosition.toLatLng()

                            val descriptor = f.bitmapDescriptorFactory.fromBitmap(bmp)

                            // With no map, marker is null, but a holder is still stored and its
                            // icon load is still started.
                            val marker = f.googleMap?.let { map ->
                                val opts = MarkerOptions()
                                    .position(latLng.toGoogleLatLng())
                                    .icon(descriptor)
                                    .flat(false)
                                    .zIndex(0.0f)
                                    .anchor(0.5f, 0.5f)
                                (map.map as GoogleMap).addMarker(opts)?.let { GoogleMapMarker(it) }
                            }
                            marker?.tag = city

                            // The holder is inserted at the city's index i, so markers[i] below
                            // returns this same holder as the load target.
                            f.markers.add(
                                i,
                                MapMarkerHolder(f.requireContext(), marker, circleRadius.value, f.bitmapDescriptorFactory)
                            )
                            val context = f.context
                            val m = context?.let {
                                MapMarkerBuilder.load(it, city.iconUrl, f.markers[i])
                            }
                            if (m != null) markers.add(m)
                        }
                    }

                    is MapEvent.CityWithTag -> {
                        // Here, unlike the branch above, no marker is placed now; each city's
                        // callback receives its loaded icon with kind 0.
                        f.googleMap?.let { (it.map as GoogleMap).clear() }
                        for (item in p.cityList) {
                            val context = f.context
                            val m = context?.let {
                                MapMarkerBuilder.load(it, item.iconUrl, MapMarkerCallback(f, item, 0))
                            }
                            if (m != null) markers.add(m)
                        }
                    }

                    is MapEvent.MetroStations -> {
                        // When city stations are already drawn, the map is kept and the new
                        // polylines are drawn over the existing content.
                        if (!p.isCityStationsAlreadyDrawn) f.googleMap?.let { (it.map as GoogleMap).clear() }
                        for (metro in p.polylineList) {
                            for (polyline in metro.polylines) {
                                for (trackStation in polyline.track) {
                                    var colorInt: Int
                                    try {
                                        // parseColor throws on text it cannot read, for example
                                        // "12345". The line then falls back to the dark background
                                        // color and the error is logged.
                                        colorInt = Color.parseColor(metro.color)
                                    } catch (e: Exception) {
                                        Logger3.logException("MetroMapFragment", e)
                                        @Suppress("DEPRECATION")
                                        colorInt = f.resources.getColor(R.color.dark_background)
                                    }

                                    // Each track becomes its own polyline, so a metro with 3
                                    // tracks across its polylines adds 3 lines.
                                    val latLngList = mutableListOf<LatLng>()
                                    for (trackPoint in trackStation) {
                                        latLngList.add(trackPoint)
                                    }

                                    f.googleMap?.let { map ->
                                        val polylineOptions = PolylineOptions().apply {
                                            addAll(latLngList.map { it.toGoogleLatLng() })
                                            width(6f)
                                            color(colorInt)
                                            clickable(false)
                                            // A z-index of 1000 draws the lines above the markers,
                                            // which are added at z-index 0.
                                            zIndex(1000f)
                                        }
                                        (map.map as GoogleMap).addPolyline(polylineOptions)
                                    }
                                }
                            }
                        }

                        val markerMap = f.markersByStationId
                        val alreadyDrawn = p.isCityStationsAlreadyDrawn
                        val metroStations = p.metroSelected

                        // When stations are already drawn, existing station markers are reconciled
                        // by id instead of clearing everything.
                        if (alreadyDrawn) {
                            // Remove the markers of stations that are no longer selected, then add the selected ones
                            val toRemove = mutableListOf<Long>()
                            // Ids are collected first and removed afterwards, because removing
                            // entries while iterating the map would throw a concurrent
                            // modification error.
                            for ((stationId, marker) in markerMap) {
                                if (metroStations.none { it.id == stationId }) {
                                    // The entry may be null, so cancel is only called on a present
                                    // marker.
                                    marker?.cancel()
                                    toRemove.add(stationId)
                                }
                            }
                            toRemove.forEach { markerMap.remove(it) }
                            // Every selected station is passed on, including ones whose entries
                            // were kept above.
                            for (station in metroStations) {
                                f.addMetroStationMarker(station)
                            }
                        } else {
                            // The map was fully cleared at the start of this event, before the
                            // polylines above were drawn.
                            markerMap.clear()
                            // The id map is emptied to match the cleared map, then repopulated
                            // through addMetroStationMarker.
                            for (station in metroStations) {
                                f.addMetroStationMarker(station)
                            }

                            val city = p.city
                            val isTagged = p.hasTag
                            val modelList = p.metroModelList
                            val iconUrl = city.iconUrl

                            // Tagged cities get one icon-loaded target per station name. Untagged
                            // cities get a colored marker placed at once, whose icon is then
                            // loaded into its holder.
                            if (isTagged) {
                                val allStations = mutableListOf<MetroStation>()
                                for (m in modelList) {
                                    allStations.addAll(m.metroStations)
                                }
                                // Stations sharing a name across metro lines become one marker.
                                // For example, two lines that both list the same name give a
                                // single group of 2.
                                val grouped = allStations.groupBy { it.name }
                                for ((_, stations) in grouped) {
                                    // groupBy never yields an empty group, so first() cannot fail,
                                    // and the first station in encounter order supplies the
                                    // position.
                                    val primary = stations.first()
                                    // The tag carries the city and every station in the group, not
                                    // only the primary one.
                                    val tag = CityMetroStations(city, stations)
                                    val context = f.context
                                    val marker = context?.let {
                                        MapMarkerBuilder.load(it, iconUrl, StationMarkerTarget(f, primary, tag))
                                    }
                                    if (marker != null) markers.add(marker)
                                }
                            } else {
                                val allStations = mutableListOf<MetroStation>()
                                for (m in modelList) {
                                    allStations.addAll(m.metroStations)
                                }
                                val grouped = allStations.groupBy { it.name }
                                for ((_, stations) in grouped) {
                                    val primary = stations.first()
                                    val latLng = LatLng(primary.latitude, primary.longitude)
                                    AppServiceLocator.mapServices()
                                    // The colored icon is built again for every group, using the
                                    // fragment's station color constant.
                                    val icon = GoogleMapUtils.createBitmapDescriptor(f.requireContext(), ZonePolygonsFragment.STATION_MARKER_COLOR)

                                    val circle = f.googleMap?.let { mapRef ->
                                        val opts = MarkerOptions()
                                            .position(latLng.toGoogleLatLng())
                                            .icon(icon)
                                            .flat(false)
                                            .zIndex(0.0f)
                                            .anchor(0.5f, 0.5f)
                                        (mapRef.map as GoogleMap).addMarker(opts)?.let { GoogleMapMarker(it) }
                                    }
                                    // Without a map, circle is null and the tag is skipped, but
                                    // the holder and icon load below still go ahead.
                                    circle?.tag = CityMetroStations(city, stations)

                                    val markerHolder = MapMarkerHolder(f.requireContext(), circle, circleRadius.value, f.bitmapDescriptorFactory)
                                    val context = f.context
                                    val marker = context?.let {
                                        MapMarkerBuilder.load(it, iconUrl, markerHolder)
                                    }
                                    if (marker != null) markers.add(marker)
                                }
                            }
                        }
                    }

                    is MapEvent.Loaded -> {
                        // Clears only what is drawn on the map; the fragment's markers list and id
                        // map are left as they are.
                        f.googleMap?.let { (it.map as GoogleMap).clear() }
                    }
                }
            }
        }
    }
}
