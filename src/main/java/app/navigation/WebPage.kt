package app.navigation

import app.main.WebKind

/**
 * Opens a web page; property is an integer passed along with the URL.
 */
data class WebPage(
        val url: String?,
        val property: Int) : NavigationAction {

    /**
     * Opens [url] as the in-app page of [kind]; the web view screen tells the pages apart by the
     * kind's position in [WebKind].
     */
    constructor(url: String?, kind: WebKind) : this(url, kind.ordinal)
}
