package R7

import com.google.android.material.shape.StateListShapeAppearanceModel

/**
 * Shape appearances that change with the drawable's state (pressed, checked, ...), as a button's
 * background helper holds them; [model] is Material's own.
 */
class A_2(@JvmField val model: StateListShapeAppearanceModel)
