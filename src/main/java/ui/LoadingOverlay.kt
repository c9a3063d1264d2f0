package ui

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

// Tag of the overlay view, so a second call finds the one already shown.
private const val LOADING_OVERLAY_TAG = "ui.loading_overlay"

/**
 * Shows or removes a progress indicator over the whole activity content. While [blockTouches] is
 * true the overlay takes the touches, so the screen under it cannot be used until it is removed.
 */
fun Activity.showLoading(show: Boolean, blockTouches: Boolean) {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    val current = content.findViewWithTag<FrameLayout>(LOADING_OVERLAY_TAG)
    if (!show) {
        current?.let { content.removeView(it) }
        return
    }
    val overlay = current ?: FrameLayout(this).apply {
        tag = LOADING_OVERLAY_TAG
        addView(
            ProgressBar(context),
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        content.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    overlay.isClickable = blockTouches
    overlay.isFocusable = blockTouches
}
