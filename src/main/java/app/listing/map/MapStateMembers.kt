package app.listing.map

import androidx.appcompat.app.ActionBar
import app.galsatro.AppMapAdapter
import app.galsatro.map
import app.mapprovider.AppDataSource
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import it.mivenia.android.mobileservices.maps.model.LatLng
import maps.MapMarker

/*
 * The map of the saved ads map screen, under the names its state collector calls it by.
 */

/** The Google map behind the adapter. */
internal val AppMapAdapter.delegate: GoogleMap
    get() = map

/** Where the camera of the map is now. */
internal fun AppMapAdapter.cameraPosition(): CameraPosition = map.cameraPosition

/**
 * Moves the camera by [update] over [durationMs] milliseconds; [callback], when given, hears when
 * the move ends or is interrupted.
 */
internal fun AppMapAdapter.animateCamera(update: CameraUpdate, durationMs: Int, callback: GoogleMap.CancelableCallback?) {
    map.animateCamera(update, durationMs, callback)
}

/** Sets the marker's tag, as a marker tap is mapped back to its ad by it. */
internal fun MapMarker.setTag(value: Any?) {
    tag = value
}

/** The Google marker behind this marker. */
internal val MapMarker.gmsMarker: Marker
    get() = delegate

/** Sets the title of the action bar. */
internal fun ActionBar.t(title: CharSequence?) {
    this.title = title
}

/** A builder of the bounds that hold all the points given to it. */
@Suppress("UnusedReceiverParameter")
internal fun AppDataSource.newLatLngBoundsBuilder(): LatLngBounds.Builder = LatLngBounds.builder()

/** Takes [point] into the bounds being built. */
internal fun LatLngBounds.Builder.include(point: LatLng): LatLngBounds.Builder = include(T1_2.y(point))

/** The camera moves of the saved ads map. */
internal object MapCameraUpdates {

    /** Shows all of [bounds], [padding] pixels in from the map's edges. */
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate =
        CameraUpdateFactory.newLatLngBounds(bounds, padding)

    /** Centres the map on [position] at [zoom]. */
    fun newLatLngZoom(position: LatLng, zoom: Float): CameraUpdate =
        CameraUpdateFactory.newLatLngZoom(T1_2.y(position), zoom)
}

/** The camera moves of the screen's map. */
@Suppress("UnusedReceiverParameter")
internal val RenveLioMapFragment.cameraUpdateFactory: MapCameraUpdates
    get() = MapCameraUpdates
