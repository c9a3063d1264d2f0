package app.delegate

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The drawable that a shaped image view's outline is read from: it paints nothing of its own
 * and only gives its shape appearance, at its bounds, to [getOutline].
 */
open class ShapeOutlineDrawable(shapeAppearanceModel: ShapeAppearanceModel) : MaterialShapeDrawable(shapeAppearanceModel)
