package R7

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/** Material's shape drawable, drawing the shape of [shapeAppearanceModel] (a sheet's or a button's background). */
open class j_2(shapeAppearanceModel: ShapeAppearanceModel) : MaterialShapeDrawable(shapeAppearanceModel), x_2 {

    /**
     * Told of each change of corner size while the corners animate, when it is a corner size
     * listener; anything else set here is kept but not told.
     */
    @JvmField
    var E: Any? = null

    init {
        setOnCornerSizeChangeListener { diff -> (E as? OnCornerSizeChangeListener)?.onCornerSizeChange(diff) }
    }

    /** Makes the shape follow [shapes], one appearance per drawable state. */
    fun u(shapes: A_2) = setStateListShapeAppearanceModel(shapes.model)

    /** Animates the corners with [spring] when the shape changes. */
    fun p(spring: T1.g_2) = setCornerSpringForce(spring.force)

    /** Tints the fill for its elevation when [context]'s theme asks for elevation overlays. */
    fun n(context: Context) = initializeElevationOverlay(context)

    /** The stroke [width], in pixels. */
    fun w(width: Int) = setStrokeWidth(width.toFloat())

    /** The stroke [width], in pixels. */
    fun w(width: Float) = setStrokeWidth(width)

    /** The stroke [color]; none when null. */
    fun v(color: ColorStateList?) = setStrokeColor(color)

    /** The [elevation], in pixels, that shadows and elevation overlays are drawn for. */
    fun q(elevation: Int) = setElevation(elevation.toFloat())
}
