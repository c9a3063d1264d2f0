package listitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root view of a list item layout; the item's title, texts, icon and badge are laid out inside it.
 */
class RootBinding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
