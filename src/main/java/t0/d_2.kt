package t0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A vector image under construction, as the composer-level code builds its icons: made with the
 * arguments of [ImageVectorBuilder], filled path by path with [a] and finished with [b].
 */
class d_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaultsMask: Int,
) {
    private val builder: ImageVector.Builder = ImageVectorBuilder(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaultsMask,
    )

    /** The finished image. */
    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds a path to [image], as [ImageVectorBuilder.addPath] does; returns [image]. */
        @JvmStatic
        fun a(
            image: d_2,
            pathData: List<Any?>,
            fillType: Int,
            fill: Brush?,
            stroke: Brush?,
            strokeWidth: Float,
            cap: Int,
            join: Int,
        ): d_2 {
            ImageVectorBuilder.addPath(image.builder, pathData, fillType, fill, stroke, strokeWidth, cap, join)
            return image
        }
    }
}
