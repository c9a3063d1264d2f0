package locale

import android.content.res.Resources
import layout.isLayoutRtl

/** Whether these resources lay text and views out from right to left. */
fun Resources.isRtl(): Boolean = isLayoutRtl
