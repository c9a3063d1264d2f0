package mobileservices

import platform.MobileServicesType

/**
 * Gives the app one vendor's mobile services (maps, location, push); the application loads the
 * implementations through [java.util.ServiceLoader] and picks one by [type].
 */
interface MobileServicesProvider {
    val type: MobileServicesType

    /** Loads the map of [mapFragment] and hands it to [callback] once it is ready (on the main thread). */
    fun loadMapAsync(
        mapFragment: com.google.android.gms.maps.SupportMapFragment,
        callback: com.google.android.gms.maps.OnMapReadyCallback,
    ) {
        mapFragment.getMapAsync(callback)
    }
}
