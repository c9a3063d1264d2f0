package sell.webview

/** The web page for selling a property; the same screen as [WebViewSellPropertyFragment]. */
typealias SellPropertyWebFragment = WebViewSellPropertyFragment
