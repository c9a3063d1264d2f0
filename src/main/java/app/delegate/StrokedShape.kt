package app.delegate

import android.graphics.Paint

/** The drawable that paints a shape appearance, filled and optionally stroked. */
typealias StrokedShape = com.google.android.material.shape.MaterialShapeDrawable

/**
 * How far the stroke reaches inside the bounds: half the stroke width when a stroke is drawn
 * (stroke or fill-and-stroke style with a width above 0), otherwise 0.
 */
fun StrokedShape.strokeInset(): Float {
    val style = paintStyle
    val hasStroke = (style == Paint.Style.FILL_AND_STROKE || style == Paint.Style.STROKE) && strokeWidth > 0f
    return if (hasStroke) strokeWidth / 2f else 0f
}
