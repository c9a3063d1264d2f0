package zone2

import app.zone.MatchedZone
import app.zone.MatchedZoneParser
import app.zone.ZoneSelectionMapper
import it.mivenia.android.geo.locality.domain.model.Location

// The zone ids of a location and of the zone selection, under the names the zone screen uses.
// Each stored id is a macro zone id, optionally followed by its selected micro zone ids in
// brackets, such as "7[1,2]".

/** Whether the location holds at least one zone id. */
internal fun Location.hasZoneIds(): Boolean = hasZones()

/** The zone ids of the location, null when it has none. */
internal fun Location.getZoneIds(): List<String>? = zones

/** Replaces the zone ids of the location, which becomes a zone location. */
internal fun Location.setZoneIds(zoneIds: ArrayList<String>) = setZones(zoneIds)

/** Removes the zone ids of the location; its type is left as it is. */
internal fun Location.clearZoneIds() = clearZones()

/** The macro zone id of a stored zone id: "7[1,2]" gives 7. */
internal fun ZoneSelectionMapper.parseZoneId(zoneId: String): Int =
    MatchedZoneParser(zoneId).parse().idGalroRen.trim().toInt()

/** The urban area (macro zone) a stored zone id belongs to, with its selected micro zones. */
internal fun ZoneSelectionMapper.matchUrbanAreaZone(zoneId: String): MatchedZone =
    MatchedZoneParser(zoneId).parse()

/** The id of the urban area (macro zone) matched. */
internal val MatchedZone.galroRenId: String
    get() = idGalroRen

/** The title of the zone screen's header: the location's formatted name, empty without one. */
internal val Location.headerZoneTitle: String
    get() = formattedName.orEmpty()
