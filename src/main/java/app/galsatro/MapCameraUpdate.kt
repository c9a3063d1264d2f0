package app.galsatro

import com.google.android.gms.maps.CameraUpdate

/** A camera move for the app's map, wrapping the Google Maps [update]. */
class MapCameraUpdate(val update: CameraUpdate)
