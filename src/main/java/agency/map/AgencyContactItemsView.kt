package agency.map

import advertiser.OnContactItemClickListener
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible

/**
 * The agency map's advertiser card: it holds the agency's contact items, one child view each, and
 * shows the one picked by index (a contact tab), telling [onContactItemClickListener] of the
 * taps on them.
 */
class AgencyContactItemsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {

    /** Told of the taps on the contact items; null until the screen sets it. */
    var onContactItemClickListener: OnContactItemClickListener? = null
        private set

    /** The index of the contact item shown; -1 before one is picked. */
    var visibleIndex: Int = -1
        private set

    init {
        orientation = VERTICAL
    }

    /** Sets the listener the contact items report their taps to. */
    fun setOnContactItemClickListener(listener: OnContactItemClickListener?) {
        onContactItemClickListener = listener
    }

    /**
     * Shows the contact item at [index] and hides the others; an index outside the items hides
     * them all.
     */
    fun setButtonsVisibilityState(index: Int) {
        visibleIndex = index
        children.forEachIndexed { position, child -> child.isVisible = position == index }
    }
}
