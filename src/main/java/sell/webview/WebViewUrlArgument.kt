package sell.webview

import app.web.WebViewBaseFragment

/** The url the web screen was opened with; same as [WebViewBaseFragment.getUrlArgument]. */
internal fun WebViewBaseFragment.getURLArgument(): String = getUrlArgument()
