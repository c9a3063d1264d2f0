package model

/**
 * A path of an animated shape: its outline ([path]), its place among the contents of its group
 * ([index]) and whether it is hidden.
 */
class ShapeModel(
    @JvmField val name: String?,
    @JvmField val index: Int,
    @JvmField val path: AnimatableShapeValue,
    @JvmField val hidden: Boolean,
)
