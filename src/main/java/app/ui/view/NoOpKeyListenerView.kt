package app.ui.view

import android.view.View
import app.web.WebViewBaseFragment

/**
 * A [WebViewBaseFragment] that registers no key listener and leaves its hooks empty.
 */
class NoOpKeyListenerView : WebViewBaseFragment() {
    /**
     * Returning null means no key listener is attached to this view.
     */
    override fun createKeyListener(): View.OnKeyListener? {
        return null
    }

    override fun isBackHandled(): Boolean {
        return false
    }

    /**
     * Zero is not a valid resource id, so no title resource is supplied.
     */
    override fun getTitleRes(): Int {
        return ZERO
    }

    override fun setupToolbar() {}

    override fun setupObservers() {}

    override fun setupListeners() {}

    companion object {
        const val ZERO: Int = 0
    }
}
