package app.selection

/**
 * A city zone as the location service returns it, with the micro zones it is split into.
 */
data class ZoneWithMicrozones(
    val zone: Zone,
    val microZones: List<MicroZone>,
) {

    /**
     * A zone: its [id] and [name], the id of the city it belongs to ([parentId]) and its name in
     * the other language ([kind]).
     */
    data class Zone(
        val id: Long,
        val name: String,
        val parentId: Long,
        val kind: String?,
    )

    /**
     * A micro zone: its [id] and [name], the id of the zone it belongs to ([kind]), the id of its
     * city ([isSelected]) and its name in the other language ([abbreviation]).
     */
    data class MicroZone(
        val id: Long,
        val name: String,
        val kind: Long,
        val isSelected: Long,
        val abbreviation: String?,
    )
}
