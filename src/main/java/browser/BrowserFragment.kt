package browser

import android.webkit.WebViewClient
import app.web.WebNavigationClient
import app.web.WebViewBaseFragment

/**
 * A web page of the ad's media (such as a virtual tour page), shown in place in the media screen
 * from the url of its arguments; links outside the site open in the browser.
 */
class BrowserFragment : WebViewBaseFragment() {

    override fun createWebViewClient(): WebViewClient = WebNavigationClient(this)
}
