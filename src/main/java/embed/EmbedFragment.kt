package embed

import android.view.View
import app.web.WebViewBaseFragment

/**
 * An embedded player of the ad's media (such as a video), shown in place in the media screen from
 * the url of its arguments. The back key is left to the screen, as the player has no pages of its
 * own to go back through.
 */
class EmbedFragment : WebViewBaseFragment() {

    override fun createKeyListener(): View.OnKeyListener? = null
}
