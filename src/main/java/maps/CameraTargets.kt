package maps

import com.google.android.gms.maps.model.LatLng

/** The point a camera looks at, as the Google map's camera positions take it: the point itself. */
fun LatLng.toLatLng(): LatLng = this
