package tour

import ad.media.MediaFragment
import ad.media.ToolbarVisibilityRunnable
import android.webkit.JavascriptInterface

/**
 * The commands the virtual tour page sends to the app (the page's "NativeAppCommands" object):
 * entering and leaving full screen, which hides or shows the toolbar of the ad media screen
 * hosting [fragment].
 */
class NativeAppCommands(private val fragment: VirtualTourFragment) {

    /** The page went full screen ([enabled]) or left it; a host other than the media screen keeps its toolbar. */
    @JavascriptInterface
    fun setFullscreen(enabled: Boolean) {
        val host = fragment.parentFragment as? MediaFragment ?: return
        // Bridge calls arrive on a background thread; the toolbar is changed on the UI thread.
        host.activity?.runOnUiThread(ToolbarVisibilityRunnable(host, if (enabled) 1 else 0))
    }
}
