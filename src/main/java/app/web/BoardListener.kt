package app.web

import android.view.KeyEvent
import android.view.View

/**
 * Key listener of the web view of [fragment]: the back key goes back in the page history while
 * there is one, and is left to the activity otherwise or when the screen handles back itself.
 */
class BoardListener(private val fragment: WebViewBaseFragment) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || fragment.isBackHandled()) return false
        val webView = fragment.binding.webView
        if (!webView.canGoBack()) return false
        // Both the press and the release are consumed, so the activity never sees half a back
        // press; the page goes back once, on release.
        if (event.action == KeyEvent.ACTION_UP) {
            webView.goBack()
            fragment.onGoBack()
        }
        return true
    }
}
