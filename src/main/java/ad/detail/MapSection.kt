package ad.detail

import app.dispatch.AdDetailFunctionReference
import it.mivenia.android.ad.domain.model.Ad

/**
 * Map section for the ad with a callback for taps on the map.
 */
data class MapSection(
    val ad: Ad,
    val onMapClick: AdDetailFunctionReference,
) : SectionState(AdSectionType.MAP) {
    /** The tap on the map: the same callback as [onMapClick]. */
    val onClick: AdDetailFunctionReference get() = onMapClick

    /**
     * Uses the Map label in place of the class name.
     */
    override fun toString(): String = "Map(ad=$ad, onMapClick=$onMapClick)"
}
