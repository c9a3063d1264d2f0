package app.pages

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The surfaces section of an ad detail: a vertical column holding the section's label, its
 * surface rows and the button that opens the full table.
 */
class SurfaceSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
