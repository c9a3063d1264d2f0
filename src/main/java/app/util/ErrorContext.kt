package app.util

/**
 * The context items an error report carries for a failed url request: the url itself, so the
 * report shows which link failed.
 */
fun errorContext(url: String): List<Any?> = listOf("Url = $url")
