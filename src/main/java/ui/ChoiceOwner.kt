package ui

import android.view.WindowManager

/**
 * How a full-screen activity lays out around a display cutout.
 */
object ChoiceOwner {

    /** Content extends into the cutout area on the short edges. */
    const val SHORT: Int = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
}
