package state

/**
 * What an information screen shows: a [title] and its [paragraphs] in the scrolling body, the
 * [details] lines below them, and the label of the [footer] button (none when null).
 */
data class ScreenState(
    val title: String = "",
    val paragraphs: List<String> = emptyList(),
    val details: List<String> = emptyList(),
    val footer: String? = null,
)
