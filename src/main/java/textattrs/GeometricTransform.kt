package textattrs

import androidx.compose.ui.text.style.TextGeometricTransform

/** Geometric transforms of glyphs. */
object GeometricTransform {
    /** Glyphs unscaled and unskewed. */
    @JvmField
    val none: TextGeometricTransform = TextGeometricTransform(scaleX = 1f, skewX = 0f)
}
