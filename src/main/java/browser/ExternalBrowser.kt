package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages outside the app, in the user's browser.
 */
object ExternalBrowser {

    /** Opens [url] in the browser. */
    @JvmStatic
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
