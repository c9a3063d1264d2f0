package app.lanmeren.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import it.mivenia.android.ad.detail.toolbar.presentation.AdDetailToolbar

// kind 1 shows the progress view when the animation starts, kind 0 hides it when the animation ends
class ToolbarVisibilityListener(
	val toolbar: AdDetailToolbar,
	val kind: Int,
) : AnimatorListenerAdapter() {

	/**
	 * Start and end are handled by different instances: only kind 1 reacts to the start and only
	 * kind 0 to the end.
	 */
	override fun onAnimationStart(animation: Animator) {
		when (kind) {
			1 -> {
				toolbar.progressView.visibility = View.VISIBLE
			}
			else -> super.onAnimationStart(animation)
		}
	}

	override fun onAnimationEnd(animation: Animator) {
		when (kind) {
			0 -> {
				// GONE also removes the view from layout, not only from sight.
				toolbar.progressView.visibility = View.GONE
			}
			else -> super.onAnimationEnd(animation)
		}
	}
}
