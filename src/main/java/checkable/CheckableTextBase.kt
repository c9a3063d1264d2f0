package checkable

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that can be checked: the checked state is kept here and shown through the
 * android:state_checked drawable state, so selectors in the style follow it.
 */
open class CheckableTextBase(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(state, CHECKED_STATE)
        }
        return state
    }

    private companion object {
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
