package model

/**
 * A stroke of an animated shape: its color, opacity (0 to 100) and width, the dash pattern (dash
 * and gap lengths, with [dashOffset] as where the pattern starts), and how line ends and corners
 * are drawn. [capType] and [joinType] hold the ordinal of the cap (butt, round, square) and of the
 * join (miter, round, bevel) plus one, with 0 for none.
 */
class StrokeModel(
    @JvmField val name: String?,
    @JvmField val dashOffset: AnimatableFloatValue?,
    @JvmField val dashPattern: List<AnimatableFloatValue>,
    @JvmField val color: AnimatableColorValue,
    @JvmField val opacity: AnimatableIntegerValue,
    @JvmField val width: AnimatableFloatValue,
    @JvmField val capType: Int,
    @JvmField val joinType: Int,
    @JvmField val miterLimit: Float,
    @JvmField val hidden: Boolean,
)
