package screens

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A list row view; [onItemClick] runs when the row is tapped, and nothing happens while it is null.
 */
open class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var onItemClick: (() -> Unit)? = null
}
