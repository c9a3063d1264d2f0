package compat

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import app.galsatro.AppMapAdapter

/**
 * Ends the fade of the action mode view of the [CompatDelegate] in [holder]'s secondary slot.
 * [kind] 2 is the fade out at the end of a mode: the view is hidden, its popup dismissed and its
 * content removed; any other kind is the fade in, which leaves the view shown.
 */
class FadeListener(private val holder: AppMapAdapter, private val kind: Int) : ViewPropertyAnimatorListenerAdapter() {

    override fun onAnimationStart(view: View) {
        val delegate = holder.secondary as CompatDelegate
        val modeView = delegate.actionModeView ?: return
        if (kind != 2) {
            modeView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(view: View) {
        val delegate = holder.secondary as CompatDelegate
        val modeView = delegate.actionModeView
        if (modeView != null) {
            if (kind == 2) {
                modeView.visibility = View.GONE
                delegate.actionModePopup?.dismiss()
                val parent = modeView.parent
                if (parent is View) {
                    ViewCompat.requestApplyInsets(parent)
                }
                if (modeView is ViewGroup) {
                    modeView.removeAllViews()
                }
            } else {
                modeView.alpha = 1.0f
            }
        }
        delegate.fadeAnim?.setListener(null)
        delegate.fadeAnim = null
    }
}
