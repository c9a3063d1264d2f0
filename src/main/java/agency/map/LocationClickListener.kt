/*
 * Handles clicks for the agency map fragment, chosen by `variant`. Variant 0 builds a geo URI from
 * the view model's location and hands it to the view model's navigate. Every other variant
 * triggers the hosting activity's back handling.
 */
package agency.map

import android.net.Uri
import android.view.View
import app.navigation.GeoMap

class LocationClickListener(
    @JvmField val what: AgencyMapFragment,
    @JvmField val variant: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val agencyMapFragment = this.what
        when (this.variant) {
            0 -> {
                val viewModel = agencyMapFragment.viewModel
                val latLng = viewModel.location ?: return
                // If location is null, no external map is opened.
                val latitude: Double? = latLng?.latitude
                val longitude: Double? = latLng?.longitude
                // With latitude 45.5 and longitude 9.2, the URI is "geo:0,0?q=45.5,9.2".
                val uri = Uri.parse("geo:0,0?q=$latitude,$longitude")
                viewModel.navigate(GeoMap(uri))
            }
            else -> {
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                agencyMapFragment.requireActivity().onBackPressed()
            }
        }
    }
}
