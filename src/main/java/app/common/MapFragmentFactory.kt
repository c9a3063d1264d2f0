package app.common

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment

/**
 * Makes the Google map fragments the map screens host.
 */
object MapFragmentFactory {

    /** A map fragment opening with [options]. */
    @JvmStatic
    fun newInstance(options: GoogleMapOptions): SupportMapFragment = SupportMapFragment.newInstance(options)

    /** Same as [newInstance]. */
    @JvmStatic
    fun create(options: GoogleMapOptions): SupportMapFragment = newInstance(options)
}
