package callbacks

import webview.WebPageArgs

/**
 * What the web pages shown in the main screen may ask it to do: load another page in the app,
 * go home, sign in silently, or open a page by its type.
 */
class WebViewCallbacks(
    val loadWebPage: (WebPageArgs) -> Unit,
    val openHome: () -> Unit,
    val startSilentLogin: () -> Unit,
    val handleWebPage: (WebPageArgs) -> Unit,
)
