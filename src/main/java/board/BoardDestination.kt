package board

/**
 * The board of My Home to open on the main screen: [type] is the type of its web page (3 for the
 * board), [sourceParam] the tracking query ("from") telling where the user came from.
 */
data class BoardDestination(
    val type: Int,
    val sourceParam: Map<String, String>? = null,
)
