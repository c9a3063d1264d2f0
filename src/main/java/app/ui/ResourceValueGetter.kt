package app.ui

import a.resolveAttribute
import android.util.TypedValue
import androidx.fragment.app.Fragment

/**
 * Reads one resource value on demand from the fragment, so the context or resources are looked up
 * only when invoked.
 */
class ResourceValueGetter(
    private val resId: Int,
    type: Int,
    private val fragment: Fragment,
) : () -> Any? {
    /**
     * Which value is read: 0 a dimension in pixels, 1 a resolved attribute, 2 a color, otherwise a float.
     */
    private val type: Int

    init {
        this.type = type
    }

    override fun invoke(): Any? = when (type) {
        0 -> fragment.resources.getDimensionPixelSize(resId)
        1 -> fragment.requireContext().resolveAttribute(resId)
        2 -> fragment.requireContext().getColor(resId)
        else -> with(TypedValue()) {
            fragment.resources.getValue(resId, this, true)
            float
        }
    }
}
