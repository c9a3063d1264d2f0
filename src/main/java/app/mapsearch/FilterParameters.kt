package app.mapsearch

/**
 * The filters of the map's filter list as query parameters (name to value), handed to the list
 * screen in its arguments and back when it closes.
 */
data class FilterParameters(
    val values: HashMap<String, String> = HashMap(),
) : java.io.Serializable
