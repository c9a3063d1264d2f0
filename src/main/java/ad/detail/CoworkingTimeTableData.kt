package ad.detail

/**
 * One row of a coworking timetable: the day label and its opening periods.
 */
data class CoworkingTimeTableData(
    val label: String,
    val periods: List<String>,
)
