package layout

import android.content.res.Resources
import android.view.View

/**
 * True when the current configuration lays text and views out from right to left.
 */
val Resources.isLayoutRtl: Boolean
    get() = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
