// The draw parameters of the canvas draw scope are published but internal to Compose UI graphics.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package p0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * Compose's draw scope classes under the names the composer-level code of Im.ActivityIntents uses.
 */

typealias CanvasDrawScope = androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/** The density, layout direction, canvas and size a canvas draw scope draws with. */
typealias DrawParams = androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams

/** Drawing calls with the defaults mask of the generated code. */
object DrawFunctions {

    /**
     * Draws a rectangle of [size] and the packed [color] at [offset] on both axes. When bit 64 of
     * [defaultsMask] is clear the rectangle clears what is under it instead of drawing over it.
     */
    @JvmStatic
    fun drawRect(offset: Float, defaultsMask: Int, color: ULong, size: Size, scope: DrawScope) {
        val blendMode = if ((defaultsMask and 64) == 0) BlendMode.Clear else DrawScope.DefaultBlendMode
        scope.drawRect(color = Color(color), topLeft = Offset(offset, offset), size = size, blendMode = blendMode)
    }

    /** Draws a circle of [radius] and the packed [color] around [center]. */
    @JvmStatic
    fun drawCircle(radius: Float, defaultsMask: Int, color: ULong, center: Offset, scope: DrawScope) {
        scope.drawCircle(color = Color(color), radius = radius, center = center)
    }
}
