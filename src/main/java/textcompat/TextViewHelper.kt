package textcompat

import android.text.Layout
import android.widget.TextView

/** Reads the laid-out text of [view]; held by a delegate of kind 7. */
class TextViewHelper(@JvmField val view: TextView) {

    /** The view's layout, or null before the view has been laid out. */
    val layout: Layout?
        get() = view.layout
}
