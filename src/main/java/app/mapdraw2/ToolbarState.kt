package app.mapdraw2

/**
 * The address suggestions shown under the search toolbar.
 */
sealed interface ToolbarState

/** No suggestions to show. */
object NoAddressList : ToolbarState

/** The address suggestions, under the names used by the suggestion mapper. */
typealias AdInfo = ToolbarState

typealias AdInfoSerializer = NoAddressList
