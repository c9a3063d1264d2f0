package app.background

import android.webkit.WebViewClient
import app.web.WebViewBaseFragment

/**
 * The web view client of a web page fragment; pages load in the web view itself.
 */
open class ObserveMapStateJob(fragment: WebViewBaseFragment) : WebViewClient()
