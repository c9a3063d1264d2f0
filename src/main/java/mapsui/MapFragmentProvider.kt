package mapsui

import app.common.MapFragmentFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment

/**
 * Builds the map fragments of the main screen's pages through the given map [provider].
 */
class MapFragmentProvider(private val provider: MapFragmentFactory) {

    /** A map fragment with the default options of [provider]. */
    fun create(): SupportMapFragment = provider.newInstance(GoogleMapOptions())
}
