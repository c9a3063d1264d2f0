package requests

import analytics.Origin
import extras.ShortcutParams
import shortcuts.ShortcutInfo

/**
 * A home shortcut the user tapped, for the main screen to open: its [shortcutId], the [url] of its
 * page when it has one, where on the home page it was tapped ([origin]), how the page is opened
 * ([params]), the page [title] when the shortcut gives one, the [shortcut] itself and the [search]
 * it starts, if any.
 */
data class ShortcutRequest(
    val shortcutId: Int,
    val url: String?,
    val origin: Origin,
    val params: ShortcutParams,
    val title: String? = null,
    val shortcut: ShortcutInfo,
    val search: Any? = null,
) {
    /** A request given in full; [defaults] marks the arguments left out, which are null. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        shortcutId: Int,
        url: String?,
        origin: Origin,
        params: ShortcutParams,
        title: String?,
        shortcut: ShortcutInfo,
        search: Any?,
        defaults: Int,
    ) : this(shortcutId, url, origin, params, title, shortcut, search)
}
