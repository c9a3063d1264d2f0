package metro2

data class MetroLineUiModel(
    val id: String,
    val name: String,
    val isExpanded: Boolean,
    val metroStations: List<MetroStationUiModel>
) {
    /**
     * A line with no stations counts as fully selected, since all() is true on an empty list.
     */
    val allStationsSelected get() = metroStations.isEmpty() || metroStations.all { it.isSelected }
    val anyStationSelected get() = metroStations.any { it.isSelected }

    /** Same as [allStationsSelected], for the callers that ask it as a question. */
    fun allStationsSelected(): Boolean = allStationsSelected

    /** Same as [anyStationSelected], for the callers that ask it as a question. */
    fun anyStationSelected(): Boolean = anyStationSelected
}
