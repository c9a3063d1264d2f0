package app.ui.controls

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

/**
 * Chip that shows a close icon, for an item the user can remove (such as an attached file).
 */
class ClosableChip(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : Chip(context, attrs, defStyleAttr) {

    /**
     * Shows the close icon and makes the chip a plain, not checkable, item.
     */
    fun applyStyle() {
        isCloseIconVisible = true
        isCheckable = false
    }
}
