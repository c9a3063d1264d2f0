/*
 * Tracks how far the ad detail app bar has collapsed and switches the toolbar look when it fully
 * collapses or starts expanding again. The remaining offset is stored on the fragment on every
 * callback. The collapsed field ensures the status bar change and the 300 ms fades run only at
 * each transition, not on every scroll step.
 */
package ad.detail

import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import it.mivenia.android.ad.detail.toolbar.presentation.AdDetailToolbar
import statusbar.WindowUtils
import app.lanmeren.listeners.ToolbarVisibilityListener
import util.ContextUtils

class AdDetailOffsetListener(val fragment: AdDetailFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed. For
        // example, with a range of 600, an offset of -600 gives 0 and an offset of -200 gives 400.
        val offset = appBarLayout.totalScrollRange + verticalOffset
        fragment.toolbarOffset = offset
        // The scroll analytics bounds are refreshed only while the bar is not collapsed.
        if (!collapsed) {
            val scrollAnalytics = fragment.scrollAnalytics
            if (scrollAnalytics != null) {
                val topOffset = fragment.viewTopOffset
                scrollAnalytics.minOffset = 0
                scrollAnalytics.maxOffset = topOffset
            }
        }
        fragment.binding.infoContainer.elevation = appBarLayout.elevation
        val wasCollapsed = this.collapsed
        // On the first callback that reaches 0, the state flips to collapsed and the progress view
        // and info container fade in.
        if (!wasCollapsed && this.fragment.toolbarOffset == 0) {
            collapsed = true
            val context = this.fragment.context
            // only outside night mode
            if (context == null || (ContextUtils.config(context).uiMode and 0x30) != 32) {
                // The status bar is switched only outside night mode. A uiMode masked with 0x30
                // equal to 32 is UI_MODE_NIGHT_YES, and a null context still lets the switch
                // happen.
                val activity = this.fragment.activity
                if (activity != null) {
                    WindowUtils.setLightStatusBar(true, activity)
                }
            }

            val toolbar: AdDetailToolbar = fragment.binding.toolbar
            toolbar.progressView.animate()?.alpha(1.0f)?.setDuration(300L)?.setListener(ToolbarVisibilityListener(toolbar, 1))?.start()
            val infoContainer: LinearLayout = fragment.binding.infoContainer
            infoContainer.animate().setDuration(300L).alpha(1.0f).setListener(LayoutVisibilityListener(infoContainer, 1)).start()
        }
        else if (wasCollapsed && this.fragment.toolbarOffset > 0) {
            // When the bar first expands again, the collapsed steps are reversed: the status bar
            // is restored and both views fade out.
            collapsed = false
            val context = this.fragment.context
            if (context == null || (ContextUtils.config(context).uiMode and 0x30) != 32) {
                val activity = this.fragment.activity
                if (activity != null) {
                    WindowUtils.setLightStatusBar(false, activity)
                }
            }

            val toolbar: AdDetailToolbar = fragment.binding.toolbar
            toolbar.progressView.animate()?.alpha(0.0f)?.setDuration(300L)?.setListener(ToolbarVisibilityListener(toolbar, 0))?.start()
            val infoContainer: LinearLayout = fragment.binding.infoContainer
            infoContainer.animate().setDuration(300L).alpha(0.0f).setListener(LayoutVisibilityListener(infoContainer, 0)).start()
        }
    }

    /**
     * The bar starts out treated as expanded.
     */
    var collapsed: Boolean = false
}
