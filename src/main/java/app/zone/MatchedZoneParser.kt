/*
 * Splits one zone entry into its macro zone id and its optional micro zone ids.
 */
package app.zone

class MatchedZoneParser(private val zoneText: String) {
    fun parse(): MatchedZone {
        val zoneListMatch = ZoneSelectionMapper.bracketRegex.find(zoneText)
        // For "10[1,2]" this gives "10" and ["1","2"], while "10[]" gives "10" and null, since the
        // brackets hold no digits.
        return if (zoneListMatch != null) {
            MatchedZone(
                idGalroRen = zoneText.removeRange(zoneListMatch.range),
                microZoneListId = ZoneSelectionMapper.microZoneIdsRegex.find(zoneText)?.value?.split(",")
            )
        } else {
            MatchedZone(
                idGalroRen = zoneText,
                microZoneListId = null
            )
        }
    }
}
