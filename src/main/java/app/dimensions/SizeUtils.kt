package app.dimensions

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/** Turns requested image dimensions into pixels for decoding. */
object SizeUtils {

    /**
     * The pixels of [dimension]; an undefined dimension gives the extreme that lets [scale] win:
     * the smallest value when filling, the largest when fitting.
     */
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
