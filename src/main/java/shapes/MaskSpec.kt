package shapes

import animatable.IntValue
import animatable.ShapeValue

/** A mask of an animated layer: the animated outline [path] and its animated [opacity]. */
class MaskSpec(
    val path: ShapeValue,
    val opacity: IntValue,
)
