package agency.map

import it.mivenia.android.ad.domain.model.Ad
import markers.MapMarker

/**
 * Map state with a marker selected, together with the ad it stands for.
 */
data class CaseSelectedMarker(
    val ad: Ad?,
    val marker: MapMarker,
) : MapState
