package app.widget2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A text view that is checked or not; a click flips the state, and each change of state is
 * reported to the [ValueChangeListener] set with [setOnCheckedChangeListener].
 */
class CheckableView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : TextView(context, attrs, defStyleAttr), View.OnClickListener {

    private var valueChangeListener: ValueChangeListener? = null

    /**
     * Setting the value it already has changes nothing and notifies no one.
     */
    var checked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
                valueChangeListener?.onValueChanged(this, value)
            }
        }

    init {
        setOnClickListener(this)
    }

    fun setOnCheckedChangeListener(listener: ValueChangeListener?) {
        valueChangeListener = listener
    }

    override fun onClick(v: View?) {
        checked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_checked before it is merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    private companion object {
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
