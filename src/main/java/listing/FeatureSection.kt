package listing

/**
 * A section of a room ad's features: its [key] and [title], where its fields are read from
 * ([source] map, [field] entry) and the [group] it is listed under.
 */
data class FeatureSection(
    val key: String,
    val title: String,
    val source: String,
    val field: String,
    val group: String,
)
