// The value class constructors of blend modes, fill types, caps and joins are internal to Compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Builds an [ImageVector] named [name], [defaultWidth] by [defaultHeight] dp, drawn on a
 * [viewportWidth] by [viewportHeight] viewport. Bit 5 of [defaults] keeps the default tint color
 * instead of [tintColor], and bit 6 the default blend mode instead of [tintBlendMode].
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (defaults and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        autoMirror = autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {

        /**
         * Adds to [builder] a path of the [PathNode]s in [pathData], filled by [fill] with fill
         * type [pathFillType] (0 non-zero, 1 even-odd) and stroked by [stroke], [strokeLineWidth]
         * wide, with cap [strokeLineCap] (0 butt, 1 round, 2 square) and join [strokeLineJoin]
         * (0 miter, 1 round, 2 bevel).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addPath(
            builder: ImageVectorBuilder,
            pathData: List<*>,
            pathFillType: Int,
            fill: Brush?,
            stroke: Brush?,
            strokeLineWidth: Float,
            strokeLineCap: Int,
            strokeLineJoin: Int,
        ) {
            builder.builder.addPath(
                pathData = pathData as List<PathNode>,
                pathFillType = PathFillType(pathFillType),
                fill = fill,
                stroke = stroke,
                strokeLineWidth = strokeLineWidth,
                strokeLineCap = StrokeCap(strokeLineCap),
                strokeLineJoin = StrokeJoin(strokeLineJoin),
            )
        }
    }
}
