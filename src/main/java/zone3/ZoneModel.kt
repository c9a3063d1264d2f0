/*
 * Groups one galroRen Zone with its list of micro-zone Zones.
 */
package zone3

import it.mivenia.android.geo.zone.domain.model.Zone

data class ZoneModel(
    val galroRen: Zone,
    val microZones: List<Zone>,
)
