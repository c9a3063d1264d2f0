package ad.detail

import locality.AnyLocality
import zone2.ZoneViewModel

/**
 * [AnyLocality] was picked in the zone picker: no zone or sub-zone stays selected, so the whole
 * city is searched.
 */
internal fun ZoneViewModel.onSelected(@Suppress("UNUSED_PARAMETER") locality: AnyLocality) {
    updateSearchState(selectedZoneName = null)
    updateZones(selectedZones = emptyList(), selectedSubZones = emptyList())
}
