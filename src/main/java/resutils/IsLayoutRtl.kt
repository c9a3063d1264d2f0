package resutils

import android.content.res.Resources
import android.view.View

/** True when the resources lay out right to left. */
fun Resources.isLayoutRtl(): Boolean = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
