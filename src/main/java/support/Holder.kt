package support

import android.view.View

/** Holds a [value] handed in later, such as a view or a configured Json. */
class Holder(var value: Any? = null) {
    /** The measured width of the held view. */
    fun measureWidth(): Int = (value as View).measuredWidth
}
