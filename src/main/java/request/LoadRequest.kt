package request

/**
 * What an ad is loaded with: the query parameters of the web service call (such as "rty") and
 * whether the full detail is wanted rather than the summary.
 */
data class LoadRequest(
    val params: Map<String, String> = emptyMap(),
    val fullDetail: Boolean = true,
)
