// The value class constructor of blend modes is internal to Compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/*
 * Compose's vector image builder and path commands under the names the composer-level code of
 * Im.ActivityIntents uses.
 */

typealias MoveTo = PathNode.MoveTo

typealias LineTo = PathNode.LineTo

typealias HorizontalTo = PathNode.HorizontalTo

typealias VerticalTo = PathNode.VerticalTo

typealias CurveTo = PathNode.CurveTo

/** Builds vector images, taking the builder arguments with the defaults mask of the generated code. */
object ImageVectorBuilder {

    /**
     * A builder of the vector image [name], of [defaultWidth] by [defaultHeight] dp over a
     * [viewportWidth] by [viewportHeight] viewport. Bit 32 of [defaultsMask] keeps the tint
     * unspecified and bit 64 keeps the tint blend mode at SrcIn.
     */
    operator fun invoke(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        defaultsMask: Int,
    ): ImageVector.Builder {
        val tint = if ((defaultsMask and 32) != 0) Color.Unspecified else Color(tintColor)
        val blendMode = if ((defaultsMask and 64) != 0) BlendMode.SrcIn else BlendMode(tintBlendMode)
        return ImageVector.Builder(
            name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight, tint, blendMode, autoMirror
        )
    }

    /**
     * Adds the path [pathData], filled with [fill] by [fillType] (0 non-zero, 1 even-odd) and
     * stroked with [stroke] at [strokeWidth]; [cap] and [join] 0 are butt and miter, 1 round and
     * 2 square and bevel.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addPath(
        builder: ImageVector.Builder,
        pathData: List<Any?>,
        fillType: Int,
        fill: Brush?,
        stroke: Brush?,
        strokeWidth: Float,
        cap: Int,
        join: Int,
    ): ImageVector.Builder = builder.addPath(
        pathData = pathData as List<PathNode>,
        pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
        fill = fill,
        stroke = stroke,
        strokeLineWidth = strokeWidth,
        strokeLineCap = when (cap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
        strokeLineJoin = when (join) {
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        },
    )
}
