/*
 * Turns a locality filter value, a map with "type", "id" and "list" entries, into search
 * parameters written into the output map. It runs as a four-argument function, but the state and
 * widget arguments are not read. An optional LocationAdapter may rewrite the input first. Each
 * type writes only its own keys and nothing is removed from the output, so keys set earlier stay
 * unless overwritten.
 */
package search2

import app.zone.ZoneSelectionMapper
import com.google.android.gms.internal.measurement.t1_2
import kotlin.jvm.functions.Function4

class LocalityParser : Function4<SearchState, WidgetDefinition, Map<String, Any?>, MutableMap<String, Any?>, Unit> {
    /** Reads the place out of the filter's values before it is copied; none reads them as given. */
    private var locationAdapter: LocationAdapter? = null

    constructor()

    constructor(locationAdapter: LocationAdapter) : this() {
        this.locationAdapter = locationAdapter
    }

    override fun invoke(
        state: SearchState,
        widget: WidgetDefinition,
        input: Map<String, Any?>,
        output: MutableMap<String, Any?>
    ) {
        // With no adapter, or when the adapter returns null, the input map is read as given.
        val locationDict = locationAdapter?.adapt(input) ?: input
        val locationList = output
        val list: Any? = locationDict["type"]
        val id: Any? = locationDict["id"]
        // The id and list are read through toString, so numeric entries work too; a missing entry
        // stays null, and an empty id fails every branch that checks it.
        val idValue: String? = id?.toString()
        val listValue = locationDict["list"]?.toString()
        // Only the first matching branch runs, so a zones or metro value without a list is taken
        // as the whole city before the zone and metro branches are tried. An unmatched type, or a
        // needed id or list that is missing or empty, ends in an IllegalStateException.
        when {
            list == "city" && idValue != null && idValue.isNotEmpty() -> {
                locationList["c"] = idValue
            }

            // set province
            list == "prov" && idValue != null && idValue.isNotEmpty() -> {
                locationList["pr"] = idValue
            }

            // a city's zones or metro locality without a list is the whole city
            (list == "zones" || list == "metro") && idValue != null && idValue.isNotEmpty() && listValue == null -> {
                locationList["c"] = idValue
            }

            // set zones together with their city
            list == "zones" && idValue != null && idValue.isNotEmpty() -> {
                t1_2.u()
                val zones = listValue ?: error("Invalid locality $locationDict")
                val zoneNames = mutableListOf<String?>()
                val subzoneNames = mutableListOf<String?>()

                // Each semicolon-separated entry is a zone id that may carry a part matched by
                // zoneRegex; that part is cut out of the id and, stripped of its brackets and
                // split on commas, gives the subzone ids.
                zones.split(";").map { zoneIdWithSubzones ->
                    val bracketMatch = ZoneSelectionMapper.zoneRegex.find(zoneIdWithSubzones)

                    if (bracketMatch != null) {
                        val zoneId = zoneIdWithSubzones.removeRange(bracketMatch.range)
                        zoneNames.add(zoneId)
                        bracketMatch.value.removeSurrounding("[", "]").split(",").forEach { subzoneNames.add(it) }
                    } else {
                        val zoneId = zoneIdWithSubzones
                        zoneNames.add(zoneId)
                    }
                }

                // Splitting a string always yields at least one entry, so c and z2 are written; z3
                // is written only when some entry carried subzones.
                if (zoneNames.isNotEmpty()) {
                    locationList["c"] = idValue
                    locationList["z2"] = zoneNames.joinToString(",")
                    if (subzoneNames.isNotEmpty()) {
                        locationList["z3"] = subzoneNames.joinToString(",")
                    }
                }
            }

            // set point
            list == "point" && listValue != null && listValue.isNotEmpty() -> {
                val newList = listValue.split(";")
                // The list must hold latitude, longitude and radius: "45.46;9.19;2000" gives lt
                // 45.46, ln 9.19 and radius 2000, and any other count throws
                // IllegalArgumentException.
                if (newList.size == 3) {
                    locationList["lt"] = newList[0]
                    locationList["ln"] = newList[1]
                    locationList["radius"] = newList[2]
                } else {
                    require(false)
                }
            }

            // set area
            list == "area" && listValue != null && listValue.isNotEmpty() -> {
                // Pairs are separated by ';' and coordinates by '|', so "45.1|9.2;45.3|9.4"
                // becomes "45.1 9.2,45.3 9.4".
                val newList = listValue.replace('|', ' ').replace(';', ',')
                locationList["points"] = newList
            }

            // set subway
            list == "metro" && idValue != null && idValue.isNotEmpty() -> {
                val lines = listValue ?: error("Invalid locality $locationDict")
                val zoneNames = mutableListOf<String?>()
                val subzoneNames = mutableListOf<String?>()

                // This is parsed like zones, with the bracket regex shown: "L1[s1,s2];L2" gives
                // metro_lines "L1,L2" and metro_stations "s1,s2".
                lines.split(";").map { zoneIdWithSubzones ->
                    val regex = "\\[(.*?)]".toRegex()
                    val bracketMatch = regex.find(zoneIdWithSubzones)

                    if (bracketMatch != null) {
                        val zoneId = zoneIdWithSubzones.removeRange(bracketMatch.range)
                        zoneNames.add(zoneId)
                        bracketMatch.value.removeSurrounding("[", "]").split(",").forEach { subzoneNames.add(it) }
                    } else {
                        val zoneId = zoneIdWithSubzones
                        zoneNames.add(zoneId)
                    }
                }

                if (zoneNames.isNotEmpty()) {
                    locationList["c"] = idValue
                    locationList["metro_lines"] = zoneNames.joinToString(",")
                    if (subzoneNames.isNotEmpty()) {
                        locationList["metro_stations"] = subzoneNames.joinToString(",")
                    }
                }
            }

            else -> {
                error("Invalid locality $locationDict")
            }
        }
    }
}
