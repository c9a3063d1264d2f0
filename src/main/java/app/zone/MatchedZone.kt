/*
 * Pairs a macro zone id with its micro zone ids, null when none were found.
 */
package app.zone

data class MatchedZone(
    val idGalroRen: String,
    val microZoneListId: List<String>?
)
