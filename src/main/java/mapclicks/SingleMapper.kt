package mapclicks

import app.map.model2.LatLngListener
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Takes the clicks on a map for [owner]. [kind] names the owner: 24 the expanded map of the ad
 * detail, where a click on the map itself deselects the selected marker and hides the sub ads.
 */
class SingleMapper(private val owner: Any, private val kind: Int) : LatLngListener {

    override fun onLocation(latLng: LatLng) {
        when (kind) {
            KIND_AD_MAP_SECTION -> {
                val section = owner as AdMapSectionView
                section.deselectMarker()
                section.showPlayServicesError(false)
            }
            else -> throw IllegalArgumentException("Unknown map click kind $kind")
        }
    }

    companion object {
        /** The kind of the ad detail's map section. */
        const val KIND_AD_MAP_SECTION = 24
    }
}
