package web.result

/**
 * What a property web page asked for when it finished: the command, its URL and the tracking
 * query parameters of the page it came from.
 */
data class WebPropertyResultOutput(
    val keyCommand: String?,
    val url: String?,
    val queryParams: String?
)
