/*
 * Reacts to the start and end of a ToolbarSearchView animation. On start, when showing, the
 * suggestions card is given zero height and made visible before the animation grows it. On end,
 * when finishing, a list height update is scheduled. Otherwise the card is hidden, its height is
 * reset to wrap_content, and in adjust-pan mode the view's bottom margin is cleared.
 */
package app.ui.controls

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import it.mivenia.android.widget.ToolbarSearchView

class SearchAnimatorListener(private val searchView: ToolbarSearchView, private val finishing: Boolean, private val showing: Boolean) :
    Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        if (finishing) {
            ToolbarSearchView.scheduleListHeightUpdate(searchView)
        } else {
            searchView.binding.suggestionsCard.visibility = View.INVISIBLE
            searchView.binding.suggestionsCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            if (searchView.isAdjustPan) {
                (searchView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 0
                    // Assigning the layout params back makes the cleared margin take effect on the
                    // next layout.
                    searchView.layoutParams = this
                }
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) {
        if (showing) {
            searchView.binding.suggestionsCard.layoutParams.height = 0
            searchView.binding.suggestionsCard.visibility = View.VISIBLE
        }
    }
}
