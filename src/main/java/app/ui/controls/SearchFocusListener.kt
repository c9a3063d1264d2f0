/*
 * When focus animation is enabled, plays the search input's width animation in reverse on gaining
 * focus and forward on losing it. It then always forwards the focus change to the wrapped
 * listener.
 */
package app.ui.controls

import android.view.View
import it.mivenia.android.widget.SearchInputView

class SearchFocusListener(
    private val searchInput: SearchInputView,
    private val delegateListener: View.OnFocusChangeListener,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val input = searchInput
        if (input.focusAnimationEnabled) {
            val animator = input.widthAnimator
            if (hasFocus) animator.reverse() else animator.start()
        }
        delegateListener.onFocusChange(v, hasFocus)
    }
}
