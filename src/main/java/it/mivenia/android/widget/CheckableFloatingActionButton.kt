package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A [com.google.android.material.floatingactionbutton.FloatingActionButton] that
 * [Checkable].
 */
open class CheckableFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FloatingActionButton(context, attrs), Checkable {

    /**
     * Subclasses update this through super.setChecked.
     */
    @JvmField
    protected var checked = false

    // region Checkable

    override fun isChecked() = checked

    /**
     * Disabled buttons ignore changes, and unchanged values return early. Only the flag changes
     * here.
     */
    override fun setChecked(checked: Boolean) {
        if (!isEnabled) {
            return
        }
        if (this.checked == checked) {
            return
        }
        this.checked = checked
        refreshDrawableState()
    }

    /** The checked state is a drawable state too, so the button's icon can show it. */
    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        super.onCreateDrawableState(extraSpace + 1).also { if (checked) mergeDrawableStates(it, intArrayOf(android.R.attr.state_checked)) }

    override fun toggle() = setChecked(!checked)

    // endregion
}
