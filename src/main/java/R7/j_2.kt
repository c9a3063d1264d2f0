package R7

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/** Material's shape drawable, drawing the shape of [shapeAppearanceModel] (a sheet's or a button's background). */
open class j_2(shapeAppearanceModel: ShapeAppearanceModel) : MaterialShapeDrawable(shapeAppearanceModel)
