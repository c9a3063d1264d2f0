/*
 * A styled text view that adds one custom drawable state while saved is true, so state-list
 * drawables can style saved markers.
 */
package it.mivenia.android.widget

import it.mivenia.android.R
import styledtext.StyledTextView

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MarkerTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : StyledTextView(context, attributeSet, 0) {

    var saved: Boolean = false
        set(saved) {
            // Refreshing right away makes state-list drawables pick up the change without waiting
            // for another state change.
            field = saved
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int) =
        super.onCreateDrawableState(extraSpace + 1).let {
            if (saved) View.mergeDrawableStates(it, SAVED_STATE_SET)
            it
        }

    companion object {
        private val SAVED_STATE_SET = intArrayOf(R.attr.state_marker_saved)
    }
}
