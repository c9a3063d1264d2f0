package direction

import android.content.res.Resources
import resutils.isLayoutRtl

/**
 * Whether these resources lay out right to left; the same check as [isLayoutRtl].
 */
fun Resources.isRtl(): Boolean = isLayoutRtl()
