package cameramoves

import com.google.android.gms.maps.CameraUpdate

/** A move of the map camera: the Google maps camera update that performs it. */
typealias CameraMove = CameraUpdate

/** The camera move performing [update]. */
fun CameraMove(update: CameraUpdate): CameraMove = update
