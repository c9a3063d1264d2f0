package app.ui.controls

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.shape.MaterialShapeDrawable

/*
 * The short names under which the bottom sheets copy the look of an expanded sheet's background
 * onto their own MaterialShapeDrawable: [b] reads the drawable's state, the rest set it.
 */

/** The look of a shape drawable, read from its public getters. */
class ShapeDrawableState(private val drawable: MaterialShapeDrawable) {
    /** The fill colour. */
    val d: ColorStateList?
        get() = drawable.fillColor

    /** The stroke colour. */
    val e: ColorStateList?
        get() = drawable.strokeColor

    /** The tint. */
    val f: ColorStateList?
        get() = drawable.tintList

    /** The stroke width, in pixels. */
    val k: Float
        get() = drawable.strokeWidth

    /** The elevation, in pixels. */
    val n: Float
        get() = drawable.elevation
}

/** The current look of this drawable. */
val MaterialShapeDrawable.b: ShapeDrawableState
    get() = ShapeDrawableState(this)

/** Sets up the elevation overlay (tinting by elevation in dark theme) from [context]'s theme. */
fun MaterialShapeDrawable.n(context: Context) = initializeElevationOverlay(context)

/** Sets the fill colour. */
fun MaterialShapeDrawable.r(fillColor: ColorStateList?) {
    this.fillColor = fillColor
}

/** Sets the elevation, in pixels. */
fun MaterialShapeDrawable.q(elevation: Float) {
    this.elevation = elevation
}

/** Sets the stroke width, in pixels. */
fun MaterialShapeDrawable.w(strokeWidth: Float) {
    this.strokeWidth = strokeWidth
}

/** Sets the stroke colour. */
fun MaterialShapeDrawable.v(strokeColor: ColorStateList?) {
    this.strokeColor = strokeColor
}
