// The Android image bitmap and canvas classes are internal to Compose UI graphics.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)

package n0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb

/*
 * Compose's graphics classes under the names the composer-level code of Im.ActivityIntents uses.
 */

/** An image bitmap backed by an Android bitmap, readable through its bitmap property. */
typealias ImageBitmap = androidx.compose.ui.graphics.AndroidImageBitmap

/** A Compose canvas drawing into an Android canvas. */
typealias AndroidComposeCanvas = androidx.compose.ui.graphics.AndroidCanvas

typealias ComposeCanvas = androidx.compose.ui.graphics.Canvas

typealias ColorProducer = androidx.compose.ui.graphics.ColorProducer

/** A brush of one solid color, given as a packed color value. */
fun SolidBrush(color: ULong): Brush = SolidColor(Color(color))

/** A color kept as its packed value, as Compose stores it. */
@JvmInline
value class Color2(val value: ULong) {
    companion object {
        /** The packed value of the unspecified color. */
        val Unspecified: ULong = Color.Unspecified.value

        /** The packed value of the fully transparent color. */
        val Transparent: ULong = Color.Transparent.value
    }
}

/** Color and bitmap helpers. */
object ColorUtils {

    /** The packed value of the color whose ARGB bits are [argb]. */
    @JvmStatic
    fun color(argb: Long): ULong = Color(argb).value

    /** The ARGB int of the packed color [value]. */
    @JvmStatic
    fun toArgb(value: ULong): Int = Color(value).toArgb()

    /** A [width] by [height] bitmap; [config] 0 is ARGB 8888, 1 alpha 8, 2 RGB 565. */
    @JvmStatic
    fun createImageBitmap(width: Int, height: Int, config: Int): ImageBitmap {
        val bitmapConfig = when (config) {
            1 -> ImageBitmapConfig.Alpha8
            2 -> ImageBitmapConfig.Rgb565
            else -> ImageBitmapConfig.Argb8888
        }
        return androidx.compose.ui.graphics.ImageBitmap(width, height, bitmapConfig) as ImageBitmap
    }

    /** A canvas drawing into [bitmap]. */
    @JvmStatic
    fun createCanvas(bitmap: androidx.compose.ui.graphics.ImageBitmap): AndroidComposeCanvas =
        androidx.compose.ui.graphics.Canvas(bitmap) as AndroidComposeCanvas
}
