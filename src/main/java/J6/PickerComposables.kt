// The Android image bitmap and canvas classes are internal to Compose UI graphics.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package J6

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/**
 * Shared state of the composer-level helpers in Im.ActivityIntents: the lenient message
 * formatting of the precondition checks, and the bitmap, canvas and draw scope that the shadow
 * mask is drawn into, kept between draws so a large enough bitmap is reused.
 */
object PickerComposables {

    /** The bitmap the last shadow mask was drawn into, or null before the first draw. */
    @JvmField
    var shadowBitmap: n0.ImageBitmap? = null

    /** The canvas drawing into [shadowBitmap]. */
    @JvmField
    var shadowCanvas: n0.AndroidComposeCanvas? = null

    /** The draw scope the shadow mask is drawn with. */
    @JvmField
    var shadowDrawScope: CanvasDrawScope? = null

    /**
     * [template] with each %s replaced by the next of [args]; extra args are appended in square
     * brackets, and a null template becomes "null".
     */
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String =
        com.google.common.base.Strings.lenientFormat(template, *args)
}
